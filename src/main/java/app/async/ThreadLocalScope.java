/*
 * Resumes a coroutine while saving and restoring thread-context state per thread. The constructor
 * adds NoOpContextElement when it is missing. Unless the continuation's context holds an s_2 under
 * kb.e_2.a_2.q, it calls fc.w_2.b, passes the result to fc.w_2.a and stores both through
 * updateThreadLocal. i0 restores and clears any stored pair first, then resumes the delegate
 * between fc.w_2.b and fc.w_2.a.
 */
package app.async;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalScope<T> extends fc.s_2<T> {
    public final ThreadLocal<kotlin.Pair<kb.f_2, Object>> threadLocal = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public ThreadLocalScope(_a__ continuation, kb.f_2 context) {
        super(continuation, context.a(NoOpContextElement.INSTANCE) == null ? context.W(NoOpContextElement.INSTANCE) : context);
        kb.f_2 continuationContext = continuation.r;
        Intrinsics.checkNotNull(continuationContext);
        if (!(continuationContext.a(kb.e_2.a_2.q) instanceof s_2)) {
            Object oldState = fc.w_2.b(context, null);
            fc.w_2.a(context, oldState);
            updateThreadLocal(context, oldState);
        }
    }

    @Override // fc.s_2
    public final void i0(Object state) {
        if (this.threadLocalIsSet) {
            kotlin.Pair<kb.f_2, Object> pair = this.threadLocal.get();
            if (pair != null) {
                fc.w_2.a(pair.getFirst(), pair.getSecond());
            }
            this.threadLocal.remove();
        }
        Object result = a6.e_2.j(state);
        kb.d_2<T> delegate = this.t;
        kb.f_2 context = delegate.getContext();
        Object oldState = fc.w_2.b(context, null);
        ThreadLocalScope<?> undispatched = oldState != fc.w_2.a_5 ? q_2.c(delegate, context, oldState) : null;
        try {
            this.t.resumeWith(result);
        } finally {
            // The state is restored when no other scope took it, or when that scope's
            // wasThreadLocalCleared returns true.
            if (undispatched == null || undispatched.wasThreadLocalCleared()) {
                fc.w_2.a(context, oldState);
            }
        }
    }

    public final boolean wasThreadLocalCleared() {
        // Returns false only when a pair was once stored and none remains for this thread; the
        // entry is removed either way.
        boolean cleared = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !cleared;
    }

    public final void updateThreadLocal(kb.f_2 context, Object oldState) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new kotlin.Pair<>(context, oldState));
    }
}
