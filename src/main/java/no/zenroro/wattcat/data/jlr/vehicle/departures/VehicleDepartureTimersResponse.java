package no.zenroro.wattcat.data.jlr.vehicle.departures;

import ca.b_2;

public class VehicleDepartureTimersResponse {

    @b_2("departureTimerSetting")
    private DepartureTimerResponse departureTimerSetting;

    public VehicleDepartureTimersResponse() {
    }

    /**
     * Returns the setting object that holds the timer list, not the list itself.
     */
    public DepartureTimerResponse getTimers() {
        return departureTimerSetting;
    }
}
