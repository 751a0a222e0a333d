// Stand-in for a main-thread Executor (an app-support library's, short name; kind is its merged case): execute posts the
// task to the main looper. See concurrent.MainThreadExecutor.
package executors;

public class TaskExecutor extends concurrent.MainThreadExecutor {

    public TaskExecutor(int kind) {
        super(kind);
    }
}
