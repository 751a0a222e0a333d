// Stand-in for Kotlin's KCallable (kotlin-stdlib) under a shrunk name in the drawer's holder package.
package app.badge;

public interface a_2<R> {
}
