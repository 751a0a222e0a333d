package app.badge;

import app.functional.l_2;

/**
 * T reaches only l_2; f_2 is parameterised by V alone.
 */
public interface e_2<T, V> extends f_2<V>, l_2<T, V> {

    void f();
}
