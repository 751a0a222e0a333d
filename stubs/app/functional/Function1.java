// Stand-in for Kotlin's Function1 (kotlin-stdlib) under a clean name; sb.l_2 and app.functional.l_2 are the same type.
package app.functional;

public interface Function1<P1, R> extends sb.l_2<P1, R> {
}
