// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (kotlinx-coroutines-core) under a clean app name; f_2 is
// the same class under its short name. The suspended caller gets getResult(): the value when the resumption came
// first, else COROUTINE_SUSPENDED, and then the resumption is handed to the delegate (normally the dispatched
// continuation, so it runs on the caller's dispatcher). v and w update the decision word and the state.
package app.async;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import concurrent.Segment;
import kb.d_2;
import kb.f_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public class CancellableContinuationImpl<T> implements CancellableContinuation<T>, Waiter {

    public static final AtomicIntegerFieldUpdater<CancellableContinuationImpl> v =
            AtomicIntegerFieldUpdater.newUpdater(CancellableContinuationImpl.class, "_decisionAndIndex");
    public static final AtomicReferenceFieldUpdater<CancellableContinuationImpl, Object> w =
            AtomicReferenceFieldUpdater.newUpdater(CancellableContinuationImpl.class, Object.class, "_state");

    private static final int NO_INDEX = 536870911;
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    /** 1: cancellable, 2: cancellable and reusable by the dispatched continuation. */
    public final int resumeMode;
    public final d_2<T> delegate;
    private volatile int _decisionAndIndex = NO_INDEX;
    private volatile Object _state = b_2.q;

    public CancellableContinuationImpl(int resumeMode, d_2<T> delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    /** suspendCancellableCoroutine: block gets the continuation; the caller gets getResult(). */
    public static Object suspendCancellable(d_2<?> continuation, Function1<? super CancellableContinuationImpl<?>, ?> block) {
        CancellableContinuationImpl<?> cancellable = AppUtils.getOrCreateCancellable(_a__.intercepted(continuation));
        block.invoke(cancellable);
        return cancellable.getResult();
    }

    @Override
    public f_2 getContext() {
        return delegate.getContext();
    }

    @Override
    public boolean isActive() {
        return _state instanceof i1_2;
    }

    private boolean trySuspend() {
        while (true) {
            int current = v.get(this);
            switch (current >> 29) {
                case UNDECIDED:
                    if (v.compareAndSet(this, current, (SUSPENDED << 29) | (current & NO_INDEX))) return true;
                    break;
                case RESUMED:
                    return false;
                default:
                    throw new IllegalStateException("Already suspended");
            }
        }
    }

    private boolean tryResume() {
        while (true) {
            int current = v.get(this);
            switch (current >> 29) {
                case UNDECIDED:
                    if (v.compareAndSet(this, current, (RESUMED << 29) | (current & NO_INDEX))) return true;
                    break;
                case SUSPENDED:
                    return false;
                default:
                    throw new IllegalStateException("Already resumed");
            }
        }
    }

    private boolean isReusable() {
        return resumeMode == 2 && delegate instanceof fc.g_2 && fc.g_2.x.get((fc.g_2) delegate) != null;
    }

    public Object getResult() {
        boolean reusable = isReusable();
        // No handle is installed on the context's Job here, so cancelling that Job does not reach
        // this continuation; kotlinx.coroutines installs one on suspending and cancels the
        // continuation with the Job.
        if (trySuspend()) {
            if (reusable) releaseClaimedReusableContinuation();
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (reusable) releaseClaimedReusableContinuation();
        // The context's Job is not checked here; kotlinx.coroutines throws that Job's cancellation
        // exception when it is no longer active.
        Object state = _state;
        if (state instanceof m_2) throw sneaky(((m_2) state).a);
        return state;
    }

    private void releaseClaimedReusableContinuation() {
        Throwable cause = ((fc.g_2<?>) delegate).tryReleaseClaimedContinuation(this);
        if (cause == null) return;
        p();
        cancel(cause);
    }

    /** detachChild: there is no parent job handle to drop. */
    public void p() {
    }

    @Override
    public void resumeWith(Object result) {
        Throwable exception = hb.f_2.a(result);
        resumeImpl(exception != null ? new m_2(exception, false) : result);
    }

    private void resumeImpl(Object proposed) {
        while (true) {
            Object state = _state;
            if (state instanceof i1_2) {
                if (!w.compareAndSet(this, state, proposed)) continue;
                dispatchResume();
                return;
            }
            if (state instanceof Cancelled && ((Cancelled) state).makeResumed()) return;
            throw new IllegalStateException("Already resumed, but proposed with update " + proposed);
        }
    }

    @Override
    public boolean cancel(Throwable cause) {
        while (true) {
            Object state = _state;
            if (!(state instanceof i1_2)) return false;
            Throwable reason = cause != null ? cause : new CancellationException("Continuation " + this + " was cancelled normally");
            if (!w.compareAndSet(this, state, new Cancelled(reason))) continue;
            if (state instanceof Segment) {
                ((Segment<?>) state).onCancellation(v.get(this) & NO_INDEX, getContext());
            }
            dispatchResume();
            return true;
        }
    }

    @Override
    public void invokeOnCancellation(Segment<?> segment, int index) {
        while (true) {
            int current = v.get(this);
            if ((current & NO_INDEX) != NO_INDEX) throw new IllegalStateException("invokeOnCancellation should be called at most once");
            if (v.compareAndSet(this, current, (current & ~NO_INDEX) | index)) break;
        }
        while (true) {
            Object state = _state;
            if (state == b_2.q) {
                if (w.compareAndSet(this, state, segment)) return;
            } else if (state instanceof i1_2) {
                throw new IllegalStateException("It's prohibited to register multiple handlers, tried to register " + segment + ", already has " + state);
            } else {
                // Already cancelled: the handler is told at once. Already resumed: it will never be told.
                if (state instanceof Cancelled) segment.onCancellation(v.get(this) & NO_INDEX, getContext());
                return;
            }
        }
    }

    private void dispatchResume() {
        if (tryResume()) return;
        Object state = _state;
        Object result = state instanceof m_2 ? kotlin.ResultKt.createFailure(((m_2) state).a) : state;
        delegate.resumeWith(result);
    }

    private static <E extends Throwable> RuntimeException sneaky(Throwable exception) throws E {
        throw (E) exception;
    }

    @Override
    public String toString() {
        return "CancellableContinuation(" + delegate + "){" + _state + "}@" + Integer.toHexString(System.identityHashCode(this));
    }

    /** The state of a continuation cancelled before it was resumed; one later resumption is ignored. */
    static final class Cancelled extends m_2 {

        private volatile boolean resumed;

        Cancelled(Throwable cause) {
            super(cause, false);
        }

        synchronized boolean makeResumed() {
            if (resumed) return false;
            resumed = true;
            return true;
        }
    }
}
