/*
 * Receives the time picked in the end-time dialog, stores it as the fragment's end hour and
 * minute, then redraws both times with updateTimeDisplay(true), which may also uncheck the switch.
 */
package app.charging;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final TimedChargingFragment fragment;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        this.fragment.endHour = hourOfDay;
        this.fragment.endMinute = minute;
        this.fragment.updateTimeDisplay(true);
    }

    public TimeSetListener(TimedChargingFragment chargingFragment) {
        this.fragment = chargingFragment;
    }
}
