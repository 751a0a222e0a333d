/*
 * Runs a coroutine that owns a channel and closes that channel when the coroutine ends: with null
 * on completion, or with the cancellation cause.
 */
package app.channel;

import app.async.CoroutineExceptions;
import kotlin.coroutines.CoroutineContext;
import app.support.Unit;

public final class ChannelCoroutine<E> extends CoroutineBase implements ChannelHandle<E> {
    public ChannelCoroutine(CoroutineContext parentContext, ChannelOptions options) {
        super(parentContext, options);
    }
    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        // A false close means the channel was already closed; the cause then goes to the coroutine
        // exception handler unless it was already handled.
        if (!channel.close(cause) && !handled) {
            CoroutineExceptions.handleCoroutineException(context, cause);
        }
    }
    @Override
    public final void onCompleted(Object value) {
        channel.close(null);
    }
    @Override
    public final boolean isActive() {
        return super.isActive();
    }
    @Override
    public final ChannelCoroutine asCoroutine() {
        return this;
    }
}
