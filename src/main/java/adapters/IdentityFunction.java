/*
 * A Kotlin one-argument function object that returns its argument, with a shared instance in
 * INSTANCE.
 */
package adapters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction extends Lambda implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction();
    public IdentityFunction() {
        // Passes arity 1 to the Kotlin Lambda base.
        super(1);
    }
    // Returns the item unchanged.
    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
