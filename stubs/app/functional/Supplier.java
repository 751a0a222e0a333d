// Stand-in for Kotlin's Function0 under the shrunk name the code uses (kotlin-stdlib): a no-argument function.
package app.functional;

import kotlin.jvm.functions.Function0;

public interface Supplier<R> extends Function0<R> {
}
