// Stand-in for kotlinx.coroutines' DispatchedContinuation (kotlinx-coroutines-core) under its short name: resuming it
// runs the wrapped continuation through the dispatcher. x updates the cached reusable cancellable continuation.
package fc;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.async.CancellableContinuationImpl;
import app.async.s_2;
import kb.d_2;
import kb.f_2;

@SuppressWarnings("rawtypes")
public final class g_2<T> implements d_2<T> {

    public static final AtomicReferenceFieldUpdater<g_2, Object> x =
            AtomicReferenceFieldUpdater.newUpdater(g_2.class, Object.class, "_reusableCancellableContinuation");

    public final s_2 dispatcher;
    public final d_2<T> continuation;
    private volatile Object _reusableCancellableContinuation;

    public g_2(s_2 dispatcher, d_2<T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public f_2 getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        f_2 context = getContext();
        // Unlike kotlinx.coroutines, the undispatched path resumes directly on this stack, with no
        // event loop and no thread-context update around the call.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            continuation.resumeWith(result);
        }
    }

    /** The claimed cached continuation is stored back for the next suspension, or the cause it was cancelled with is returned. */
    public Throwable tryReleaseClaimedContinuation(CancellableContinuationImpl<?> cancellable) {
        Object claimed = com.google.android.gms.internal.measurement.x0_2.r;
        while (true) {
            Object state = x.get(this);
            if (state == claimed) {
                if (x.compareAndSet(this, claimed, cancellable)) return null;
            } else if (state instanceof Throwable) {
                if (x.compareAndSet(this, state, null)) return (Throwable) state;
            } else {
                throw new IllegalStateException("Inconsistent state " + state);
            }
        }
    }

    /** The frame finished: the cached continuation is dropped. */
    public void release() {
        // Only clears the field, where kotlinx.coroutines waits for reusability and detaches the
        // cached continuation from its parent job.
        x.set(this, null);
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + continuation + "]";
    }
}
