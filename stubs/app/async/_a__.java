// Stand-in for Kotlin's ContinuationImpl (kotlin-stdlib) under its short name: r is the context; intercepted() is the
// continuation wrapped by the context's interceptor (its dispatcher), made once.
package app.async;

import kb.d_2;
import kb.e_2;
import kb.f_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class _a__ extends mb.a_2 {

    public final f_2 r;
    private d_2<Object> intercepted;

    public _a__(d_2<?> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    public _a__(d_2<?> completion, f_2 context) {
        super(completion);
        this.r = context;
    }

    @Override
    public f_2 getContext() {
        Intrinsics.checkNotNull(r);
        return r;
    }

    public final d_2<Object> intercepted() {
        d_2<Object> result = intercepted;
        if (result == null) {
            e_2 interceptor = getContext().a(e_2.a_2.q);
            result = interceptor != null ? interceptor.interceptContinuation(this) : this;
            intercepted = result;
        }
        return result;
    }

    @Override
    protected void releaseIntercepted() {
        d_2<Object> result = intercepted;
        if (result != null && result != this) {
            e_2 interceptor = getContext().a(e_2.a_2.q);
            // A missing interceptor is skipped here; kotlin-stdlib requires one.
            if (interceptor != null) interceptor.releaseInterceptedContinuation(result);
        }
        // After release, intercepted() gives this continuation itself; kotlin-stdlib leaves a
        // completed marker.
        intercepted = this;
    }

    /** The intercepted form of any continuation. */
    @SuppressWarnings("unchecked")
    public static <T> d_2<T> intercepted(d_2<T> continuation) {
        return continuation instanceof _a__ ? (d_2<T>) ((_a__) continuation).intercepted() : continuation;
    }
}
