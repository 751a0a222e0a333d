package app.badge;

import kotlin.jvm.functions.Function1;

/**
 * T reaches only Function1; f_2 is parameterised by V alone.
 */
public interface e_2<T, V> extends f_2<V>, Function1<T, V> {

    void f();
}
