// Stand-in for Kotlin's CollectionsKt (kotlin-stdlib) under its short name: Q is joinToString with default arguments.
package ib;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {

    /** mask bit 1: default prefix, bit 2: default postfix, bit 5: no transform. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String Q(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                           Function1 transform, int mask) {
        // Mask bit 1 is ignored, unlike Kotlin, which would then use separator ", ".
        if ((mask & 2) != 0) prefix = "";
        if ((mask & 4) != 0) postfix = "";
        if ((mask & 32) != 0) transform = null;
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }
}
