// Stand-in for Play services' success-listener entry of a task's listener queue.
package tasks;

import java.util.concurrent.Executor;

public class SuccessCompletionListener<T> implements m6.y_2.Listener {

    private final Executor executor;
    private m6.y_2.SuccessListener<T> listener;

    public SuccessCompletionListener(Executor executor, m6.y_2.SuccessListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Drops the listener, as when the activity that holds it stops. */
    public void cancel() {
        listener = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(m6.y_2<?> task) {
        m6.y_2.SuccessListener<T> target = listener;
        if (target != null && task.c()) executor.execute(() -> target.onSuccess((T) task.getResult()));
    }
}
