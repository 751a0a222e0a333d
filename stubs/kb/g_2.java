// Stand-in for Kotlin's EmptyCoroutineContext (kotlin-stdlib) under its short name: q is the instance.
package kb;

import kotlin.jvm.functions.Function2;

/**
 * hashCode here is the identity hash; Kotlin's instance returns 0.
 */
public final class g_2 implements f_2 {

    public static final g_2 q = new g_2();

    private g_2() {
    }

    @Override
    public <E extends f_2.b_2> E a(f_2.c_2<E> key) {
        return null;
    }

    @Override
    public <R> R X(R initial, Function2<? super R, ? super f_2.b_2, ? extends R> operation) {
        return initial;
    }

    @Override
    public f_2 W(f_2 context) {
        return context;
    }

    @Override
    public f_2 V(f_2.c_2<?> key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
