// Stand-in for Play services' SupportLifecycleFragment: one per activity, it follows the
// activity's lifecycle and passes start and stop on to its callbacks.
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SupportLifecycleFragment implements LifecycleFragment, Application.ActivityLifecycleCallbacks {

    private static final Map<Activity, SupportLifecycleFragment> BY_ACTIVITY = new WeakHashMap<>();

    private final Map<String, LifecycleCallback> callbacks = new LinkedHashMap<>();

    private SupportLifecycleFragment(Activity activity) {
        activity.registerActivityLifecycleCallbacks(this);
    }

    public static synchronized SupportLifecycleFragment get(Activity activity) {
        return BY_ACTIVITY.computeIfAbsent(activity, SupportLifecycleFragment::new);
    }

    @Override
    public synchronized void addCallback(String tag, LifecycleCallback callback) {
        if (callbacks.containsKey(tag)) throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added");
        callbacks.put(tag, callback);
    }

    @Override
    public synchronized <T> T getCallbackOrNull(Class<T> type, String tag) {
        return type.cast(callbacks.get(tag));
    }

    private synchronized ArrayList<LifecycleCallback> current() {
        return new ArrayList<>(callbacks.values());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (LifecycleCallback callback : current()) callback.onStart();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (LifecycleCallback callback : current()) callback.onStop();
    }

    /**
     * Create, resume, save-state and destroy events reach no callback here, whereas the Play
     * services fragment forwards them too.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
