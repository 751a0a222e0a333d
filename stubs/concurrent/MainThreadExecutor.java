// Stand-in for a main-thread Executor (an app-support library's, short name): execute posts the task to the main looper.
package concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
