// Stand-in for kotlinx.coroutines' ConcurrentLinkedListNode (kotlinx-coroutines-core) under a clean name: a node of a
// doubly linked list of segments; remove() unlinks a removed node from its live neighbours.
package concurrent;

public abstract class ListNode<N extends ListNode<N>> {

    private volatile N next;
    private volatile N prev;

    public ListNode(N prev) {
        this.prev = prev;
    }

    public abstract boolean isRemoved();

    public final N getNext() {
        return next;
    }

    public final N getPrev() {
        return prev;
    }

    public final boolean isTail() {
        return next == null;
    }

    @SuppressWarnings("unchecked")
    public final void remove() {
        if (isTail()) return;
        // One class-wide lock serialises every unlink in this stub, where kotlinx.coroutines
        // unlinks with lock-free atomic updates.
        synchronized (ListNode.class) {
            N left = prev;
            while (left != null && left.isRemoved()) left = left.getPrev();
            N right = next;
            while (right.isRemoved() && right.getNext() != null) right = right.getNext();
            ((ListNode<N>) right).prev = left;
            if (left != null) ((ListNode<N>) left).next = right;
        }
    }
}
