/*
 * Callback that resumes a cancellable continuation with Unit when it is called;
 * SendChannel.invokeOnClose takes it, so a waiter can resume when the channel closes.
 */
package app.channel;

import app.async.CancellableContinuation;
import app.async.CancellableContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.support.Unit;

public final class CloseOnResume extends Lambda implements Function1 {
    public final CancellableContinuation<Unit> continuation;
    public CloseOnResume(CancellableContinuationImpl continuation) {
        super(1);
        this.continuation = continuation;
    }
    @Override 
    public final Object invoke(Object cause) {
        // The close cause is ignored; the continuation resumes normally either way.
        Unit unit = Unit.INSTANCE;
        continuation.resumeWith(unit);
        return unit;
    }
}
