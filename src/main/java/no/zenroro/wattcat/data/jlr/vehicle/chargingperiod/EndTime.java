package no.zenroro.wattcat.data.jlr.vehicle.chargingperiod;

import ca.b_2;

/**
 * Hour and minute are stored as given; no range check is made here.
 */
public class EndTime {

    @b_2("hour")
    private final int hour;

    @b_2("minute")
    private final int minute;

    public EndTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
