// Stand-in for Kotlin's EmptyList (kotlin-stdlib) under its shrunk name: q is the shared empty list.
package ib;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n {

    public static final List<Object> q = CollectionsKt.emptyList();
}
