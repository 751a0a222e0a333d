/*
 * Wraps the "timers" array that VehicleDepartureTimersResponse exposes through getTimers;
 * getDepartureTimers returns that list, or null when the JSON had no timers key.
 */
package no.zenroro.wattcat.data.jlr.vehicle.departures;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of departure timers.
 */
public class DepartureTimerResponse {

    @SerializedName("timers")
    private List<DepartureTimer> timers;

    public List<DepartureTimer> getDepartureTimers() {
        return timers;
    }
}
