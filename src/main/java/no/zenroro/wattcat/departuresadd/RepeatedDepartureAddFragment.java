/*
 * Collects a weekly repeating departure. The view keeps track of the picked weekdays, and a chip
 * opens a time picker whose confirmed hour and minute are stored in fields. submit turns the
 * picked days into seven day flags, from monday to sunday, and combines them with the time through
 * SnackbarHelper.buildTimerRequest. It then hands the result to the listener, or shows an error
 * snackbar if no time has been confirmed.
 */
package no.zenroro.wattcat.departuresadd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import com.dpro.widgets.WeekdaysPicker;
import com.google.android.material.chip.Chip;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;

import util.SnackbarHelper;

public class RepeatedDepartureAddFragment extends BaseDepartureAddFragment {

    /**
     * submit checks this list for Calendar day constants, so any day not in the list becomes
     * false.
     */
    public List<Integer> selectedDays = new ArrayList<>();
    public int hour;
    public int minute;
    /**
     * Only a confirmed time picker sets this. submit builds no request until it is true.
     */
    public boolean timeChosen = false;
    public final static int DEFAULT_VALUE = 0;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.departure_add_layout_repeated, container, false);

        final Chip timerSetChip = rootView.findViewById(R.id.departure_add_repeated_timer_set);
        timerSetChip.setOnClickListener(v -> showTimePicker());

        final WeekdaysPicker weekdaysPicker = rootView.findViewById(R.id.departures_add_repeated_weekdays);
        // Seeded from the picker's starting selection, so submit has days to read even if the user
        // never changes them.
        selectedDays = weekdaysPicker.getSelectedDays();
        weekdaysPicker.setOnWeekdaysChangeListener((view, clickedDayOfWeek, newSelected) -> selectedDays = newSelected);


        //Try to initialise time with current system time
        final Calendar now = Calendar.getInstance();
        // These defaults only seed the picker. They do not count as a chosen time, because
        // timeChosen stays false.
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);

        return rootView;
    }

    @Override
    public final void submit() {
        if (timeChosen) {
            // Example: with Monday and Friday picked, monday and friday are true and the other
            // five flags are false.
            final boolean isMonday = selectedDays.contains(Calendar.MONDAY);
            final boolean isTuesday = selectedDays.contains(Calendar.TUESDAY);
            final boolean isWednesday = selectedDays.contains(Calendar.WEDNESDAY);
            final boolean isThursday = selectedDays.contains(Calendar.THURSDAY);
            final boolean isFriday = selectedDays.contains(Calendar.FRIDAY);
            final boolean isSaturday = selectedDays.contains(Calendar.SATURDAY);
            final boolean isSunday = selectedDays.contains(Calendar.SUNDAY);

            final JlrAuthToken authToken = new JlrAuthToken("");

            final JsonObject schedule = new JsonObject();
            final JsonObject repeatSchedule = new JsonObject();
            repeatSchedule.addProperty("monday", isMonday);
            repeatSchedule.addProperty("tuesday", isTuesday);
            repeatSchedule.addProperty("wednesday", isWednesday);
            repeatSchedule.addProperty("thursday", isThursday);
            repeatSchedule.addProperty("friday", isFriday);
            repeatSchedule.addProperty("saturday", isSaturday);
            repeatSchedule.addProperty("sunday", isSunday);
            schedule.add("repeatSchedule", repeatSchedule);

            // The schedule holds only repeatSchedule; buildTimerRequest combines it with the hour
            // and minute.
            final JsonObject request = SnackbarHelper.buildTimerRequest(authToken, hour, minute, schedule);

            listener.submitRequest(request);

        } else {
            // Without a confirmed time, nothing is sent. The error snackbar also needs f0() to be
            // true and a view to exist.
            if (f0()) {
                if (getView() != null) {
                    final String errorMessage = getString(R.string.departures_add_empty_timer);
                    SnackbarHelper.showSnackbar(getView(), errorMessage);
                }
            }
        }
    }

    private void showTimePicker() {
        final int hourToSet;
        final int minuteToSet;

        // Both values must be non-zero to be reused. For example, 8:30 is kept, while 8:00 or 0:15
        // falls back to the current time.
        if (hour != DEFAULT_VALUE && minute != DEFAULT_VALUE) {
            hourToSet = hour;
            minuteToSet = minute;
        } else {
            //Try to initialize with current time
            final Calendar now = Calendar.getInstance();
            hourToSet = now.get(Calendar.HOUR_OF_DAY);
            minuteToSet = now.get(Calendar.MINUTE);
        }

        final MaterialTimePicker materialTimePicker =
                new MaterialTimePicker.Builder()
                        .setTitleText("Select Timer Time")
                        .setMinute(minuteToSet)
                        .setHour(hourToSet)
                        .build();
        materialTimePicker.show(getChildFragmentManager(), "time_picker");
        // Only confirming the picker stores the time. Dismissing it leaves hour, minute and
        // timeChosen as they were.
        materialTimePicker.addOnPositiveButtonClickListener(v -> {
            int hourOfDay, minute;
            hourOfDay = materialTimePicker.getHour();
            minute = materialTimePicker.getMinute();
            hour = hourOfDay;
            this.minute = minute;
            // Marks the time as chosen so later submits go through. The next picker opens at this
            // time unless the hour or minute is 0.
            timeChosen = true;
        });

    }

}
