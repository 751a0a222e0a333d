/*
 * Collects a one-off departure. A chip opens a date picker, and confirming it opens a time picker;
 * the two choices are merged into the local date field. submit splits that date into day, month,
 * year, hour and minute, builds a singleDay schedule, runs it through
 * SnackbarHelper.buildTimerRequest and hands the request to the listener. If no date has been set,
 * it shows an error snackbar instead.
 */
package no.zenroro.wattcat.departuresadd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;

import util.SnackbarHelper;

public class SingleDepartureAddFragment extends BaseDepartureAddFragment {

    /**
     * Null until both pickers have been confirmed. It holds a local date and time, and submit
     * sends a request only when it is set.
     */
    public Date date;
    public final static int DEFAULT_VALUE = 0;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.departure_add_layout_single, container, false);

        final Chip timerSetChip = rootView.findViewById(R.id.departure_add_single_timer_set);
        timerSetChip.setOnClickListener(v -> showTimePicker());

        return rootView;
    }

    @Override
    public final void submit() {
        if (date != null) {

            final Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            final JlrAuthToken authToken = new JlrAuthToken(null);

            final int year = cal.get(Calendar.YEAR);
            // Calendar counts months from 0, so adding 1 gives 1 to 12. For example, March is 2 in
            // Calendar and 3 here.
            final int month = cal.get(Calendar.MONTH) + 1;
            final int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            final int hour = cal.get(Calendar.HOUR_OF_DAY);
            final int minute = cal.get(Calendar.MINUTE);

            final JsonObject schedule = new JsonObject();
            final JsonObject singleDay = new JsonObject();
            singleDay.addProperty("day", dayOfMonth);
            singleDay.addProperty("month", month);
            singleDay.addProperty("year", year);
            schedule.add("singleDay", singleDay);

            // Only the date goes into singleDay; the hour and minute are passed to
            // buildTimerRequest separately.
            final JsonObject request = SnackbarHelper.buildTimerRequest(authToken, hour, minute, schedule);
            listener.submitRequest(request);

        } else {
            // Without a date, nothing is sent. The error snackbar also needs f0() to be true and a
            // view to exist.
            if (f0()) {
                if (getView() != null) {
                    final String errorMessage = getString(R.string.departures_add_empty_timer);
                    SnackbarHelper.showSnackbar(getView(), errorMessage);
                }
            }

        }
    }

    private void showTimePicker() {
        final long dateToSet;
        // Example: in a zone at UTC+2, a stored local 08:00 is 06:00 UTC. Adding the 2-hour offset
        // gives 08:00 UTC, so the picker opens on the same calendar day.
        if (date != null) {
            // The picker takes the day as UTC milliseconds, so the chosen local day is moved there.
            dateToSet = date.getTime() + java.util.TimeZone.getDefault().getOffset(date.getTime());
        } else {
            dateToSet = MaterialDatePicker.todayInUtcMilliseconds();
        }

        // The time picker always opens at the current clock time, even if a time was chosen
        // before.
        final Date currTime = new Date();
        final MaterialTimePicker materialTimePicker =
                new MaterialTimePicker.Builder()
                        .setTitleText("Select Timer Time")
                        .setMinute(currTime.getMinutes())
                        .setHour(currTime.getHours())
                        .setPositiveButtonText("OK")
                        .build();
        final MaterialDatePicker<Long> materialDatePicker =
                MaterialDatePicker.Builder.datePicker()
                        .setTitleText("Select dates for departure timers")
                        .setSelection(dateToSet)
                        .build();
        materialDatePicker.show(getChildFragmentManager(), "date_picker");
        // The time picker opens only after a date is confirmed. Cancelling either step leaves date
        // unchanged.
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            materialTimePicker.show(getChildFragmentManager(), "time_picker");
            materialTimePicker.addOnPositiveButtonClickListener(selectionEvent -> {
                int hour, minute;
                hour = materialTimePicker.getHour();
                minute = materialTimePicker.getMinute();
                // Formatting to dd/MM/yyyy and parsing back drops the time of day from the
                // selection, a UTC midnight, so it is formatted in UTC. Parsing in the default time
                // zone leaves midnight on that date before hour and minute are set.
                final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                final String dateString = dateFormat.format(selection);
                dateFormat.setTimeZone(java.util.TimeZone.getDefault());
                final Date chosenDate = dateFormat.parse(dateString, new ParsePosition(0));
                // Setting the hour and minute on the parsed local midnight gives the chosen time
                // on that day; for example, 7 and 45 become 07:45.
                chosenDate.setHours(hour);
                chosenDate.setMinutes(minute);
                // The date is replaced only after both pickers have been confirmed, so submit
                // never sees a date without its time.
                date = chosenDate;
            });
        });

    }
}
