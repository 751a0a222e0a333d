package no.zenroro.wattcat.data.jlr.vehicle.departures;

import ca.b_2;

/**
 * There is no constructor or setter, so both fields stay zero unless assigned from outside.
 */
public class DepartureTime {
    @b_2("hour")
    private int hour;

    @b_2("minute")
    private int minute;

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
