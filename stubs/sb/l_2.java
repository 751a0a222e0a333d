// Stand-in for Kotlin's Function1 (kotlin-stdlib) under its shrunk name: the real kotlin.jvm.functions.Function1.
package sb;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
}
