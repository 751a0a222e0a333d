// Stand-in for Play Core's Task (short name): a lock (a), a queue of listener entries (b), the
// complete flag (c), the exception (e) and the result. a(listener) is addOnSuccessListener on the
// main thread; the listener types are Play services' (m6.y_2).
package g8;

import java.util.ArrayDeque;

public class n<T> {

    /** A listener entry, run once the task is complete. */
    public interface Entry {
        void a(n<?> task);
    }

    public final class Queue {
        private final ArrayDeque<Entry> pending = new ArrayDeque<>();

        public void d(Entry entry) {
            synchronized (a) {
                pending.add(entry);
            }
        }

        /** Runs the queued entries if the task is complete. */
        public void e(n<?> task) {
            while (true) {
                Entry next;
                synchronized (a) {
                    if (!c || pending.isEmpty()) return;
                    next = pending.poll();
                }
                next.a(task);
            }
        }
    }

    public final Object a = new Object();
    public final Queue b = new Queue();
    public boolean c;
    public Exception e;
    private T result;

    public n<T> a(m6.y_2.SuccessListener<? super T> listener) {
        b.d(new h_2(e_2.b, listener));
        d();
        return this;
    }

    public T b() {
        synchronized (a) {
            if (!c) throw new IllegalStateException("Task is not yet complete");
            // The failure is wrapped in a plain RuntimeException, where Play Core's getResult
            // throws its own RuntimeExecutionException.
            if (e != null) throw new RuntimeException(e);
            return result;
        }
    }

    public boolean c() {
        synchronized (a) {
            return c && e == null;
        }
    }

    public void d() {
        b.e(this);
    }

    public void setResult(T value) {
        synchronized (a) {
            if (c) throw new IllegalStateException("Task is already complete");
            c = true;
            result = value;
        }
        d();
    }

    public void setException(Exception error) {
        synchronized (a) {
            if (c) throw new IllegalStateException("Task is already complete");
            c = true;
            e = error;
        }
        d();
    }
}
