// Stand-in for Kotlin's DefaultConstructorMarker (kotlin-stdlib) under its shrunk name: the unused last argument of synthetic constructors.
package tb;

public final class e_2 {
}
