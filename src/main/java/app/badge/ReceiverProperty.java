package app.badge;

import app.functional.l_2;

import kotlin.reflect.KProperty;

/**
 * T reaches only l_2; KProperty is parameterised by V alone.
 */
public interface ReceiverProperty<T, V> extends KProperty<V>, l_2<T, V> {

    void f();
}
