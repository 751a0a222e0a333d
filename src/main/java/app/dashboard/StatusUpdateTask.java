/*
 * Mode 0 is the main refresh. It parses the charging state from the response, walks the owner's EV
 * and core status lists, and posts one UI task per recognised key. It then posts a fixed tail of
 * tasks, including a mode-1 copy of itself. A Handler runs posts in the order they were made, so
 * each tail task runs after the per-key tasks posted before it in this run. Mode 1 derives window
 * state from the same response to show or hide the close-windows chip.
 */
package app.dashboard;

import android.view.View;

import runnable.IndexedStateRunnable;
import tasks.IndexedTask;

import com.google.android.material.chip.Chip;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import chargetime.ChargeTimeRunnable;
import refresh.IndexedRunnable;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.internal.ChargingState;
import no.zenroro.wattcat.data.internal.VehicleStatus;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

/**
 * Mode 0 turns a status response into UI tasks posted to owner.mainHandler; any other mode only
 * updates the close-windows chip.
 */
public final class StatusUpdateTask implements Runnable {
    public final DashboardFragment owner;
    public final VehicleStatusJsonResponse status;

    @Override
    public final void run() {
        if (mode != 0) {
            // Windows are parsed from status itself, which is why the mode-0 run passes status
            // along when it posts this mode-1 task.
            boolean allWindowsClosed = VehicleStatus.parseStatusFromJsonResponse(status).isAllWindowsClosed();
            View view = owner.V;
            if (view != null) {
                Chip closeWindows = view.findViewById(R.id.dashboard_close_windows);
                // The chip shows only when a window is open and owner.locked is true. INVISIBLE
                // rather than GONE keeps its layout space.
                if (!allWindowsClosed && owner.locked) {
                    closeWindows.setVisibility(View.VISIBLE);
                } else {
                    closeWindows.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            ChargingState chargingState = ChargingState.parseFromStatus(status);
            // Keys are read from owner.vehicleStatuses, not from status; here status only feeds
            // ChargingState and the later mode-1 window check.
            List<VehicleStatusItem> statusList = owner.vehicleStatuses.getEvStatusList();
            for (VehicleStatusItem item : statusList) {
                switch (item.getKey()) {
                    case "EV_RANGE_ON_BATTERY_KM":
                        // Both range keys end in owner.showRange, and the distance unit preference
                        // picks which one is shown. A unit other than "km" or "miles" shows
                        // neither.
                        if (owner.prefs.getDistanceUnit().equals("km")) {
                            owner.mainHandler.post(new DrivingStateTask(owner, item, 0));
                        }
                        break;
                    case "EV_RANGE_ON_BATTERY_MILES":
                        if (owner.prefs.getDistanceUnit().equals("miles")) {
                            owner.mainHandler.post(new TyrePressureTask(owner, item, 0));
                        }
                        break;
                    case "EV_PRECONDITION_OPERATING_STATUS":
                        // OFF posts UiUpdateTask mode 2, which turns precondition off, and PRECLIM
                        // posts PositionRefreshTask mode 1, which turns it on. Other values post
                        // nothing.
                        if (item.getValue().equals("OFF"))
                            owner.mainHandler.post(new UiUpdateTask(owner, 2));
                        else if (item.getValue().equals("PRECLIM"))
                            owner.mainHandler.post(new PositionRefreshTask(owner, 1));
                        break;

                    case "EV_MINUTES_TO_FULLY_CHARGED":
                        // A non-numeric value throws NumberFormatException here, ending the run
                        // before any later posts.
                        int minutesLeft = Integer.parseInt(item.getValue());
                        Calendar calendar = Calendar.getInstance();
                        // The ETA is now plus the remaining minutes; for example, 90 at 14:00
                        // gives 15:30.
                        calendar.add(Calendar.MINUTE, minutesLeft);
                        Date eta = calendar.getTime();
                        owner.mainHandler.post(new ChargeTimeRunnable(owner, eta, chargingState, 5));

                        break;

                    case "EV_STATE_OF_CHARGE":
                        // stateOfCharge is stored before UiUpdateTask mode 0 is posted, and that
                        // task reads it from owner when it runs.
                        owner.stateOfCharge=item.getValue();
                        owner.mainHandler.post(new UiUpdateTask(owner,0));
                        break;
                }
            }

            // This is only a flag, so several ALARM_ARMED items still post the alarm task at most
            // once.
            boolean showAlarm = false;
            List<VehicleStatusItem> coreStatusList = owner.vehicleStatuses.getCoreStatusList();
            for (VehicleStatusItem item : coreStatusList) {
                switch (item.getKey()) {
                    case "TYRE_STATUS_FRONT_RIGHT":
                        owner.mainHandler.post(new IndexedTask(owner, 4, item));
                        break;
                    case "TYRE_STATUS_FRONT_LEFT":
                        owner.mainHandler.post(new TyrePressureTask(owner, item, 1));
                        break;
                    case "TYRE_STATUS_REAR_RIGHT":
                        owner.mainHandler.post(new PressureUpdateTask(owner, item, 0));
                        break;
                    case "TYRE_STATUS_REAR_LEFT":
                        owner.mainHandler.post(new dispatch.PayloadRunnable(owner, 6, item));
                        break;
                    // All four pressure keys post the same TyrePressureRunnable with 3, differing
                    // only in the item passed.
                    case "TYRE_PRESSURE_FRONT_RIGHT":
                    case "TYRE_PRESSURE_REAR_RIGHT":
                    case "TYRE_PRESSURE_FRONT_LEFT":
                    case "TYRE_PRESSURE_REAR_LEFT":
                        owner.mainHandler.post(new TyrePressureRunnable(owner, 3, item));
                        break;

                    case "DOOR_IS_ALL_DOORS_LOCKED":
                        owner.mainHandler.post(new PressureUpdateTask(owner, item, 1));
                        break;
                    case "THEFT_ALARM_STATUS":
                        if (item.getValue().equals("ALARM_ARMED"))
                            showAlarm = true;
                        break;

                    case "VEHICLE_STATE_TYPE":
                        owner.mainHandler.post(new DrivingStateTask(owner, item, 1));
                        break;
                }
            }

            owner.mainHandler.post(new charging.ChargingStateRunnable(owner, 9, chargingState));
            // This is posted after the DOOR_IS_ALL_DOORS_LOCKED task, so the chip check runs after
            // that task's setLockState call.
            owner.mainHandler.post(new StatusUpdateTask(owner, status, 1));

            if (showAlarm)
                owner.mainHandler.post(new IndexedStateRunnable(8, owner));


            owner.mainHandler.post(new UiUpdateTask(owner,1));


            owner.mainHandler.post(new PositionRefreshTask(owner, 0));
            owner.mainHandler.post(new dispatch.PayloadRunnable(owner, 7, status));
            owner.mainHandler.post(new WidgetUpdateRunnable(10, owner));
            owner.mainHandler.post(new IndexedRunnable(7, owner));
        }
    }

    /**
     * 0 selects the full refresh, and any other value selects the close-windows check only.
     */
    public final int mode;

    public StatusUpdateTask(DashboardFragment owner, VehicleStatusJsonResponse status,int mode) {
        super();
        this.mode=mode;
        this.owner = owner;
        this.status = status;
    }
}
