// Stand-in for Play services' LifecycleFragment: per-activity holder of LifecycleCallbacks.
package lifecycle;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {

    Activity getLifecycleActivity();

    void addCallback(String tag, LifecycleCallback callback);

    <T> T getCallbackOrNull(Class<T> type, String tag);
}
