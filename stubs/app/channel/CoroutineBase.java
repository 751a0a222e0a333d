// Stand-in for kotlinx.coroutines' ChannelCoroutine (kotlinx-coroutines-core) under a clean app name: a coroutine that
// owns a channel and sends through it; cancelling the coroutine cancels the channel. ChannelCoroutine (ProducerCoroutine)
// extends it.
package app.channel;

import java.util.concurrent.CancellationException;

import app.async.AbstractCoroutine;
import kotlin.coroutines.CoroutineContext;
import app.messages.Message;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class CoroutineBase extends AbstractCoroutine<Object> {

    public final ChannelOptions channel;

    public CoroutineBase(CoroutineContext parentContext, ChannelOptions channel) {
        super((kb.f_2) parentContext);
        this.channel = channel;
    }

    public boolean close(Throwable cause) {
        return channel.close(cause);
    }

    public void invokeOnClose(CloseOnResume handler) {
        channel.invokeOnClose(handler);
    }

    public boolean isFull() {
        return channel.isFull();
    }

    public Object offer(Object element) {
        return channel.offer(element);
    }

    public Object sendSuspend(Message message, SendContinuation continuation) {
        return channel.sendSuspend(message, continuation);
    }

    @Override
    public void cancel(CancellationException cause) {
        super.cancel(cause);
        channel.cancel(cause);
    }
}
