// Handlers told apart by kind. Case 1 takes the start time picked for timed charging.
package app.callbacks;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.charging.TimedChargingFragment;

public class TimePickedCallback implements TimePickerDialog.OnTimeSetListener {

    private final int kind;
    private final Object target;

    public TimePickedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hour, int minute) {
        switch (kind) {
            case 1: {
                TimedChargingFragment fragment = (TimedChargingFragment) target;
                // The picker's hour (0 to 23) and minute are stored before the display is
                // refreshed, so updateTimeDisplay sees the new values.
                fragment.startHour = hour;
                fragment.startMinute = minute;
                fragment.updateTimeDisplay(true);
                break;
            }
            default:
                // Any kind other than 1 throws when a time is set.
                throw new IllegalStateException("TimePickedCallback case " + kind);
        }
    }
}
