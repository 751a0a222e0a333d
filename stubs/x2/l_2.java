// Stand-in for LoadingButtonAndroid's empty end callback of revertAnimation() (br.com.simplepass:loading-button-android), short name.
package x2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class l_2 implements Function0<Unit> {
    public static final l_2 r = new l_2();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
