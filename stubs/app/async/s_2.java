// Stand-in for kotlinx.coroutines' CoroutineDispatcher (kotlinx-coroutines-core) under its short name: the context's
// interceptor, which runs each resumption through dispatch. r is its polymorphic key (any dispatcher).
package app.async;

import kb.d_2;
import kb.e_2;
import kb.f_2;

public abstract class s_2 extends app.context.AbstractContextElement implements e_2 {

    public static final f_2.c_2<s_2> r = new f_2.c_2<s_2>() {
        @Override
        public f_2.b_2 match(f_2.b_2 element) {
            return element instanceof s_2 ? element : null;
        }

        @Override
        public String toString() {
            return "CoroutineDispatcher.Key";
        }
    };

    public s_2() {
        super(e_2.a_2.q);
    }

    public abstract void dispatch(f_2 context, Runnable block);

    public boolean isDispatchNeeded(f_2 context) {
        return true;
    }

    @Override
    public final <T> d_2<T> interceptContinuation(d_2<T> continuation) {
        return new fc.g_2<>(this, continuation);
    }

    @Override
    public final void releaseInterceptedContinuation(d_2<?> continuation) {
        ((fc.g_2<?>) continuation).release();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
