/*
 * Splits vehicle status into two lists of VehicleStatusItem key-value pairs, "coreStatus" and
 * "evStatus"; a value for a given key has to be found by scanning the matching list, since no map
 * or lookup is built here.
 */
package no.zenroro.wattcat.data.jlr.vehicle.status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleStatuses {

    @SerializedName("coreStatus")
    private final List<VehicleStatusItem> coreStatus;

    @SerializedName("evStatus")
    private final List<VehicleStatusItem> evStatus;

    /**
     * Lists are stored as passed, with no copy, so later changes to them show through the getters.
     */
    public VehicleStatuses(List<VehicleStatusItem> coreStats, List<VehicleStatusItem> evStats) {
        this.coreStatus = coreStats;
        this.evStatus = evStats;
    }

    public List<VehicleStatusItem> getCoreStatusList() {
        return coreStatus;
    }

    public List<VehicleStatusItem> getEvStatusList() {
        return evStatus;
    }

}
