/*
 * Singleton context element that is its own key; ThreadLocalScope checks the context for it and
 * adds it when absent.
 */
package app.async;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class NoOpContextElement implements kb.f_2.b_2, kb.f_2.c_2<NoOpContextElement> {

    public static final NoOpContextElement INSTANCE = new NoOpContextElement();

    @Override // kb.f_2
    public final kb.f_2 W(kb.f_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return kb.f_2.a_2.a(this, context);
    }

    @Override // kb.f_2.b_2
    public final kb.f_2.c_2<?> getKey() {
        // Because it is its own key, lookups by INSTANCE match exactly this element.
        return this;
    }

    @Override // kb.f_2.b_2, kb.f_2
    public final kb.f_2 V(kb.f_2.c_2<?> key) {
        return kb.f_2.b_2.a_2.b(this, key);
    }

    @Override // kb.f_2
    public final <R> R X(R initial, Function2<? super R, ? super kb.f_2.b_2, ? extends R> operation) {
        // A single element folds by applying operation once to itself.
        return operation.invoke(initial, this);
    }

    @Override // kb.f_2.b_2, kb.f_2
    public final <E extends kb.f_2.b_2> E a(kb.f_2.c_2<E> key) {
        return kb.f_2.b_2.a_2.a(this, key);
    }
}
