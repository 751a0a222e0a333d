// Stand-in for a background task executor (an app-support library's, short name; kind is its merged case): tasks run one
// after another on a background thread.
package scheduling;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Scheduler implements Executor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "scheduler");
        thread.setDaemon(true);
        return thread;
    });

    public Scheduler(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
