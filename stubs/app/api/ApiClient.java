// Stand-in for Play services' GoogleApi under another name (g5.c_2): execute runs a call against
// this client and gives its task.
package app.api;

import android.content.Context;

import app.tasks.TaskResult;

public class ApiClient extends g5.c_2 {

    public ApiClient(Context context) {
        super(context);
    }

    /**
     * Ignores kind and runs call at once; Play services queues it.
     */
    @SuppressWarnings("unchecked")
    public <T> TaskResult<T> execute(int kind, h5.o_2<?, T> call) {
        TaskResult<T> task = new TaskResult<>();
        try {
            ((h5.o_2<Object, T>) call).call.accept(this, task);
        } catch (Exception e) {
            if (!task.isComplete()) task.setException(e);
        }
        return task;
    }
}
