// Stand-in for Kotlin's ArraysKt (kotlin-stdlib) under its shrunk name: p0 is asList.
package ib;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class g_2 {

    public static <T> List<T> p0(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
