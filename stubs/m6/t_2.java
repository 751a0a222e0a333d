// Stand-in for Play services' success-continuation listener (short name): when the source task
// succeeds, runs the continuation on the executor and completes the result task with its task.
package m6;

import java.util.concurrent.Executor;

public class t_2<T, R> implements y_2.Listener {

    /** onSuccessTask's continuation. */
    public interface Continuation<T, R> {
        y_2<R> then(T result) throws Exception;
    }

    private final Executor executor;
    private final Continuation<T, R> continuation;
    private final y_2<R> resultTask;

    public t_2(Executor executor, Continuation<T, R> continuation, y_2<R> resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(y_2<?> task) {
        if (!task.c()) {
            resultTask.setException(task.getException());
            return;
        }
        executor.execute(() -> {
            try {
                y_2<R> next = continuation.then((T) task.getResult());
                next.b.a(done -> {
                    if (done.c()) resultTask.setResult((R) done.getResult());
                    else resultTask.setException(done.getException());
                });
                next.r();
            } catch (Exception e) {
                resultTask.setException(e);
            }
        });
    }
}
