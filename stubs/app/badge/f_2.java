// Stand-in for Kotlin's KProperty (kotlin-stdlib) under a shrunk name in the drawer's holder package.
package app.badge;

public interface f_2<V> extends a_2<V> {
}
