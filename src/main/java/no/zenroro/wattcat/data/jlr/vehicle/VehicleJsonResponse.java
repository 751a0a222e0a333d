/*
 * Wraps the vehicles array of the list answer; getVehicles hands out that same array, so changes
 * made by a caller stay visible.
 */
package no.zenroro.wattcat.data.jlr.vehicle;

import com.google.gson.annotations.SerializedName;

public class VehicleJsonResponse {

    @SerializedName("vehicles")
    private final Vehicle[] vehicles;

    public VehicleJsonResponse(Vehicle[] vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Returns null when the key was absent.
     */
    public Vehicle[] getVehicles() {
        return vehicles;
    }
}
