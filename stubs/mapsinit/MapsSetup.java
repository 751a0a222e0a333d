// Stand-in for Google Maps' MapsInitializer: nothing to load here, so initialize reports success
// (0) and tells the listener on the main thread.
package mapsinit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MapsSetup {

    public enum RendererType { LEGACY, LATEST }

    public static synchronized int initialize(Context context, RendererType renderer, MapsSetupListener listener) {
        if (context == null) throw new NullPointerException("Context is null");
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onSetupDone);
        return 0;
    }
}
