/*
 * Top-level vehicle status reply: the core and EV status lists under "vehicleStatus", a list of
 * VehicleAlert entries and a last-updated timestamp. The timestamp is held as the raw string, and
 * getUpdateTime parses it through SnackbarHelper.parseDate on every call, so the result depends on
 * that helper's date format.
 */
package no.zenroro.wattcat.data.jlr.vehicle.status;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import no.zenroro.wattcat.data.jlr.vehicle.VehicleAlert;

import util.SnackbarHelper;

public class VehicleStatusJsonResponse {

    @SerializedName("vehicleStatus")
    private final VehicleStatuses vehicleStatus;

    @SerializedName("vehicleAlerts")
    private final List<VehicleAlert> vehicleAlerts;

    @SerializedName("lastUpdatedTime")
    private final String lastUpdatedTime;

    /**
     * The updateDate argument is stored unparsed in lastUpdatedTime and only converted when
     * getUpdateTime is called.
     */
    public VehicleStatusJsonResponse(VehicleStatuses vehicleStatuses, List<VehicleAlert> vehicleAlerts, String updateDate) {
        this.vehicleStatus = vehicleStatuses;
        this.vehicleAlerts = vehicleAlerts;
        this.lastUpdatedTime = updateDate;
    }

    public Date getUpdateTime() {
        return SnackbarHelper.parseDate(lastUpdatedTime);
    }

    public List<VehicleAlert> getVehicleAlerts() {
        return vehicleAlerts;
    }

    public VehicleStatuses getVehicleStatuses() {
        return vehicleStatus;
    }
}
