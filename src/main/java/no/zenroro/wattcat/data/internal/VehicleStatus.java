/*
 * Turns a vehicle status JSON response into one flat, immutable snapshot.
 * parseStatusFromJsonResponse walks the EV status list and then the core status list, matches each
 * item's key against a fixed set of names and converts its string value into the matching field;
 * it ignores keys it does not know. Every field starts from a default of 0, false or an empty
 * string, so a key absent from the response leaves that default in place. The constructor's
 * parameters run in a different order from the field declarations, and the call at the end of the
 * parser depends on that exact positional order.
 */
package no.zenroro.wattcat.data.internal;

import java.util.Date;

import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

import util.SnackbarHelper;

public class VehicleStatus {
    /**
     * Each is read from its own key; neither is derived from the other.
     */
    public final int odometerMeters;
    public final int odometerMiles;
    public final float batteryVoltage;
    public final String tuImei;
    public final int tuBatteryState;
    public final String tuMainVersion;
    public final String tuConfigVersion;
    public final String washerFluidStatus;
    public final String brakeFluidStatus;
    public final String coolantStatus;
    public final int remainingPreconditioningRuntime;
    public final int kmToService;
    public final String batteryPreconditioningState;
    public final boolean privacyMode;
    public final boolean allDoorsLocked;
    /**
     * Derived in the parser from four window keys rather than read from a single key.
     */
    public final boolean allWindowsClosed;
    public final String preconditioningPriority;
    /**
     * Set from a stop-date key, and true only if that date was later than the parse time.
     */
    public final boolean transportMode;
    public final boolean serviceMode;
    public final double ecoModeRange;

    /**
     * Parameter order differs from field order: serviceMode and transportMode come before
     * allDoorsLocked and allWindowsClosed. Any reordering here must be mirrored at every call, or
     * booleans of the same type will silently swap.
     */
    public VehicleStatus(int odometerMeters, int odometerMiles, float batteryVoltage, String tuImei, int tuBatteryState, String tuMainVersion,
                         String tuConfigVersion, String washerFluidStatus, String brakeFluidStatus, String coolantStatus,
                         int remainingPreconditioningRuntime, int kmToService, String batteryPreconditioningState, boolean privacyMode,
                         boolean serviceMode, boolean transportMode, boolean allDoorsLocked, boolean allWindowsClosed,
                         String preconditioningPriority, double ecoModeRange) {
        this.odometerMeters = odometerMeters;
        this.odometerMiles = odometerMiles;
        this.batteryVoltage = batteryVoltage;
        this.tuImei = tuImei;
        this.tuBatteryState = tuBatteryState;
        this.tuMainVersion = tuMainVersion;
        this.tuConfigVersion = tuConfigVersion;
        this.washerFluidStatus = washerFluidStatus;
        this.brakeFluidStatus = brakeFluidStatus;
        this.coolantStatus = coolantStatus;
        this.remainingPreconditioningRuntime = remainingPreconditioningRuntime;
        this.kmToService = kmToService;
        this.batteryPreconditioningState = batteryPreconditioningState;
        this.privacyMode = privacyMode;
        this.allDoorsLocked = allDoorsLocked;
        this.allWindowsClosed = allWindowsClosed;
        this.preconditioningPriority = preconditioningPriority;
        this.transportMode = transportMode;
        this.serviceMode = serviceMode;
        this.ecoModeRange = ecoModeRange;
    }

    /**
     * Item values are strings and are converted per key. When a key repeats within a list, the
     * later item overwrites the earlier one, except for the two mode flags, which stay true once
     * set.
     */
    public static VehicleStatus parseStatusFromJsonResponse(final VehicleStatusJsonResponse response) {
        String batteryPreconditioningState = "";
        String preconditioningPriority = "";
        int remainingPreconditioningRuntime = 0;
        double ecoModeRange = 0;
        // Only the four EV keys below are read from this list; the core keys further down are
        // never looked for here, and the reverse also holds.
        for (VehicleStatusItem item : response.getVehicleStatuses().getEvStatusList()) {
            // A null key makes the switch throw NullPointerException, as does a null value in an
            // equals comparison or in a float or double parse. The catch skips just that item,
            // leaves its field at its previous value, and lets the loop continue.
            try {
                switch (item.getKey()) {
                    case "EV_PRECONDITION_REMAINING_RUNTIME_MINUTES":
                        remainingPreconditioningRuntime = Integer.parseInt(item.getValue());
                        break;
                    case "EV_BATTERY_PRECONDITIONING_STATUS":
                        batteryPreconditioningState = item.getValue();
                        break;
                    case "EV_PRECONDITION_PRIORITY_SETTING":
                        preconditioningPriority = item.getValue();
                        break;
                    // Parsed as a double and kept unrounded; rounding happens only in
                    // getEcoModeRange.
                    case "EV_RANGE_ECOx10":
                        ecoModeRange = Double.parseDouble(item.getValue());
                        break;
                }
            } catch (NullPointerException e){}
        }

        int odometerMeters = 0;
        int odometerMiles = 0;
        int tuBatteryState = 0;
        String tuImei = "";
        String tuMainVersion = "";
        String tuConfigVersion = "";
        String washerFluidStatus = "";
        String brakeFluidStatus = "";
        String coolantStatus = "";
        float batteryVoltage = 0;
        int kmToService = 0;
        boolean privacyMode = false, serviceMode = false, transportMode = false, allDoorsLocked = false;
        // Each window starts as not closed, so a window key missing from the response counts
        // against allWindowsClosed.
        boolean frontLeftWindowClosed = false, rearLeftWindowClosed = false, frontRightWindowClosed = false,
                rearRightWindowClosed = false;
        for (VehicleStatusItem item : response.getVehicleStatuses().getCoreStatusList()) {
            // Same per-item guard as in the EV loop.
            try {
                switch (item.getKey()) {
                    case "ODOMETER_METER":
                        odometerMeters = Integer.parseInt(item.getValue());
                        break;
                    case "ODOMETER_MILES":
                        odometerMiles = Integer.parseInt(item.getValue());
                        break;
                    case "BATTERY_VOLTAGE":
                        batteryVoltage = Float.parseFloat(item.getValue());
                        break;
                    case "WINDOW_FRONT_LEFT_STATUS":
                        // Exact, case-sensitive match: only the value CLOSED marks the window
                        // closed, and any other value, including lowercase closed, leaves it
                        // false.
                        frontLeftWindowClosed = item.getValue().equals("CLOSED");
                        break;
                    case "WINDOW_REAR_LEFT_STATUS":
                        rearLeftWindowClosed = item.getValue().equals("CLOSED");
                        break;
                    case "WINDOW_FRONT_RIGHT_STATUS":
                        frontRightWindowClosed = item.getValue().equals("CLOSED");
                        break;
                    case "WINDOW_REAR_RIGHT_STATUS":
                        rearRightWindowClosed = item.getValue().equals("CLOSED");
                        break;
                    case "TU_STATUS_IMEI":
                        tuImei = item.getValue();
                        break;
                    case "TU_STATUS_PRIMARY_CHARGE_PERCENT":
                        tuBatteryState = Integer.parseInt(item.getValue());
                        break;
                    case "TU_STATUS_SW_VERSION_MAIN":
                        tuMainVersion = item.getValue();
                        break;
                    case "TU_STATUS_SW_VERSION_CONFIG":
                        tuConfigVersion = item.getValue();
                        break;
                    case "WASHER_FLUID_WARN":
                        washerFluidStatus = item.getValue();
                        break;
                    case "BRAKE_FLUID_WARN":
                        brakeFluidStatus = item.getValue();
                        break;
                    case "ENG_COOLANT_LEVEL_WARN":
                        coolantStatus = item.getValue();
                        break;
                    case "PRIVACY_SWITCH":
                        // Only the exact value TRUE enables privacy mode; "true" or "1" leave it
                        // false.
                        privacyMode = item.getValue().equals("TRUE");
                        break;
                    case "EXT_KILOMETERS_TO_SERVICE":
                        kmToService = Integer.parseInt(item.getValue());
                        break;
                    case "DOOR_IS_ALL_DOORS_LOCKED":
                        allDoorsLocked = item.getValue().equals("TRUE");
                        break;
                    // A mode is active while its stop date lies in the future
                    case "TRANSPORT_MODE_STOP":
                        // Compared with the clock at parse time, so the flag does not expire on a
                        // snapshot kept past the stop date. Because after is strict, a stop time
                        // equal to now counts as inactive, and a null from parseDate leaves the
                        // flag false.
                        Date transportStop = SnackbarHelper.parseDate(item.getValue());
                        if (transportStop != null && transportStop.after(new Date()))
                            transportMode = true;
                        break;
                    case "SERVICE_MODE_STOP":
                        Date serviceStop = SnackbarHelper.parseDate(item.getValue());
                        if (serviceStop != null && serviceStop.after(new Date()))
                            serviceMode = true;
                        break;
                }
            } catch (NullPointerException e){}
        }
        // All four windows must have reported CLOSED; three CLOSED and one OPEN, or one window
        // absent, gives false.
        boolean allWindowsClosed = (frontLeftWindowClosed && rearLeftWindowClosed && frontRightWindowClosed
                && rearRightWindowClosed);
        return new VehicleStatus(odometerMeters, odometerMiles, batteryVoltage, tuImei, tuBatteryState,
                tuMainVersion, tuConfigVersion, washerFluidStatus, brakeFluidStatus, coolantStatus,
                remainingPreconditioningRuntime, kmToService, batteryPreconditioningState, privacyMode,
                serviceMode, transportMode, allDoorsLocked, allWindowsClosed, preconditioningPriority,
                ecoModeRange);
    }

    // Kilometres converted to miles
    public int getMilesToService() {
        // Math.round returns a long, which is cast back to int; e.g. 1500 km gives 932.055,
        // rounded to 932 miles, and a negative kmToService gives negative miles.
        return (int) Math.round(this.kmToService * 0.62137);
    }

    public String getBatteryPreconditioningState() {
        return batteryPreconditioningState;
    }

    public float getBatteryVoltage() {
        return batteryVoltage;
    }

    public String getBrakeFluidStatus() {
        return brakeFluidStatus;
    }

    public String getCoolantStatus() {
        return coolantStatus;
    }

    public long getEcoModeRange() {
        // Half-up rounding of the stored double, e.g. 187.5 gives 188 and 187.4 gives 187.
        return Math.round(ecoModeRange);
    }

    public int getKmToService() {
        return kmToService;
    }

    public int getOdometerMeters() {
        return odometerMeters;
    }

    public int getOdometerMiles() {
        return odometerMiles;
    }

    public String getPreconditioningPriority() {
        return preconditioningPriority;
    }

    public boolean getPrivacyMode() {
        return privacyMode;
    }

    public int getRemainingPreconditioningRuntime() {
        return remainingPreconditioningRuntime;
    }

    public boolean getServiceMode() {
        return serviceMode;
    }

    public boolean getTransportMode() {
        return transportMode;
    }

    public int getTuBatteryState() {
        return tuBatteryState;
    }

    public String getTuConfigVersion() {
        return tuConfigVersion;
    }

    public String getTuImei() {
        return tuImei;
    }

    public String getTuMainVersion() {
        return tuMainVersion;
    }

    public String getWasherFluidStatus() {
        return washerFluidStatus;
    }

    public boolean isAllDoorsLocked() {
        return allDoorsLocked;
    }

    public boolean isAllWindowsClosed() {
        return allWindowsClosed;
    }
}
