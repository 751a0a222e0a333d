/*
 * Opens the fragment's time picker titled with the end-time dialog string and passes the picked
 * time to the stored listener, which in the fragment's wiring is a TimeSetListener that writes the
 * end time.
 */
package app.charging;

import no.zenroro.wattcat.R;

public final class EndTimeClickListener implements android.view.View.OnClickListener {

    public final TimedChargingFragment fragment;
    public final android.app.TimePickerDialog.OnTimeSetListener timeSetListener;

    @Override
    public final void onClick(android.view.View view) {
        fragment.showTimePicker(
            fragment.a0(R.string.timed_charging_end_time_dialog_title),
            this.timeSetListener
        );
    }

    public EndTimeClickListener(TimedChargingFragment chargingFragment, TimeSetListener timeSetListener) {
        this.fragment = chargingFragment;
        this.timeSetListener = timeSetListener;
    }
}
