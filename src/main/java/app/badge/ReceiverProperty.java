/*
 * Declares only f(); every other member comes from KProperty and Function1.
 */
package app.badge;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

/**
 * T reaches only Function1; KProperty is parameterised by V alone.
 */
public interface ReceiverProperty<T, V> extends KProperty<V>, Function1<T, V> {

    void f();
}
