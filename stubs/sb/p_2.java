// Stand-in for Kotlin's Function2 (kotlin-stdlib) under its shrunk name: e is invoke; it is the real kotlin.jvm.functions.Function2.
package sb;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {

    R e(P1 first, P2 second);

    @Override
    default R invoke(P1 first, P2 second) {
        return e(first, second);
    }
}
