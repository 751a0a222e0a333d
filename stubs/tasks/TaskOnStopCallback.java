// Stand-in for Play services' per-activity callback that drops a task's listeners when the
// activity stops.
package tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lifecycle.LifecycleFragment;

public class TaskOnStopCallback extends LifecycleCallback {

    public final List<WeakReference<?>> listeners = new ArrayList<>();

    public TaskOnStopCallback(LifecycleFragment fragment) {
        super(fragment);
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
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
