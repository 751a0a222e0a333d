// Stand-in for kotlinx.coroutines' Waiter (kotlinx-coroutines-core) under a second clean app name; see SegmentWaiter.
package app.async;

public interface Waiter extends SegmentWaiter {
}
