// App code (merged listeners): case 5 is the success listener of the
// activity-transition request; case 8 is the guardian-mode end-time picker's display listener.
package app.task;

import android.util.Log;

/**
 * One class serves both interfaces. Success logs only for kind 5, and the picker callback does
 * nothing for any kind.
 */
public class TaskSuccessLogger implements m6.y_2.SuccessListener<Object>, j4.i_2.b_2 {

    private final int kind;

    public TaskSuccessLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // For any kind other than 5, a success is a no-op.
        if (kind == 5) Log.i("WattCatApplication", "Activity transition updates requested");
    }

    /** The picker keeps the bounds its builder set; nothing more to set when it shows. */
    @Override
    public void a(j4.SingleDateAndTimePicker picker) {
    }
}
