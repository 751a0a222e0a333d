// Stand-in for Play services' activity-recognition client (short name). The recognition
// service is part of the device: this keeps the transition updates registered per PendingIntent
// and, when the device sees transitions, sends each registered intent with the result filled in.
package a6;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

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

    /** The device saw these transitions: each registered intent is sent with the result filled in. */
    public static void deliver(Context context, e6.e_2 result) throws PendingIntent.CanceledException {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        Intent fillIn = new Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT", parcel.marshall());
        parcel.recycle();
        synchronized (transitionUpdates) {
            for (PendingIntent intent : transitionUpdates.keySet()) intent.send(context, 0, fillIn);
        }
    }
}
