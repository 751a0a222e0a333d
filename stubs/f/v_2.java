// Stand-in for an AndroidX AppCompat serial executor (androidx.appcompat:appcompat), short name `f.v_2`: `c` runs tasks one after another on a background thread.
package f;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class v_2 {
    private final ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "serial-executor");
                t.setDaemon(true);
                return t;
            });

    public v_2(int kind) {
        mExecutor.allowCoreThreadTimeOut(true);
    }

    public void c(Runnable task) {
        mExecutor.execute(task);
    }
}
