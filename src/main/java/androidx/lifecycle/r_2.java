// Two pieces under one name: the call that removes the
// activity-transition updates of a PendingIntent, and a tagged logger (Play Core's).
package androidx.lifecycle;

import android.app.PendingIntent;
import android.util.Log;

public class r_2 implements h5.o_2.RemoteCall<Object, Void> {

    /**
     * Used two ways: as the PendingIntent whose transition updates accept removes, or as the
     * object whose String.valueOf is the tag in info and error.
     */
    private final Object target;

    public r_2(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object client, m6.y_2<Void> task) {
        ((a6.b_2) client).removeActivityTransitionUpdates((PendingIntent) target);
        // The task completes with null only after the removal call returns; if that call throws,
        // setResult is never reached.
        task.setResult(null);
    }

    public int info(String format, Object... args) {
        return Log.i(String.valueOf(target), String.format(format, args));
    }

    public int error(String format, Object... args) {
        return Log.e(String.valueOf(target), String.format(format, args));
    }
}
