// Stand-in for kotlinx.coroutines' Waiter (kotlinx-coroutines-core) under a clean app name: a waiter stored in a segment
// slot is told that slot when it is cancelled. app.async.Waiter is the same type.
package app.async;

public interface SegmentWaiter {

    void invokeOnCancellation(concurrent.Segment<?> segment, int index);
}
