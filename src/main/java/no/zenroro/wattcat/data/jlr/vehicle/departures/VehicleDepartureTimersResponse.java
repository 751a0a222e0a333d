/*
 * Top-level wrapper for the "departureTimerSetting" object; getTimers returns that
 * DepartureTimerResponse, from which the timer list is taken.
 */
package no.zenroro.wattcat.data.jlr.vehicle.departures;

import com.google.gson.annotations.SerializedName;

public class VehicleDepartureTimersResponse {

    @SerializedName("departureTimerSetting")
    private DepartureTimerResponse departureTimerSetting;

    /**
     * Gson uses this empty constructor and then sets the field, which stays null if the key is
     * missing.
     */
    public VehicleDepartureTimersResponse() {
    }

    public DepartureTimerResponse getTimers() {
        return departureTimerSetting;
    }
}
