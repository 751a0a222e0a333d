// Stand-in for Play services' LifecycleFragment: per-activity holder of LifecycleCallbacks.
package lifecycle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {

    void addCallback(String tag, LifecycleCallback callback);

    <T> T getCallbackOrNull(Class<T> type, String tag);
}
