/*
 * Shows a timed-charging window as start and end times with an on/off switch, and sends changes to
 * TimedChargingPresenter, which reads and writes the window as tariff zones. o0 binds the views
 * and wires the two time buttons and the switch; x0 asks for a "CP" auth token, and B0 and
 * onServiceUpdate reload the stored window. The presenter writes its results straight into the
 * hour and minute fields and then calls updateToggle and updateTimeDisplay. The switch listener
 * submits only once onAuthTokenReceived has stored a token, and both display updates detach it
 * while changing the checked state so that programmatic changes send no request.
 */
package app.charging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Calendar;
import java.util.Locale;

import app.callbacks.TimePickedCallback;
import app.core.SessionStore;
import app.trips.ActionClickListener;
import app.util.SnackbarHelper;
import app.vehicle.VehicleFragment;
import bindings.TimedChargingBinding;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.ServiceResponse;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.internal.PreferredChargingPeriod;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;

public class TimedChargingFragment extends VehicleFragment
    implements TimedChargingView, VehicleFragment.ServiceResponseListener {

    public static final int DEFAULT_INDEX = 0;
    public TimedChargingBinding binding;
    public SessionStore vehicleSource;
    public TimedChargingPresenter chargingPresenter;
    /**
     * Window bounds on a 24-hour clock, 0 until loadTariffs or a time picker sets them; the end
     * pair is written by TimeSetListener.
     */
    public int startHour;
    public int endHour;
    public int startMinute;
    public int endMinute;
    /**
     * Stays null until a "CP" token arrives; while null, the switch listener shows a snackbar
     * instead of submitting.
     */
    public JlrAuthToken authToken;

    @Override
    public final void onAuthTokenReceived(String commandType, JlrAuthToken token) {
        // Only "CP" tokens are kept, matching the command type requestAuthToken asks for; any
        // other type leaves the stored token unchanged.
        if (commandType.equals("CP")) {
            this.authToken = token;
        }
    }

    public final void requestAuthToken() {
        // Goes through the inherited presenter, not chargingPresenter; the answer comes back
        // through onAuthTokenReceived.
        this.presenter.requestToken(
            this.vehicleSource.getSelectedVin(),
            this.vehicleSource.getUserId(),
            "CP"
        );
    }

    public final void setProgressVisible(boolean visible) {
        // Returns while V is null, so presenter callbacks never touch the binding then.
        if (this.V == null) {
            return;
        }
        if (visible) {
            this.binding.progress.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bar's space, so the layout does not shift.
            this.binding.progress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Seeds the dialog with the current clock time and hands the chosen time to listener; nothing
     * here stores it.
     */
    public final void showTimePicker(String title, android.app.TimePickerDialog.OnTimeSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        // The picker starts at the current time rather than a stored one.
        final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        final int currentMinute = calendar.get(Calendar.MINUTE);

        final android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(
            W(),
            listener,
            currentHour,
            currentMinute,
            android.text.format.DateFormat.is24HourFormat(U())
        );
        dialog.setTitle(title);
        dialog.show();
    }

    public final void updateToggle(boolean chargingEnabled) {
        // Skips the update unless f0() is true and V is non-null, since presenter callbacks may
        // call it at any time.
        if (!f0() || this.V == null) {
            return;
        }
        if (chargingEnabled) {
            this.binding.toggleLabel.setText(a0(R.string.timed_charging_enabled));
        } else {
            this.binding.toggleLabel.setText(a0(R.string.timed_charging_disabled));
        }
        // Re-enables the switch, which o0 leaves disabled; updateTimeDisplay may disable it again
        // right after.
        this.binding.toggleSwitch.setEnabled(true);
        // The listener is detached while the checked state is set, so showing the stored state
        // does not submit a request, and is restored afterwards.
        this.binding.toggleSwitch.setOnCheckedChangeListener(null);
        this.binding.toggleSwitch.setChecked(chargingEnabled);
        this.binding.toggleSwitch.setOnCheckedChangeListener(this.chargingSwitchListener);
    }

    /**
     * updateSwitch is true after a user edit and false when loadTariffs has just set the switch.
     */
    public final void updateTimeDisplay(boolean updateSwitch) {
        TextView startValue = this.binding.startValue;
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; for example hour 7 and
        // minute 5 give "07:05".
        Locale locale = Locale.ENGLISH;
        startValue.setText(String.format(locale, "%02d:%02d", this.startHour, this.startMinute));
        this.binding.endValue.setText(String.format(locale, "%02d:%02d", this.endHour, this.endMinute));

        PreferredChargingPeriod period =
            new PreferredChargingPeriod(this.startHour, this.startMinute, this.endHour, this.endMinute);

        // Only an empty window is rejected: 07:30 to 07:30 fails, while 22:00 to 06:00 passes even
        // though it crosses midnight.
        boolean validTime = period.getHourFrom() != period.getHourTo()
            || period.getMinuteFrom() != period.getMinuteTo();

        this.binding.toggleSwitch.setEnabled(validTime);

        // An empty window while the switch is still on only warns; the switch stays checked and
        // disabled.
        if (!validTime && this.binding.toggleSwitch.isChecked()) {
            if (f0()) {
                SnackbarHelper.show(this.V, a0(R.string.timed_charging_invalid_period));
            }
        } else if (updateSwitch) {
            // Uncheck without triggering a new request
            this.binding.toggleSwitch.setOnCheckedChangeListener(null);
            this.binding.toggleSwitch.setChecked(false);
            this.binding.toggleSwitch.setOnCheckedChangeListener(this.chargingSwitchListener);
        }
    }

    /**
     * Runs on each checked change made by the user, since programmatic changes detach it first;
     * checking submits the chosen window, unchecking submits a zero window, and both need
     * authToken.
     */
    public final CompoundButton.OnCheckedChangeListener chargingSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton button, boolean checked) {
            if (TimedChargingFragment.this.authToken != null) {
                if (checked) {
                    TimedChargingFragment.this.binding.toggleLabel.setText(
                        TimedChargingFragment.this.a0(R.string.timed_charging_enabled)
                    );
                    PreferredChargingPeriod period = new PreferredChargingPeriod(
                        TimedChargingFragment.this.startHour,
                        TimedChargingFragment.this.startMinute,
                        TimedChargingFragment.this.endHour,
                        TimedChargingFragment.this.endMinute
                    );
                    TimedChargingFragment.this.chargingPresenter.submitChargingPeriod(
                        TimedChargingFragment.this.vehicleSource.getSelectedVin(),
                        period,
                        TimedChargingFragment.this.authToken
                    );
                } else {
                    TimedChargingFragment.this.binding.toggleLabel.setText(
                        TimedChargingFragment.this.a0(R.string.timed_charging_disabled)
                    );
                    // Turning off sends 00:00 to 00:00 in place of the chosen times, which are
                    // left untouched in the fields.
                    TimedChargingFragment.this.chargingPresenter.submitChargingPeriod(
                        TimedChargingFragment.this.vehicleSource.getSelectedVin(),
                        new PreferredChargingPeriod(0, 0, 0, 0),
                        TimedChargingFragment.this.authToken
                    );
                }
            } else {
                SnackbarHelper.show(
                    TimedChargingFragment.this.V,
                    TimedChargingFragment.this.a0(R.string.timed_charging_missing_access_token)
                );
            }
        }
    };

    @Override
    public final void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);
        // The presenter needs this fragment as its view, since it casts the view back to
        // TimedChargingFragment in every callback.
        this.chargingPresenter = new TimedChargingPresenter(
            Injection.provideJlrService(W()),
            this
        );
        // Registers this fragment for service updates, which then reach onServiceUpdate.
        setServiceResponseListener(this);
    }

    @Override
    public final android.view.View o0(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        final View root = inflater.inflate(R.layout.fragment_timed_charging, container, false);

        // id always holds the last looked-up id, so when a lookup returns null the exception below
        // names that view; a missing switch, for example, reports timed_charging_toggle_switch.
        int id = R.id.timed_charging_end_value;
        TextView endValue = ViewBindings.findChildViewById(root, id);
        if (endValue != null) {
            id = R.id.timed_charging_endtime_button;
            Button endButton = ViewBindings.findChildViewById(root, id);
            if (endButton != null) {
                id = R.id.timed_charging_progress;
                ContentLoadingProgressBar progress = ViewBindings.findChildViewById(root, id);
                if (progress != null) {
                    id = R.id.timed_charging_start_time_button;
                    Button startButton = ViewBindings.findChildViewById(root, id);
                    if (startButton != null) {
                        id = R.id.timed_charging_start_value;
                        TextView startValue = ViewBindings.findChildViewById(root, id);
                        if (startValue != null) {
                            id = R.id.timed_charging_toggle_label;
                            TextView toggleLabel = ViewBindings.findChildViewById(root, id);
                            if (toggleLabel != null) {
                                id = R.id.timed_charging_toggle_switch;
                                SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(root, id);
                                if (toggleSwitch != null) {
                                    this.binding = new TimedChargingBinding(
                                        root,
                                        endValue,
                                        endButton,
                                        progress,
                                        startButton,
                                        startValue,
                                        toggleLabel,
                                        toggleSwitch
                                    );

                                    // The switch stays disabled until updateToggle or
                                    // updateTimeDisplay enables it once times are known.
                                    toggleSwitch.setEnabled(false);
                                    // vehicleSource supplies the selected VIN and user id for
                                    // every request made from this fragment.
                                    this.vehicleSource = new SessionStore(W());

                                    this.binding.toggleSwitch.setOnCheckedChangeListener(this.chargingSwitchListener);

                                    // The start button goes through ActionClickListener and
                                    // TimePickedCallback, both given 1 and this fragment, while
                                    // the end button uses EndTimeClickListener with
                                    // TimeSetListener.
                                    final TimePickedCallback timePicked = new TimePickedCallback(1, this);
                                    final TimeSetListener timeSetListener = new TimeSetListener(this);

                                    this.binding.startTimeButton.setOnClickListener(
                                        new ActionClickListener(this, 1, timePicked)
                                    );

                                    this.binding.endTimeButton.setOnClickListener(
                                        new EndTimeClickListener(this, timeSetListener)
                                    );

                                    return this.binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still names that view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void x0() {
        super.x0();
        // A fresh token is requested each time x0 runs; the presenter also requests one after
        // every submit outcome.
        requestAuthToken();
        if (this.binding.toggleSwitch.hasOnClickListeners()) {
            this.chargingPresenter.loadTariffs(this.vehicleSource.getSelectedVin());
        }
    }

    @Override
    public final void B0(Bundle savedInstanceState) {
        // Reloads the stored window from the service for the selected vehicle.
        this.chargingPresenter.loadTariffs(this.vehicleSource.getSelectedVin());
    }

    @Override
    public final void showLoading() {
        setProgressVisible(true);
    }

    @Override
    public final void onServiceUpdate(ServiceResponse serviceResponse) {
        // After a monitored service update, the stored window is reloaded so the display follows
        // what the service now reports.
        this.chargingPresenter.loadTariffs(this.vehicleSource.getSelectedVin());
    }
}
