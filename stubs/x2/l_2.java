// Stand-in for LoadingButtonAndroid's empty end callback of revertAnimation() (br.com.simplepass:loading-button-android), shrunk name.
package x2;

import app.functional.Supplier;
import kotlin.Unit;

public final class l_2 implements Supplier<Unit> {
    public static final l_2 r = new l_2();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
