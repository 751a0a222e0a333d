// Stand-in for Play Core's success-listener entry (short name).
package g8;

import java.util.concurrent.Executor;

public class h_2 implements n.Entry {

    private final Executor executor;
    private final m6.y_2.SuccessListener listener;

    public h_2(Executor executor, m6.y_2.SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(n<?> task) {
        if (task.c()) executor.execute(() -> listener.onSuccess(task.b()));
    }
}
