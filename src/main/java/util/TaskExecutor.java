// Executors told apart by kind, also named refresh.Refresher and util.StatusRefresher. Kind 0
// runs tasks in order on one background thread (the charging-log writes: Room refuses the main
// thread); kind 2 runs them on the main thread.
package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The kind is fixed at construction but checked only in execute, so an unknown kind fails on first
 * use.
 */
public class TaskExecutor implements Executor {

    /**
     * The pool and the handler are static and created lazily, so every instance of every kind
     * shares them.
     */
    private static ExecutorService background;
    private static Handler main;

    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        switch (kind) {
            case 0:
                // One thread is shared by all kind-0 executors, so their tasks run one at a time
                // in submission order.
                background().execute(task);
                break;
            case 2:
                mainHandler().post(task);
                break;
            default:
                throw new IllegalStateException("TaskExecutor kind " + kind);
        }
    }

    /**
     * synchronized, so two first callers cannot create two pools.
     */
    private static synchronized ExecutorService background() {
        if (background == null) {
            background = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "app-background");
                thread.setDaemon(true);
                return thread;
            });
        }
        return background;
    }

    private static synchronized Handler mainHandler() {
        // Created on first use and reused afterwards; main-looper tasks run in the order they are
        // posted.
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }
}
