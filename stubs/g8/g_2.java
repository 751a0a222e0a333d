// Stand-in for Play Core's failure-listener entry (short name).
package g8;

import java.util.concurrent.Executor;

public class g_2 implements n.Entry {

    private final Executor executor;
    private final m6.y_2.FailureListener listener;

    public g_2(Executor executor, m6.y_2.FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(n<?> task) {
        Exception error;
        synchronized (task.a) {
            error = task.e;
        }
        if (error != null) executor.execute(() -> listener.onFailure(error));
    }
}
