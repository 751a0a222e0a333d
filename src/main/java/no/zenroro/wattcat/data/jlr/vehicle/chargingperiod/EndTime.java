/*
 * Immutable hour-and-minute pair that Gson fills from the "hour" and "minute" JSON fields;
 * TariffZone uses it as the time a zone ends.
 */
package no.zenroro.wattcat.data.jlr.vehicle.chargingperiod;

import com.google.gson.annotations.SerializedName;

public class EndTime {

    @SerializedName("hour")
    private final int hour;

    @SerializedName("minute")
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
