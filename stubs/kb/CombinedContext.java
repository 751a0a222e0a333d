// Stand-in for Kotlin's CombinedContext (kotlin-stdlib): a context of several elements, as a left part plus one element.
package kb;

import kotlin.jvm.functions.Function2;

public final class CombinedContext implements f_2 {

    private final f_2 left;
    private final f_2.b_2 element;

    public CombinedContext(f_2 left, f_2.b_2 element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends f_2.b_2> E a(f_2.c_2<E> key) {
        E found = element.a(key);
        return found != null ? found : left.a(key);
    }

    @Override
    public <R> R X(R initial, Function2<? super R, ? super f_2.b_2, ? extends R> operation) {
        return operation.invoke(left.X(initial, operation), element);
    }

    @Override
    public f_2 W(f_2 context) {
        return f_2.a_2.a(this, context);
    }

    @Override
    public f_2 V(f_2.c_2<?> key) {
        if (element.a(key) != null) return left;
        f_2 newLeft = left.V(key);
        if (newLeft == left) return this;
        return newLeft == g_2.q ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public boolean equals(Object other) {
        // This compares printed forms, so the same elements in another order are unequal, unlike
        // Kotlin, which compares size and membership.
        if (!(other instanceof CombinedContext)) return false;
        return toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return left.hashCode() + element.hashCode();
    }

    @Override
    public String toString() {
        return "[" + X("", (acc, e) -> acc.isEmpty() ? e.toString() : acc + ", " + e) + "]";
    }
}
