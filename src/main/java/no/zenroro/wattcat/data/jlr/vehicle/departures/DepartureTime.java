/*
 * Hour and minute of a departure, set by Gson from "hour" and "minute"; both read 0 when the keys
 * are absent.
 */
package no.zenroro.wattcat.data.jlr.vehicle.departures;

import com.google.gson.annotations.SerializedName;

public class DepartureTime {
    @SerializedName("hour")
    private int hour;

    @SerializedName("minute")
    private int minute;

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
