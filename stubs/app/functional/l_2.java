// Stand-in for Kotlin's Function1 (kotlin-stdlib) under another shrunk name; see app.functional.Function1.
package app.functional;

public interface l_2<P1, R> extends Function1<P1, R> {
}
