// Stand-in for Play services' activity-recognition client (shrunk name). The recognition
// service is part of the device: this keeps the transition updates registered per PendingIntent.
package a6;

import android.app.PendingIntent;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 extends g5.c_2 {

    /** The device's registered transition requests by the intent they are delivered to. */
    public static final Map<PendingIntent, e6.d_2> transitionUpdates = new LinkedHashMap<>();

    public b_2(Context context) {
        super(context);
    }

    public void requestActivityTransitionUpdates(e6.d_2 request, PendingIntent intent) {
        synchronized (transitionUpdates) {
            transitionUpdates.put(intent, request);
        }
    }

    public void removeActivityTransitionUpdates(PendingIntent intent) {
        synchronized (transitionUpdates) {
            transitionUpdates.remove(intent);
        }
    }
}
