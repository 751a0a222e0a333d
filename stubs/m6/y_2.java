// Stand-in for Play services' Task (short name); tasks.TaskImpl is the same class.
// A task completes once; listeners queued before or after completion run on their executor.
package m6;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class y_2<T> {

    /** Something waiting for this task to complete. */
    public interface Listener {
        void onComplete(y_2<?> task);
    }

    /** Called with the result of a successful task. */
    public interface SuccessListener<T> {
        void onSuccess(T result);
    }

    /** Called with the exception of a failed task. */
    public interface FailureListener {
        void onFailure(Exception e);
    }

    /** The queue of listeners; flushed when the task completes or when asked to. */
    public final class Queue {
        private final ArrayDeque<Listener> pending = new ArrayDeque<>();

        public void a(Listener listener) {
            synchronized (lock) {
                pending.add(listener);
            }
        }

        public void add(Listener listener) {
            a(listener);
        }

        public void flush() {
            while (true) {
                Listener next;
                synchronized (lock) {
                    if (!complete || pending.isEmpty()) return;
                    next = pending.poll();
                }
                next.onComplete(y_2.this);
            }
        }
    }

    private final Object lock = new Object();
    public final Queue b = new Queue();
    private boolean complete;
    private T result;
    private Exception exception;

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean c() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * Gives null while the task is pending or after it fails, whereas Play services'
     * Task.getResult throws IllegalStateException before completion and RuntimeExecutionException
     * on failure.
     */
    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(T value) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
        r();
    }

    public void setException(Exception e) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = e;
        }
        r();
    }

    /** addOnSuccessListener. */
    public y_2<T> c(Executor executor, SuccessListener<? super T> listener) {
        b.a(task -> {
            if (task.c()) executor.execute(() -> listener.onSuccess(getResult()));
        });
        r();
        return this;
    }

    /** addOnFailureListener. */
    public y_2<T> b(Executor executor, FailureListener listener) {
        b.a(task -> {
            Exception e = task.getException();
            if (e != null) executor.execute(() -> listener.onFailure(e));
        });
        r();
        return this;
    }

    /** Runs the queued listeners if the task is complete. */
    public void r() {
        b.flush();
    }
}
