// Stand-in for kotlinx.coroutines' AbstractCoroutine with the JobSupport parts it uses (kotlinx-coroutines-core): a
// coroutine is the completion of its body. S is makeCompletingOnce, i0 afterResume, A childCancelled, t cancelImpl.
// A failure not handled elsewhere goes to handleJobException. There are no child jobs.
package app.async;

import java.util.concurrent.CancellationException;

import kb.d_2;
import kb.f_2;
import kotlin.jvm.functions.Function2;

public abstract class AbstractCoroutine<T> implements d_2<T>, CoroutineScope {

    private static final Object ACTIVE = new internal.Symbol("ACTIVE");

    /**
     * context is parentContext as given and is never linked to a parent Job; kotlinx.coroutines
     * uses parentContext + this, so the coroutine is its own context's Job, and attaches it to the
     * parent's Job.
     */
    public final f_2 context;
    private Object state = ACTIVE;
    private Throwable cancelCause;

    public AbstractCoroutine(f_2 parentContext) {
        this.context = parentContext;
    }

    @Override
    public f_2 getContext() {
        return context;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return context;
    }

    public synchronized boolean isActive() {
        return state == ACTIVE && cancelCause == null;
    }

    public synchronized boolean isCompleted() {
        return state != ACTIVE;
    }

    /** The coroutine's body finished with result (a value or a kotlin.Result.Failure). */
    @Override
    public final void resumeWith(Object result) {
        Throwable exception = hb.f_2.a(result);
        Object finalState = S(exception != null ? new m_2(exception, false) : result);
        if (finalState == w7.u0_2.COMPLETING_WAITING_CHILDREN) return;
        i0(finalState);
    }

    /** makeCompletingOnce: records the final state, runs the completion hooks and returns the state. */
    public final Object S(Object proposedUpdate) {
        synchronized (this) {
            if (state != ACTIVE) throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposedUpdate);
            if (!(proposedUpdate instanceof m_2) && cancelCause != null) proposedUpdate = new m_2(cancelCause, false);
            state = proposedUpdate;
        }
        if (proposedUpdate instanceof m_2) {
            m_2 failed = (m_2) proposedUpdate;
            Throwable cause = failed.a;
            if (cause instanceof CancellationException || isScopedCoroutine() || handleJobException(cause)) failed.makeHandled();
            onCancelled(cause, failed.isHandled());
        } else {
            @SuppressWarnings("unchecked") T value = (T) proposedUpdate;
            onCompleted(value);
        }
        return proposedUpdate;
    }

    /** afterResume: called with the final state after the body finished on its own thread. */
    public void i0(Object state) {
    }

    /** childCancelled. */
    public boolean A(Throwable cause) {
        // Any cause, a CancellationException too, cancels this coroutine here; kotlinx.coroutines
        // returns true for a CancellationException without cancelling anything.
        return t(cause);
    }

    /** cancelImpl: marks the coroutine cancelled; the body sees it through isActive and its result becomes the cause. */
    public boolean t(Throwable cause) {
        synchronized (this) {
            if (state != ACTIVE) return false;
            if (cancelCause == null) cancelCause = cause != null ? cause : new CancellationException("Job was cancelled");
        }
        return true;
    }

    public void cancel(CancellationException cause) {
        t(cause);
    }

    protected boolean isScopedCoroutine() {
        return false;
    }

    protected boolean handleJobException(Throwable exception) {
        return false;
    }

    public void onCompleted(T value) {
    }

    public void onCancelled(Throwable cause, boolean handled) {
    }

    /** Starts block(receiver) as this coroutine's body, through the context's dispatcher (CoroutineStart.DEFAULT). */
    public final void start(Function2<?, ?, ?> block, Object receiver) {
        _a__.intercepted(createCoroutine(block, receiver, this)).resumeWith(kotlin.Unit.INSTANCE);
    }

    /** createCoroutineUnintercepted: a suspend lambda makes its own frame, any other function gets one that calls it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static d_2<Object> createCoroutine(Function2 block, Object receiver, d_2<?> completion) {
        if (block instanceof mb.a_2) return (d_2<Object>) ((mb.a_2) block).create(receiver, completion);
        return new _a__(completion) {
            private int label;

            @Override
            public Object invokeSuspend(Object result) {
                if (label++ == 0) {
                    throwOnFailure(result);
                    return block.invoke(receiver, this);
                }
                throwOnFailure(result);
                return result;
            }
        };
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + (isActive() ? "Active" : isCompleted() ? "Completed" : "Cancelling") + "}@"
                + Integer.toHexString(System.identityHashCode(this));
    }
}
