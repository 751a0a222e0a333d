/*
 * Wraps one SegmentWaiter clause in a final field; toString shows the wrapped clause.
 */
package app.channel;

import app.async.SegmentWaiter;

public final class Waiter {
    public final SegmentWaiter clause;

    public Waiter(SegmentWaiter clause) {
        this.clause = clause;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.clause + ")";
    }
}
