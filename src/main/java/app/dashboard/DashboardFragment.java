/*
 * Runs the vehicle dashboard screen: it binds click handlers to the views, shows charge, lock,
 * range, tyre pressure and preconditioning state, and turns user actions into vehicle commands.
 * Most actions first ask the presenter for a token with a tag ("ECC", "HBLF", "VHS"), and the
 * command is then sent from onAuthTokenReceived or onAuthTokenRefreshed through the lock
 * controller's service. Results come back through onServiceUpdate, which updates the views and
 * refreshes status or requests another token. The fields vehicleStatuses, locked,
 * preconditioningStarting and pendingPreconditioning carry state between these callbacks, and
 * several shared-preference keys carry it between sessions: "preconTemp", "camper_mode_end_time",
 * "app_launch_counter", "use_biometrics" and "unit_pressure".
 */
package app.dashboard;

import app.async.AppUtils;
import app.actions.ActionClickListener;
import app.command.CommandListener;
import app.core.BiometricHelper;
import app.core.CamperMode;
import app.core.SessionStore;
import app.core.VehicleCommand;
import app.dialog.CamperModeDialog;
import app.dialog.TokenPinDialog;
import app.dialog.VehicleAttributesDialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.chip.Chip;
import com.karumi.dexter.Dexter;

import f.v_2;

import androidx.work.WorkRequest;

import androidx.work.WorkManager;
import app.json.JsonHelpers;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.ServiceResponse;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.vehicle.Vehicle;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleAttributesJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.position.Position;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatuses;
import no.zenroro.wattcat.worker.CamperModeWorker;

import w7.u0_2;
import kotlin.collections.CollectionsKt;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;

public class DashboardFragment extends app.vehicle.VehicleFragment implements DashboardView,
        TokenPinDialog.TokenPinListener, CommandListener, CamperModeDialog.CamperModeListener,
        app.vehicle.VehicleFragment.ServiceResponseListener {

    public static final int ZERO = 0;

    /**
     * Both are filled by showVehicleAttributes and passed to the rename dialog from the options
     * menu, so they stay null until attributes have been shown.
     */
    public String vehicleNickname, registrationNumber;
    public SessionStore prefs;

    public String stateOfCharge;
    /**
     * preconditioningStarting decides between starting and stopping in the "ECC" token branch and
     * picks the error text in showPreconditionError; onServiceUpdate resets it. locked is written
     * only by setLockState and decides in requestLockPin whether a lock or an unlock is requested.
     */
    public boolean preconditioningStarting = false, locked;

    /**
     * Stays null until the first status response arrives; while null, isPreconditioningActive
     * reports false and an "ECC" token without a pending start toggles nothing.
     */
    public VehicleStatuses vehicleStatuses = null;
    public Position position;
    public d8.e_2 reviewManager = null;
    /**
     * Kept as a field because showTemperature writes to it, so it must be assigned in onCreateView
     * before any temperature is shown.
     */
    public Chip preconditionTempChip;
    public v_2 executor;
    public Handler mainHandler;
    /**
     * Set when the activity was started with the preconditioning start action; the next "ECC"
     * token then starts preconditioning directly, skipping the start/stop toggle and the need for
     * a status.
     */
    public boolean pendingPreconditioning = false;
    public VehicleLockController lockController;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // The rounded outline clipping is applied to the bottom panel only in portrait
        // orientation; landscape layouts keep their plain edges.
        int currentOrientation = Z().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout dashboardBottomLayout = view.findViewById(R.id.dashboard_bottom_layout);
            dashboardBottomLayout.setOutlineProvider(new app.raw.RoundedOutlineProvider());
            dashboardBottomLayout.setClipToOutline(true);
        }

        Chip setDepartureTimeChip = view.findViewById(R.id.dashboard_set_departure_time);
        setDepartureTimeChip.setOnClickListener(new NavigationClickListener(this, 0));

        RelativeLayout dashboardPositionLayout = view.findViewById(R.id.dashboard_position_layout);
        dashboardPositionLayout.setOnClickListener(new DashboardClickListener(this, 0));

        ImageView infoIcon = view.findViewById(R.id.dashboard_info);
        infoIcon.setOnClickListener(new InfoDecrementClickListener(this, 0));

        TextView chargingStateTextView = view.findViewById(R.id.dashboard_charging_state_value);
        chargingStateTextView.setOnClickListener(new app.listeners.IndexedClickListener(2, this));

        TextView socTextView = view.findViewById(R.id.dashboard_soc_value);
        socTextView.setOnClickListener(new StateOfChargeClickListener(2, this));

        TextView lockStateTextView = view.findViewById(R.id.dashboard_lock_state_value);
        lockStateTextView.setOnClickListener(new app.actions.CommandClickListener(4, this));

        Chip closeWindowsTextView = view.findViewById(R.id.dashboard_close_windows);
        closeWindowsTextView.setOnClickListener(new ActionClickListener(3, this));

        Chip preconditionToggle = view.findViewById(R.id.dashboard_precondition_toggle);
        preconditionToggle.setOnClickListener(new NavigationClickListener(this, 1));

        preconditionTempChip = view.findViewById(R.id.dashboard_precondition_temp);
        // The chip has two separate handlers, one for its close icon and one for the chip body,
        // built from the same listener classes as other views but with index 1.
        preconditionTempChip.setOnCloseIconClickListener(new DashboardClickListener(this, 1));
        preconditionTempChip.setOnClickListener(new InfoDecrementClickListener(this, 1));

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L0();
        setServiceResponseListener(this);

        // The controller holds the service used for every vehicle command sent from this screen,
        // and it receives this fragment so its callbacks can report back.
        lockController = new VehicleLockController(Injection.provideJlrService(W()), this);

        prefs = new SessionStore(W());
        executor = new v_2(0);
        mainHandler = new Handler(Looper.getMainLooper());

        // Handles the preconditioning start action from the launching intent: it marks the start
        // as pending, asks for an "ECC" token, and then clears the action so a later onCreate with
        // the same intent does not start it again.
        if (U() != null && U().getIntent().getAction() != null &&
                U().getIntent().getAction().equals("no.zenroro.wattcat.preconditioning.START")) {
            pendingPreconditioning = true;
            presenter.requestToken(prefs.getSelectedVin(), prefs.getUserId(), "ECC");
            U().getIntent().setAction("");
        }

        Y().Z(this, new AttributeResultListener(this));

        // Register necessary permissions for Android 13 (SDK 33)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(W())
                    .withPermissions(
                            Manifest.permission.POST_NOTIFICATIONS
                    ).withListener(new PermissionRationaleListener()).check();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 triggers the activity recognition permission check, and only on API
        // 29 or higher, where that permission exists.
        if (requestCode == 5 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Dexter.withContext(W())
                    .withPermission(Manifest.permission.ACTIVITY_RECOGNITION)
                    .withListener(new LockReminderPermissionListener(this)).check();
        }
    }

    @Override
    public final void x0() {
        super.x0();
        // Shows the stored preconditioning temperature, falling back to 20.0 when none has been
        // saved yet.
        showTemperature(prefs.prefs.getFloat("preconTemp", 20.0F));
        if (U() != null) {
            Context context = U();
            Context applicationContext = context.getApplicationContext();
            b8.u_2 updateComponent;
            // The shared static instance is created at most once: the check and the assignment
            // happen under a lock on the class, so concurrent callers end up with the same object.
            synchronized (v7.d_2.class) {
                if (v7.d_2.q == null) {
                    Context innerApplicationContext = applicationContext.getApplicationContext();
                    v7.h_2 updateModule = new v7.h_2(0,
                            innerApplicationContext != null ? innerApplicationContext : applicationContext);
                    v7.d_2.q = new b8.u_2(updateModule);
                }
                updateComponent = v7.d_2.q;
            }
            v7.b_2 updateManager = (v7.b_2) updateComponent.q.a();
            updateManager.d().a(new AppUpdateListener(updateManager, context));
        }
    }

    /**
     * Stores the preconditioning temperature and shows it on the chip.
     */
    public final void saveTemperature(float temp) {
        // apply() writes the preference asynchronously, so the chip is updated right away from the
        // argument instead of reading the value back.
        prefs.prefs.edit().putFloat("preconTemp", temp).apply();
        showTemperature(temp);
    }

    /**
     * Shows stored temperatures on chip.
     */
    @SuppressLint("SetTextI18n")
    public final void showTemperature(float temp) {
        // The bounds win before any unit handling: 28.5 or more shows "HI", 15.5 or less shows
        // "LO". A value between them is rounded to the nearest half degree; for example, 21.3 °C
        // gives round(42.6) = 43, and 43 / 2 = 21.5, shown as "21.5 ℃". When the unit is neither
        // celsius nor fahrenheit, the chip text is left unchanged.
        if (temp >= 28.5F) {
            preconditionTempChip.setText("HI");
        } else if (temp <= 15.5F) {
            preconditionTempChip.setText("LO");
        } else if (prefs.getTemperatureUnit().equals("celsius")) {
            double adjustedTemp = Math.round(temp * 2.0F) / 2.0;
            preconditionTempChip.setText(String.format(Locale.ENGLISH, "%.1f \u2103", adjustedTemp));
        } else if (prefs.getTemperatureUnit().equals("fahrenheit")) {
            // Converts Celsius to Fahrenheit before rounding to half degrees; for example, 20.0 °C
            // gives 68.0, and round(136) / 2 = 68.0, shown as "68.0 ℉".
            double adjustedTemp = Math.round((temp * 9.0F / 5.0F + 32.0F) * 2.0F) / 2.0;
            preconditionTempChip.setText(String.format(Locale.ENGLISH, "%.1f \u2109", adjustedTemp));
        }
    }

    /**
     * Parses the temperature shown on the chip into degrees Celsius.
     */
    public final float parseTemperature(String temperature) {
        // Reverses showTemperature: it strips the unit suffix, maps "HI" and "LO" back to the 28.5
        // and 15.5 bounds, and converts Fahrenheit to Celsius. "68.0 ℉" gives (68 − 32) × 5 / 9 =
        // 20.0. Because Fahrenheit is rounded to half degrees when shown, the value may not match
        // the stored one exactly: 21.0 °C shows as 70.0 and parses back to about 21.11. Text that
        // is not a number makes Float.parseFloat throw NumberFormatException.
        if (prefs.getTemperatureUnit().equals("celsius")) {
            temperature = temperature.replace(" \u2103", "");
        } else if (prefs.getTemperatureUnit().equals("fahrenheit")) {
            temperature = temperature.replace(" \u2109", "");
        }
        if (temperature.equals("HI")) {
            return 28.5F;
        } else if (temperature.equals("LO")) {
            return 15.5F;
        } else if (prefs.getTemperatureUnit().equals("fahrenheit")) {
            return (Float.parseFloat(temperature) - 32.0F) * 5.0F / 9.0F;
        } else {
            return Float.parseFloat(temperature);
        }
    }

    /**
     * Starts preconditioning with the stored temperature.
     */
    public final void startPreconditioning(JlrAuthToken authToken) {
        VehicleLockController controller = lockController;
        String vin = prefs.getSelectedVin();
        // The stored chip temperature is read again here, with the same 20.0 default, so the
        // vehicle gets the value last saved by saveTemperature.
        float temp = prefs.prefs.getFloat("preconTemp", 20.0F);
        // Create request body.
        com.google.gson.JsonObject body = JsonHelpers.buildPreconditioningBody(authToken, true, temp);
        // Send request.
        controller.jlrService.togglePreconditioning(vin, body).enqueue(new PreconditioningStartCallback(controller));
    }

    /**
     * Starts camper mode for given amount of hours.
     * @param hours amount of hours camper mode is activated.
     */
    @Override
    public final void onModeSelected(int hours) {
        if (W() != null) {
            String message = a0(R.string.dashboard_camper_mode_enabled);
            u0_2.showSnackbar(V, message);

            Calendar calendar = Calendar.getInstance();
            // The end time is now plus the chosen hours in milliseconds; other code compares it
            // with System.currentTimeMillis() to decide whether camper mode is still running.
            calendar.add(Calendar.HOUR, hours);
            long endTime = calendar.getTimeInMillis();
            prefs.prefs.edit().putLong("camper_mode_end_time", endTime).apply();
            Context context = W();

            // Builds WorkManager constraints that need a connected network and have an empty set
            // of content URI triggers.
            LinkedHashSet triggers = new LinkedHashSet<>();
            NetworkType type = NetworkType.CONNECTED;
            Set contentUriTriggers = CollectionsKt.toSet(triggers);
            Constraints constraints = new Constraints(type, false, false, false, false, -1L, -1L, contentUriTriggers);
            // The worker repeats every 15 minutes, and its first run waits 31 minutes.
            WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(CamperModeWorker.class, 15L, TimeUnit.MINUTES);
            builder.setConstraints(constraints);
            PeriodicWorkRequest request = ((PeriodicWorkRequest.Builder) builder.setInitialDelay(31L, TimeUnit.MINUTES)).build();
            // Because of the unique name and the KEEP policy, an existing "camperMode" schedule is
            // kept and this new request is dropped, so choosing camper mode again does not restart
            // the period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("camperMode", ExistingPeriodicWorkPolicy.KEEP, request);

            // Start preconditioning unless it is already running.
            if (!isPreconditioningActive()) {
                // The "ECC" token leads to the toggle branch of onAuthTokenReceived. Since
                // preconditioning is not active there, it starts preconditioning, as long as a
                // status has already been received and no start is in progress.
                presenter.requestToken(prefs.getSelectedVin(),
                        prefs.getUserId(), "ECC");
            }
        }
    }

    @Override
    public final void onCommandRequested(String vin, VehicleCommand vehicleCommand) {
        // Both callbacks request a PIN token with the VIN passed as the tag, through logCommand.
        logCommand(vin, vehicleCommand);
    }

    @Override
    public final void onCommandSent(String vin, VehicleCommand vehicleCommand) {
        logCommand(vin, vehicleCommand);

        // After a command has been sent, the biometric enrollment flow is offered for this VIN.
        BiometricHelper.showBiometricEnrollment(W(), vin, this, Y());
    }

    /**
     * Sends the lock or unlock command with the refreshed auth token.
     * @param authToken refreshed auth token
     * @param vehicleCommand command to be sent. Either lock or unlock.
     */
    @Override
    public final void onAuthTokenRefreshed(JlrAuthToken authToken, VehicleCommand vehicleCommand) {
        // Any command other than lock or unlock is ignored here; the boolean tells the controller
        // to lock (true) or unlock (false).
        if (vehicleCommand == VehicleCommand.VEHICLE_LOCK) {
            lockController.lockOrUnlock(prefs.getSelectedVin(), authToken, true);
        } else if (vehicleCommand == VehicleCommand.VEHICLE_UNLOCK) {
            lockController.lockOrUnlock(prefs.getSelectedVin(), authToken, false);
        }
    }

    /**
     * Sends the command that belongs to the given tag.
     * @param authToken This parameter can be either a refreshed or a cached token.
     */
    @Override
    public final void onAuthTokenReceived(String tag, JlrAuthToken authToken) {
        super.onAuthTokenReceived(tag, authToken);
        // The tag names the action the token was requested for: "HBLF" sends a honk-and-blink
        // request, and "ECC" either starts a pending preconditioning or toggles it. Any other tag
        // is handled only by the superclass.
        if (tag.equals("HBLF")) {
            VehicleLockController controller = lockController;
            String vin = prefs.getSelectedVin();
            // Create request body.
            com.google.gson.JsonObject params = AppUtils.tokenParams(authToken);
            // Send request.
            controller.jlrService.honkBlink(vin, params).enqueue(new HonkCallback(controller));
        } else if (tag.equals("ECC")) {
            if (pendingPreconditioning) {
                pendingPreconditioning = false;
                startPreconditioning(authToken);
            } else {
                // Request an in-app review once the launch counter exceeds 20.
                if (U() != null && prefs.prefs.getInt("app_launch_counter", 0) > 20) {
                    Context context = U();
                    Context applicationContext = context.getApplicationContext();
                    Context reviewContext = applicationContext != null ? applicationContext : context;
                    reviewManager = new d8.e_2(new d8.g_2(reviewContext));
                    VehicleLockController controller = lockController;
                    d8.g_2 reviewService = reviewManager.a;
                    g8.n reviewTask;
                    Object[] logArgs = new Object[1];
                    logArgs[0] = reviewService.b;
                    androidx.lifecycle.r_2 logger = d8.g_2.c;
                    logger.info("requestInAppReview (%s)", logArgs);
                    b8.n playStoreService = reviewService.a;
                    // When the service field is null, the error is logged and the returned task is
                    // completed right here with an error object, without a call to the service.
                    // The exception guards against completing the same task twice. In both
                    // branches the same completion listener, built with the lock controller, is
                    // attached.
                    if (playStoreService == null) {
                        logger.error("Play Store app is either not installed or not the official version");
                        d8.a_2 error = new d8.a_2();
                        reviewTask = new g8.n<>();
                        synchronized (reviewTask.a) {
                            if (reviewTask.c) {
                                throw new IllegalStateException("Task is already complete");
                            }
                            reviewTask.c = true;
                            reviewTask.e = error;
                        }
                        reviewTask.b.e(reviewTask);
                    } else {
                        g8.j_2 completionSource = new g8.j_2();
                        w7.h_2 reviewRequest = new w7.h_2(reviewService, completionSource, completionSource, 1);
                        playStoreService.b(reviewRequest, completionSource);
                        reviewTask = completionSource.a;
                    }
                    reviewTask.a(new u4.k_2(controller));
                }
                // With statuses known, the "ECC" token acts as a toggle: it starts preconditioning
                // when it is neither reported active nor starting, and otherwise sends a stop
                // request and ends camper mode if it is still running.
                if (vehicleStatuses != null) {
                    if (!isPreconditioningActive() && !preconditioningStarting) {
                        startPreconditioning(authToken);
                    } else {
                        VehicleLockController controller = lockController;
                        String vin = prefs.getSelectedVin();
                        // Create request body.
                        com.google.gson.JsonObject body = JsonHelpers.buildPreconditioningBody(authToken, false, 0f);
                        // Send request.
                        controller.jlrService.togglePreconditioning(vin, body)
                                .enqueue(new PreconditioningStopCallback(controller));
                        // Check whether camper mode is activated and needs to be stopped.
                        stopCamperModeIfExpired();
                    }
                }
            }
        }
    }

    /**
     * Shows the range together with the selected distance unit.
     */
    public final void showRange(VehicleStatusItem range) {
        if (V != null) {
            TextView rangeVal = V.findViewById(R.id.dashboard_range_value);
            TextView rangeUnit = V.findViewById(R.id.dashboard_range_unit);
            // The value is shown exactly as received; only the unit label depends on the distance
            // preference. Any setting other than "km" shows miles.
            if (prefs.getDistanceUnit().equals("km")) {
                rangeVal.setText(range.getValue());
                rangeUnit.setText(a0(R.string.dashboard_unit_km));
            } else {
                rangeVal.setText(range.getValue());
                rangeUnit.setText(a0(R.string.dashboard_unit_miles));
            }
        }
    }

    public final void stopCamperModeIfExpired() {
        // Clears camper mode only while its stored end time is still in the future. With no stored
        // end time (0) or a passed one, it does nothing.
        long endTime = prefs.prefs.getLong("camper_mode_end_time", 0L);
        // Stop camper mode while its end time has not yet passed.
        if (endTime > System.currentTimeMillis()) {
            String message = a0(R.string.dashboard_camper_mode_disabled);
            u0_2.showSnackbar(V, message);
            CamperMode.clearCamperMode(W());
        }
    }

    /**
     * Three cases decide the prompt. Locked with windowsClosed false requests unlock.
     * windowsClosed true always requests lock, with the close-windows title. Otherwise it requests
     * lock with the lock title.
     */
    public final void requestLockPin(boolean windowsClosed) {
        String msgText = a0(R.string.dashboard_pin_lock_title);
        VehicleCommand vehicleCommand = VehicleCommand.VEHICLE_LOCK;
        // Override information in message and vehicle command when vehicle is already locked or parameter windowsClose is set.
        if (locked && !windowsClosed) {
            msgText = a0(R.string.dashboard_pin_unlock_title);
            vehicleCommand = VehicleCommand.VEHICLE_UNLOCK;
        }
        if (windowsClosed) {
            msgText = a0(R.string.dashboard_close_windows);
        }
        // The "use_biometrics" preference picks the biometric prompt; otherwise a PIN dialog with
        // request code 2 is shown, whose result comes back to this fragment as its target.
        if (prefs.prefs.getBoolean("use_biometrics", false)) {
            BiometricHelper.unlockWithBiometrics(msgText, U(), V, vehicleCommand, this);
        } else {
            TokenPinDialog dialog = new TokenPinDialog(msgText, vehicleCommand);
            dialog.setRequestCodeAndTarget(2, this);
            dialog.show(Y(), "dashboard_user_pin");
        }
    }

    /**
     * Shows the preconditioning state.
     * @param isPreconditioningOn new preconditioning status
     */
    public final void setPreconditionState(boolean isPreconditioningOn) {
        if (V != null) {
            final TextView preconditionTextView = V.findViewById(R.id.dashboard_precondition_state_value);
            final Chip preconditionToggle = V.findViewById(R.id.dashboard_precondition_toggle);
            final ImageView preconditionIcon = V.findViewById(R.id.dashboard_precondition_icon);
            if (isPreconditioningOn) {
                // The pivot is relative to the icon itself, so it spins about its own centre, one
                // turn every 2.5 seconds, until clearAnimation stops it.
                final Animation rotate = new RotateAnimation(0f,
                        360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setInterpolator(new LinearInterpolator());
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setDuration(2500L);
                preconditionIcon.setAnimation(rotate);
                preconditionIcon.startAnimation(rotate);

                // While preconditioning runs, the label shows the camper-mode abbreviation instead
                // of "on" until the stored camper end time has passed.
                long camperModeEndTime = prefs.prefs.getLong("camper_mode_end_time", 0L);
                // Show camper mode while its end time has not yet passed.
                if (System.currentTimeMillis() < camperModeEndTime) {
                    preconditionTextView.setText(a0(R.string.dashboard_camper_mode_abbr));
                } else {
                    preconditionTextView.setText(a0(R.string.dashboard_precondition_on));
                }
                preconditionToggle.setText(a0(R.string.dashboard_precondition_stop));
            } else {
                // Clearing the animation stops the infinite rotation started in the other branch.
                preconditionIcon.clearAnimation();
                preconditionTextView.setText(a0(R.string.dashboard_precondition_off));
                preconditionToggle.setText(a0(R.string.dashboard_precondition_start));
            }
        }
    }

    /**
     * Sets lock state value. Switches between lock and unlock functionality.
     *
     * @param lockState whether the vehicle is locked
     */
    public final void setLockState(boolean lockState) {
        // Both the view and the field locked change only when the view and W() are present;
        // otherwise the call has no effect at all.
        if (V != null && W() != null) {
            // Show lock or unlock text in text view.
            TextView lockTextView = V.findViewById(R.id.dashboard_lock_state_value);
            if (lockState) {
                lockTextView.setText(a0(R.string.dashboard_lock_state_locked));
                lockTextView.setTextColor(b0.a_2.d_2.a(W(), R.color.colorWhite));
                locked = true;
            } else {
                lockTextView.setText(a0(R.string.dashboard_lock_state_unlock));
                lockTextView.setTextColor(b0.a_2.d_2.a(W(), R.color.colorOrange));
                locked = false;
            }
        }
    }

    @Override
    public final void showVehicleStatus(VehicleStatusJsonResponse vehicleStatusResponse) {
        super.showVehicleStatus(vehicleStatusResponse);
        if (V != null) {
            // Get launch counter and update.
            int count = prefs.prefs.getInt("app_launch_counter", 0);
            // Every status response raises the launch counter by one; the "ECC" branch reads it to
            // decide whether to request a review.
            prefs.prefs.edit().putInt("app_launch_counter", ++count).apply();

            // The statuses are stored before the update task is queued on the executor, so
            // isPreconditioningActive already sees them when the task runs.
            vehicleStatuses = vehicleStatusResponse.getVehicleStatuses();

            executor.c(new StatusUpdateTask(this, vehicleStatusResponse, 0));
        }
    }

    /**
     * Returns whether the vehicle reports preconditioning as running.
     *
     * @return boolean preconditioning state
     */
    public final boolean isPreconditioningActive() {
        // Until the first status has arrived, preconditioning counts as not active. Only the first
        // item with the key is checked, and the result is false when the key is absent.
        if (vehicleStatuses == null) {
            return false;
        }
        for (VehicleStatusItem item : vehicleStatuses.getEvStatusList()) {
            if (item.getKey().equals("EV_PRECONDITION_OPERATING_STATUS")) {
                return item.getValue().equals("PRECLIM");
            }
        }
        return false;
    }

    @Override
    public final void onServiceUpdate(ServiceResponse serviceResponse) {
        // The command progress indicator is hidden first, so a null response also clears it before
        // returning.
        setLoadingVisible(false);
        String key = "VHS";
        if (serviceResponse == null) {
            return;
        }
        // The branch depends on the enum ordinal, so reordering the response type constants would
        // change which branch runs. Ordinals 4 and 5 show preconditioning as on or off, with 5
        // inverting the success flag: a failure there shows it as still on. Both clear
        // preconditioningStarting and refresh the status.
        int kind = serviceResponse.type.ordinal();
        boolean success = serviceResponse.isSuccessful;
        switch (kind) {
            case 4:
                setPreconditionState(success);
                preconditioningStarting = false;
                presenter.refreshStatus(prefs.getSelectedVin());
                break;
            case 5:
                setPreconditionState(!success);
                preconditioningStarting = false;
                presenter.refreshStatus(prefs.getSelectedVin());
                break;
            // Ordinals 7 and 8 change the lock text only on success, but they request a "VHS"
            // token in every case.
            case 7:
                // Change icon when operation was successful.
                if (success) {
                    setLockState(true);
                }
                presenter.requestToken(prefs.getSelectedVin(),
                        prefs.getUserId(), key);
                break;
            case 8:
                if (success) {
                    setLockState(false);
                }
                presenter.requestToken(prefs.getSelectedVin(),
                        prefs.getUserId(), key);
                break;
            default:
                break;
        }
    }

    public final void setLoadingVisible(boolean loading) {
        if (!f0()) return;
        if (V != null) {
            final ContentLoadingProgressBar progressBar = V.findViewById(R.id.dashboard_progress_service);
            if (loading) {
                // Hiding uses INVISIBLE, so the progress bar keeps its layout space and the
                // surrounding views do not move.
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final String formatTirePressure(String pressureValue) {
        // The raw values "1000" and "0" give an empty string, so no pressure is shown for them.
        if (pressureValue.equals("1000") || pressureValue.equals("0")) {
            return "";
        } else {
            String unit = "bar";
            String formattedValue;
            try {
                // Always first parse as bar.
                double value = Double.parseDouble(pressureValue);
                // The raw value is taken as hundredths of a bar; for example, "250" gives 2.5,
                // then 2.7 after the 0.2 is added, shown as "2.7". "2500" gives 25.0, which is
                // above 20 and is divided to 2.5 with no addition.
                value /= 100.0;
                if (value > 20) {
                    // Values above 20 bar are divided by 10 once more.
                    value /= 10.0;
                } else {
                    value += 0.2;
                }
                formattedValue = String.format(Locale.ENGLISH, "%.1f", value);
            } catch (Exception e) {
                // A value that cannot be parsed is passed through unchanged, with the chosen unit.
                formattedValue = pressureValue;
            }

            // This local variable hides the field of the same name; it is the SharedPreferences
            // held inside the SessionStore field.
            SharedPreferences prefs = this.prefs.prefs;
            String pressureUnitPref = prefs.getString("unit_pressure", "bar");
            if (pressureUnitPref.equals("psi")) {
                try {
                    // The psi value is derived from the rounded bar text, not the raw input; for
                    // example, "2.7" × 14.503773773 ≈ 39.16, shown as "39". A value that failed to
                    // parse as bar fails here as well and is passed through raw, labelled psi.
                    pressureValue = String.valueOf(Double.valueOf(formattedValue)*14.503773773);
                    double value = Double.parseDouble(pressureValue);
                    if (value > 200) {
                        // Values above 200 psi are divided by 10 once more.
                        value /= 10.0;
                    }
                    formattedValue = String.format(Locale.ENGLISH, "%.0f", value);
                } catch (Exception e) {
                    formattedValue = pressureValue;
                }
                unit = "psi";
            }
            // %n inserts the platform line separator, so the number and the unit appear on two
            // lines, for example "2.7" over "bar".
            return String.format(Locale.ENGLISH, "%s%n%s", formattedValue, unit);
        }
    }

    public final void showPreconditionError(String error) {
        // While a start is in progress, the specific "preconditioning starting" message replaces
        // the generic error, and the error text is not shown.
        if (preconditioningStarting) {
            String message = a0(R.string.dashboard_preconditioning_error_preconditioning_starting);
            u0_2.showSnackbar(V, message);
        } else {
            String errorMessage = String.format(Locale.US, "%s (%s)",
                    a0(R.string.dashboard_preconditioning_error), error);
            u0_2.showSnackbar(V, errorMessage);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dashboard_actionbar, menu);
    }

    /**
     * Sets the text color depending on whether the status is normal.
     *
     * @param status  status value
     * @param textRef text reference
     */
    public final void setStatusTextColor(String status, @IdRes int textRef) {
        if (V != null && W() != null) {
            final TextView securityStatusTextView = V.findViewById(textRef);
            // The comparison is exact and case-sensitive: any value other than "NORMAL", "normal"
            // included, gets the accent colour.
            if (!status.equals("NORMAL")) {
                securityStatusTextView.setTextColor(b0.a_2.d_2.a(W(), R.color.colorAccent));
            } else {
                securityStatusTextView.setTextColor(b0.a_2.d_2.a(W(), R.color.colorTextOnBackgroundPrimary));
            }
        }
    }

    @Override
    public final void showVehicles(Vehicle[] vehicles) {
        super.showVehicles(vehicles);
        // Once the vehicle list is shown, both the status and the vehicle data for the selected
        // VIN are refreshed.
        if (f0()) {
            presenter.refreshStatus(prefs.getSelectedVin());
            presenter.refreshVehicle(prefs.getSelectedVin(), false);
        }
    }

    @Override
    public final void hideProgress() {
        // Reports the vehicle attributes load error as a snackbar, but only when f0() returns
        // true.
        if (f0()) {
            String error = a0(R.string.dashboard_vehicle_attributes_load_error);
            u0_2.showSnackbar(V, error);
        }
    }

    @Override
    public final void showCommandProgress() {
        setLoadingVisible(true);
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        if (!f0()) return;
        if (V != null) {
            final ProgressBar loadingIndicator = V.findViewById(R.id.dashboard_loading_indicator);
            final ImageView imageJagTop = V.findViewById(R.id.dashboard_image_jag_top);
            final TextView pressureFrontLeft = V.findViewById(R.id.dashboard_pressure_front_left);
            final TextView pressureFrontRight = V.findViewById(R.id.dashboard_pressure_front_right);
            final TextView pressureRearLeft = V.findViewById(R.id.dashboard_pressure_rear_left);
            final TextView pressureRearRight = V.findViewById(R.id.dashboard_pressure_rear_right);
            // While refreshing, the car image and the four tyre pressure fields are hidden and
            // only the spinner shows. Afterwards the spinner is set GONE rather than INVISIBLE, so
            // it gives up its layout space.
            if (refreshing) {
                imageJagTop.setVisibility(View.INVISIBLE);
                pressureFrontLeft.setVisibility(View.INVISIBLE);
                pressureFrontRight.setVisibility(View.INVISIBLE);
                pressureRearLeft.setVisibility(View.INVISIBLE);
                pressureRearRight.setVisibility(View.INVISIBLE);
                loadingIndicator.setVisibility(View.VISIBLE);
            } else {
                imageJagTop.setVisibility(View.VISIBLE);
                pressureFrontLeft.setVisibility(View.VISIBLE);
                pressureFrontRight.setVisibility(View.VISIBLE);
                pressureRearLeft.setVisibility(View.VISIBLE);
                pressureRearRight.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void showVehicleAttributes(VehicleAttributesJsonResponse vehicleAttributes) {
        super.showVehicleAttributes(vehicleAttributes);
        if (f0() && (V != null)) {
            TextView vehicleName = V.findViewById(R.id.dashboard_vehicle_name);
            // Kept in fields so the rename dialog can be pre-filled later.
            vehicleNickname = vehicleAttributes.getNickname();
            registrationNumber = vehicleAttributes.getRegistrationNumber();
            vehicleName.setText(vehicleNickname);

            ImageView imageJagTop = V.findViewById(R.id.dashboard_image_jag_top);
            // Locale.ROOT keeps the lower-casing independent of the device language, so the colour
            // names below always match; a null exterior code makes toLowerCase throw
            // NullPointerException.
            String exteriorColorCode = vehicleAttributes.getExteriorCode().toLowerCase(Locale.ROOT);
            int imageResource;
            switch (exteriorColorCode) {
                case "silver": {
                    imageResource = R.drawable.jag_top_silver;
                    break;
                }
                case "black": {
                    imageResource = R.drawable.jag_top_black;
                    break;
                }
                case "red": {
                    imageResource = R.drawable.jag_top_red;
                    break;
                }
                case "grey": {
                    imageResource = R.drawable.jag_top_grey;
                    break;
                }
                case "blue": {
                    imageResource = R.drawable.jag_top_blue;
                    break;
                }
                // An unknown colour code falls back to the white image, the same as "white".
                case "white":
                default: {
                    imageResource = R.drawable.jag_top_white;
                    break;
                }
            }
            imageJagTop.setImageResource(imageResource);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_dashboard_refresh) {
            presenter.refreshStatus(prefs.getSelectedVin());
        } else if (menuItem.getItemId() == R.id.menu_dashboard_honk) {
            // Honking needs a token first; the "HBLF" branch of onAuthTokenReceived sends the
            // request once the token arrives.
            presenter.requestToken(prefs.getSelectedVin(), prefs.getUserId(), "HBLF");
        } else if (menuItem.getItemId() == R.id.menu_vehicle_rename) {
            VehicleAttributesDialog dialog = new VehicleAttributesDialog(registrationNumber, vehicleNickname);
            // Request code 4 routes the dialog result back to this fragment.
            dialog.setRequestCodeAndTarget(4, this);
            dialog.show(Y(), "vehicle_attributes_update_dialog");
        } else if (menuItem.getItemId() == R.id.menu_dashboard_screenshot_mode) {
            // Screenshot mode only overwrites the visible position and name text, and V is used
            // here without a null check. The next status or attribute update writes the real
            // values back.
            TextView positionTextView = V.findViewById(R.id.dashboard_position_text);
            TextView vehicleName = V.findViewById(R.id.dashboard_vehicle_name);
            positionTextView.setText(a0(R.string.dashboard_screenshot_mode_redacted));
            vehicleName.setText(a0(R.string.dashboard_screenshot_mode_redacted));
        } else if (menuItem.getItemId() == R.id.menu_camper_mode) {
            long endTime = prefs.prefs.getLong("camper_mode_end_time", 0L);
            // Camper mode counts as running while its end time is in the future. In that case the
            // menu item clears it and, if preconditioning is reported active, requests an "ECC"
            // token, which takes the stop branch of the toggle in onAuthTokenReceived.
            if (endTime > System.currentTimeMillis()) {
                // Stop camper mode.
                stopCamperModeIfExpired();

                // Stop preconditioning if it is running.
                if (isPreconditioningActive()) {
                    presenter.requestToken(prefs.getSelectedVin(),
                            prefs.getUserId(), "ECC");
                }
            } else {
                // Ask for the camper mode duration.
                CamperModeDialog dialog = new CamperModeDialog();
                // Request code 3 routes the chosen duration to onModeSelected.
                dialog.setRequestCodeAndTarget(3, this);
                dialog.show(Y(), "camper_mode_dialog");
            }
        }
        // The method always returns false, even for items it handled.
        return false;
    }

    public final void logCommand(String tag, VehicleCommand command) {
        // Unlock maps to "RDU"; every other command, lock included, maps to "RDL".
        String action = command == VehicleCommand.VEHICLE_UNLOCK ? "RDU" : "RDL";
        presenter.requestPinToken(prefs.getSelectedVin(),
                prefs.getUserId(), tag, action, command);
    }
}
