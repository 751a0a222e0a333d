/*
 * Adapts a cancellable continuation that awaits a ChannelResult to the SegmentWaiter interface,
 * passing the segment and slot index to its cancellation registration unchanged.
 */
package app.channel;

import app.async.CancellableContinuationImpl;
import app.async.SegmentWaiter;
import concurrent.Segment;

public final class SelectClause<E> implements SegmentWaiter {
    public final CancellableContinuationImpl<ChannelResult<? extends E>> continuation;
    public SelectClause(CancellableContinuationImpl<? super ChannelResult<? extends E>> continuation) {
        // The double cast narrows the wildcard type and is unchecked.
        this.continuation = (CancellableContinuationImpl<ChannelResult<? extends E>>) (CancellableContinuationImpl) continuation;
    }
    @Override 
    public final void invokeOnCancellation(Segment<?> segment, int index) {
        continuation.invokeOnCancellation(segment, index);
    }
}
