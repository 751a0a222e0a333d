// Stand-in for Play services' per-activity callback that drops a task's listeners when the
// activity stops.
package tasks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TaskOnStopCallback {

    public final List<WeakReference<?>> listeners = new ArrayList<>();
    public final Object fragment;

    public TaskOnStopCallback(Object lifecycleFragment) {
        this.fragment = lifecycleFragment;
    }

    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<?> ref : listeners) {
                Object listener = ref.get();
                if (listener instanceof SuccessCompletionListener) ((SuccessCompletionListener<?>) listener).cancel();
            }
            listeners.clear();
        }
    }
}
