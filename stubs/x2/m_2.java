// Stand-in for LoadingButtonAndroid's empty end callback of startAnimation() (br.com.simplepass:loading-button-android), short name.
package x2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class m_2 implements Function0<Unit> {
    public static final m_2 r = new m_2();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
