/*
 * Renders a fetched wakeup time into the BraleRexFragment and stores the values the timer actions
 * depend on. On HTTP 200 it fills the deep sleep date and decides whether the timer chip is shown
 * and whether it offers setting or deleting. It also plays the label slide-in once. Other codes
 * and failures show an error snackbar. Progress is hidden first on every path, matching the
 * showProgress(true) called before each fetch.
 */
package app.bralerex;

import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import java.text.DateFormat;
import java.util.Date;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.wakeuptime.WakeupTimeJsonResponse;

import ui.SnackbarHelper;

public final class WakeupTimeCallback implements Callback<WakeupTimeJsonResponse> {

    public final WakeupPresenter presenter;

    public WakeupTimeCallback(WakeupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Call<WakeupTimeJsonResponse> call, Response<WakeupTimeJsonResponse> response) {
        ((BraleRexFragment) presenter.view).showProgress(false);
        int code = response.code();
        WakeupView view = presenter.view;

        if (code == 200) {
            WakeupTimeJsonResponse body = response.body();
            BraleRexFragment fragment = (BraleRexFragment) view;
            // Views and fields are updated only when f0() holds and V is non-null; otherwise
            // nothing, including wakeupTimeSet, changes.
            if (fragment.f0()) {
                View rootView = fragment.V;
                if (rootView != null) {
                    TextView deepSleepValue = rootView.findViewById(R.id.bralerex_status_deep_sleep_value);
                    TextView timerSetStatus = fragment.V.findViewById(R.id.bralerex_timer_set_status);
                    Chip chip = fragment.V.findViewById(R.id.bralerex_timer_set_timer_chip);
                    Date vehicleSleepDate = body.getScheduleWakeup().getVehicleSleepDate();
                    // The medium style is used for both the date and the time.
                    DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
                    // Fall back to the last stored sleep date when the response has none
                    if (vehicleSleepDate != null) {
                        fragment.vehicleSleepDate = vehicleSleepDate;
                        deepSleepValue.setText(dateFormat.format(vehicleSleepDate));
                    } else {
                        // The fallback reads last_known_vehicle_sleep_date with a default of 0, so
                        // with no stored value it shows Date(0) formatted in the local time zone.
                        // This code reads that preference but never writes it.
                        fragment.vehicleSleepDate = new Date(fragment.vehicleStore.prefs.getLong("last_known_vehicle_sleep_date", 0L));
                        deepSleepValue.setText(dateFormat.format(new Date(fragment.vehicleStore.prefs.getLong("last_known_vehicle_sleep_date",
                                0L))));
                    }
                    fragment.wakeupAcceptanceEnd = body.getScheduleWakeup().getWakeupAcceptanceEnd();
                    Date scheduleAcceptanceEnd = body.getScheduleWakeup().getScheduleAcceptanceEnd();
                    // Both acceptance ends must be present for the chip to be offered, while
                    // wakeupAcceptanceEnd is stored on the fragment even when null.
                    if (fragment.wakeupAcceptanceEnd != null && scheduleAcceptanceEnd != null) {
                        chip.setVisibility(View.VISIBLE);
                        if (body.getScheduleWakeup().isWakeupTimeSet()) {
                            fragment.wakeupTimeSet = true;
                            Date wakeupTime = body.getScheduleWakeup().getWakeupTime();
                            // With a timer set but no wakeup time, the status text keeps what it
                            // showed before, while the chip still switches to delete.
                            if (wakeupTime != null) {
                                Object[] args = {dateFormat.format(wakeupTime)};
                                timerSetStatus.setText(fragment.getResources().getString(R.string.wakeup_timer_timer_set_text, args));
                            }
                            chip.setText(fragment.getString(R.string.wakeup_timer_timer_delete));
                        } else {
                            fragment.wakeupTimeSet = false;
                            chip.setText(fragment.getString(R.string.wakeup_timer_timer_set));
                            // The relative span is measured from now and lowercased to fit inside
                            // the sentence, so "In 2 hours" becomes "in 2 hours".
                            Object[] args = {DateUtils.getRelativeTimeSpanString(scheduleAcceptanceEnd.getTime())
                                    .toString().toLowerCase()};
                            timerSetStatus.setText(fragment.getResources().getString(R.string.wakeup_timer_timer_not_set, args));
                        }
                    } else {
                        // The expired branch leaves wakeupTimeSet at its previous value and hides
                        // the chip.
                        chip.setVisibility(View.INVISIBLE);
                        timerSetStatus.setText(fragment.getString(R.string.wakeup_timer_schedule_expired));
                    }
                    // animationPlayed is never reset here, so later refreshes update the text
                    // without replaying the slide. One Animation instance drives both labels.
                    if (!fragment.animationPlayed) {
                        Animation animation = AnimationUtils.loadAnimation(fragment.W(), R.anim.slide_left_to_right);
                        View statusLabel = fragment.V.findViewById(R.id.bralerex_timer_set_status_label);
                        View deepSleepLabel = fragment.V.findViewById(R.id.bralerex_status_deep_sleep_label);
                        statusLabel.startAnimation(animation);
                        statusLabel.setVisibility(View.VISIBLE);
                        deepSleepLabel.startAnimation(animation);
                        deepSleepLabel.setVisibility(View.VISIBLE);
                        fragment.animationPlayed = true;
                    }
                }
            }
        } else {
            Fragment fragment = (BraleRexFragment) view;
            // Non-200 codes show the error only when V exists and change no stored fields.
            if (fragment.V != null) {
                String message = fragment.getString(R.string.wakeup_timer_error);
                SnackbarHelper.show(fragment.V, message);
            }
        }
    }

    @Override
    public final void onFailure(Call<WakeupTimeJsonResponse> call, Throwable t) {
        ((BraleRexFragment) presenter.view).showProgress(false);
        Fragment fragment = (BraleRexFragment) presenter.view;
        if (fragment.V != null) {
            String message = fragment.getString(R.string.wakeup_timer_error);
            SnackbarHelper.show(fragment.V, message);
        }
    }
}
