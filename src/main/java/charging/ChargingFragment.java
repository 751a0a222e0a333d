/*
 * Runs the charging screen: it wires the chips and info icons to click listeners, stores the
 * chosen maximum state of charge and schedules or cancels periodic background checks for it, and
 * renders the status the presenter delivers. m0 must run first, since it creates the controller,
 * preferences and executor that onCreateView and the other methods read. Vehicle attributes are
 * loaded in x0. showVehicleAttributes and onServiceUpdate both re-request status for the selected
 * VIN, and showVehicleStatus hands each status to the main-thread executor as a DeferredTask. The
 * charging flag is written by ChargingStateUpdater and read by JlrTokenCallback when a toggle is
 * sent.
 */
package charging;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import app.actions.CommandClickListener;
import com.xw.repo.BubbleSeekBar;

import java.util.Locale;

import app.actions.ActionClickListener;
import clicks.ActivityClickListener;
import compat.ColorResolver;
import app.core.SessionStore;
import app.dialog.InfoDialog;
import executors.TaskExecutor;
import listeners.StateListener;
import options.PromptOptions;
import prompt.ActivityResourceFinder;
import prompt.TapTargetPrompt;
import tasks.DeferredTask;
import util.StatusRefresher;
import app.vehicle.VehicleFragment;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.ServiceResponse;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleAttributesJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.timedcharging.TimedChargingActivity;

public class ChargingFragment extends VehicleFragment implements ChargingView, VehicleFragment.ServiceResponseListener {
    /**
     * Passed as the ClickDispatcher kind, where 0 selects the maximum state of charge info dialog.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in m0; JlrTokenCallback reads it back from this fragment to send the toggle request
     * through the same service.
     */
    public ChargingController chargingController;
    /**
     * Set true by ChargingStateUpdater only in its charging branch and false in every other
     * branch; JlrTokenCallback passes it to buildToggleChargingBody.
     */
    public boolean charging;
    /**
     * Created in m0 and used only by showVehicleStatus to run each status render.
     */
    public TaskExecutor mainThreadExecutor;
    /**
     * Created in m0; onCreateView reads getMaxSoc from it, so creating the view before m0 runs
     * would hit a null reference.
     */
    public SessionStore preferences;
    public StatusRefresher statusRefresher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned view is not yet added to the
        // container.
        View view = inflater.inflate(R.layout.fragment_charging, container, false);
        Chip toggleChip = view.findViewById(R.id.charging_control_toggle_chip);
        Chip logsChip = view.findViewById(R.id.charging_control_logs_chip);
        toggleChip.setOnClickListener(new CommandClickListener(2, this));
        logsChip.setOnClickListener(new ActionClickListener(1, this));
        BubbleSeekBar seekBar = view.findViewById(R.id.charging_max_soc_seek_bar);
        ImageView controlInfo = view.findViewById(R.id.charging_control_info);
        ImageView maxSocInfo = view.findViewById(R.id.charging_max_soc_info);
        controlInfo.setOnClickListener(new ActivityClickListener(2, this));
        // Kind DEFAULT_INDEX makes ClickDispatcher open the maximum state of charge info dialog
        // for this fragment.
        maxSocInfo.setOnClickListener(new ClickDispatcher(DEFAULT_INDEX, this));
        // The bar starts at the limit SessionStore reports.
        seekBar.setProgress(this.preferences.getMaxSoc());
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.k_2() {
            // A chosen level below 100 is stored and checked every 15 minutes, which schedules the
            // stop; 100 cancels the checks and any stop already scheduled.
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bar, int progress, float progressFloat) {
                // Saved with apply(), which writes asynchronously, before any work is scheduled or
                // cancelled; the value is stored even at 100.
                preferences.prefs.edit().putInt("max_soc", progress).apply();
                androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(W());
                if (progress >= 100) {
                    // Both unique works are cancelled by name, so releasing at 100 after choosing
                    // 80 removes the periodic check and any pending stop together.
                    workManager.cancelUniqueWork("maxSocCheck");
                    workManager.cancelUniqueWork("chargingStop");
                    return;
                }
                androidx.work.PeriodicWorkRequest.Builder builder = new androidx.work.PeriodicWorkRequest.Builder(
                        no.zenroro.wattcat.worker.PeriodicVehicleStatusWorker.class, 15, java.util.concurrent.TimeUnit.MINUTES);
                // Each periodic run waits for a connected network.
                builder.setConstraints(new androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build());
                // REPLACE swaps out any existing maxSocCheck, so moving from 80 to 70 leaves one
                // periodic check rather than two.
                workManager.enqueueUniquePeriodicWork("maxSocCheck", androidx.work.ExistingPeriodicWorkPolicy.REPLACE, builder.build());
            }
        });
        return view;
    }

    @Override
    public final void onServiceUpdate(final ServiceResponse serviceResponse) {
        // Hides progress and requests the status for the selected VIN again after each service
        // update.
        showProgress(false);
        this.presenter.refreshStatus(this.preferences.getSelectedVin());
    }

    /**
     * Shows a one-time prompt on the battery capacity view. It does nothing unless U(), V and W()
     * are all non-null, and nothing once low_battery_energy_warning_shown is true.
     * ChargingStateUpdater calls it when its full-charge energy check fails.
     */
    public final void showLowBatteryWarning() {
        if (U() != null && this.V != null && W() != null) {
            SharedPreferences prefs = this.preferences.prefs;
            if (!prefs.getBoolean("low_battery_energy_warning_shown", false)) {
                PromptOptions promptOptions = new TapTargetPrompt.Builder(U());
                // targetSet records whether the battery capacity view was found through the
                // activity held by the prompt's resource finder.
                promptOptions.targetSet = (promptOptions.targetView = ((ActivityResourceFinder) promptOptions.resourceFinder).activity.findViewById(R.id.charging_battery_capacity))
                        != null;
                promptOptions.primaryText = getString(R.string.charging_low_battery_energy_title);
                promptOptions.secondaryText = getString(R.string.charging_low_battery_energy);
                promptOptions.backgroundColor = ColorResolver.Colors.getColor(W(), R.color.colorAccent);
                promptOptions.stateListener = new StateListener(6);
                promptOptions.show();
                // Set only after show(), so every later call returns at the flag check.
                this.preferences.prefs.edit().putBoolean("low_battery_energy_warning_shown", true).apply();
            }
        }
    }

    /**
     * Does nothing while V is null; INVISIBLE keeps the indicator's layout space, unlike GONE.
     */
    public final void showProgress(boolean visible) {
        View view = this.V;
        if (view != null) {
            View progress = view.findViewById(R.id.charging_progress);
            if (visible) {
                progress.setVisibility(View.VISIBLE);
            } else {
                progress.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void showVehicleAttributes(VehicleAttributesJsonResponse vehicleAttributesJsonResponse) {
        super.showVehicleAttributes(vehicleAttributesJsonResponse);
        // After attributes arrive, status is requested next, so x0 leads to an attribute load
        // followed by a status refresh.
        this.presenter.refreshStatus(this.preferences.getSelectedVin());
    }

    /**
     * Returns true only for the info item; the timed charging item starts TimedChargingActivity
     * yet returns false, as does any other id.
     */
    @Override
    public final boolean v0(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.menu_charging_info) {
            if (menuItem.getItemId() != R.id.menu_charging_timed_charging) {
                return false;
            }
            startActivity(new Intent(U(), TimedChargingActivity.class), null);
            return false;
        }
        InfoDialog infoDialog = new InfoDialog(getString(R.string.charging_info_header), getString(R.string.charging_info_text));
        infoDialog.M0(3, this);
        // Shown with the tag charging_battery_info.
        infoDialog.show(Y(), "charging_battery_info");
        return true;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_charging_actions, menu);
    }

    /**
     * Sets every field the other methods read: the controller with the injected service and this
     * fragment as its view, the preferences, the executor and the refresher. Between those steps
     * it calls L0 and registers this fragment as its own service response listener.
     */
    @Override
    public final void m0(Bundle bundle) {
        super.m0(bundle);
        this.chargingController = new ChargingController(Injection.provideJlrService(W()), this);
        this.preferences = new SessionStore(W());
        L0();
        setServiceResponseListener(this);
        this.mainThreadExecutor = new TaskExecutor(0);
        this.statusRefresher = new StatusRefresher(2);
    }

    @Override
    public final void x0() {
        super.x0();
        // Loads attributes for the selected VIN with the flag false; showVehicleAttributes then
        // requests status.
        this.presenter.loadVehicleAttributes(this.preferences.getSelectedVin(), false);
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        showProgress(refreshing);
    }

    @Override
    public final void showBusy() {
        showProgress(true);
    }

    @Override
    public final void showVehicleStatus(VehicleStatusJsonResponse vehicleStatusJsonResponse) {
        super.showVehicleStatus(vehicleStatusJsonResponse);
        // Stops when f0() is false or V is null, so no render is queued without a view.
        if (!f0() || this.V == null) {
            return;
        }
        // Rendering runs later on the main-thread executor, as DeferredTask kind 7 carrying this
        // response.
        this.mainThreadExecutor.execute(new DeferredTask(this, 7, vehicleStatusJsonResponse));
    }

    /**
     * Writes "+ value/h" with English formatting, so a value of 12 becomes "+ 12/h"; does nothing
     * while V is null.
     */
    public final void showVehicleTrip(final VehicleStatusItem vehicleStatusItem) {
        View view = this.V;
        if (view != null) {
            ((TextView) view.findViewById(R.id.charging_estimated_range_per_hour)).setText(String.format(Locale.ENGLISH, "+ %s/h", vehicleStatusItem.getValue()));
        }
    }

    public final void showVehicleRange(final VehicleStatusItem vehicleStatusItem) {
        View view = this.V;
        if (view != null) {
            TextView rangeView = view.findViewById(R.id.charging_estimated_range);
            String unit = getString(R.string.dashboard_unit_km);
            // Any distance unit other than exactly "miles" keeps kilometres, so a value of 230
            // shows "230" followed by the km unit string.
            if (this.preferences.getDistanceUnit().equals("miles")) {
                unit = getString(R.string.dashboard_unit_miles);
            }
            rangeView.setText(String.format(Locale.ENGLISH, "%s %s", vehicleStatusItem.getValue(), unit));
        }
    }
}
