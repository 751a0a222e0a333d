// Stand-in for Kotlin's Function marker interface (kotlin-stdlib) under its shrunk name.
package hb;

public interface a_2<R> extends kotlin.Function<R> {
}
