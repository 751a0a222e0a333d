package no.zenroro.wattcat.data.jlr.vehicle.departures;

import ca.b_2;

import java.util.List;

/**
 * A list of departure timers.
 */
public class DepartureTimerResponse {

    @b_2("timers")
    private List<DepartureTimer> timers;

    /**
     * Returns null when timers was never assigned.
     */
    public List<DepartureTimer> getDepartureTimers() {
        return timers;
    }
}
