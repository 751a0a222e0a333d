// Stand-in for Kotlin's Pair (kotlin-stdlib) under its shrunk name: q is first, r is second.
package hb;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class e_2<A, B> implements Serializable {

    public final A q;
    public final B r;

    public e_2(A first, B second) {
        this.q = first;
        this.r = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof e_2)) return false;
        e_2<?, ?> pair = (e_2<?, ?>) other;
        return Intrinsics.areEqual(q, pair.q) && Intrinsics.areEqual(r, pair.r);
    }

    @Override
    public int hashCode() {
        return (q == null ? 0 : q.hashCode()) * 31 + (r == null ? 0 : r.hashCode());
    }

    @Override
    public String toString() {
        return "(" + q + ", " + r + ")";
    }
}
