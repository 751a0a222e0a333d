/*
 * Receive-side channel operations: cancelling, iterating, receiving inside a select, and a receive
 * attempt that does not suspend.
 */
package app.channel;

import channelflow.ReceiveContinuation;
import java.util.concurrent.CancellationException;

public interface ChannelIterable<E> {
    void cancel(CancellationException cancellationException);

    ChannelIterator<E> iterator();

    Object selectReceive(ReceiveContinuation continuation);

    Object tryReceive();
}
