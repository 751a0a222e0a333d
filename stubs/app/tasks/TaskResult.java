// Stand-in for Play services' Task under another name; see m6.y_2.
package app.tasks;

import java.util.concurrent.Executor;

public class TaskResult<T> extends tasks.TaskImpl<T> {

    public TaskResult<T> addSuccessListener(Executor executor, SuccessListener<? super T> listener) {
        c(executor, listener);
        return this;
    }
}
