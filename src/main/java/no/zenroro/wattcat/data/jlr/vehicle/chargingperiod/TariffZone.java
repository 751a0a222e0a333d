/*
 * One band of a tariff's day, with its band type, zone name and the time it ends; isZero tells
 * whether that end time is 00:00.
 */
package no.zenroro.wattcat.data.jlr.vehicle.chargingperiod;

import com.google.gson.annotations.SerializedName;

public class TariffZone {

    @SerializedName("bandType")
    private final String bandType;

    @SerializedName("zoneName")
    private final String zoneName;

    @SerializedName("endTime")
    private final EndTime endTime;

    public TariffZone(String bandType, String zoneName, EndTime endTime) {
        this.bandType = bandType;
        this.zoneName = zoneName;
        this.endTime = endTime;
    }

    public String getBandType() {
        return bandType;
    }

    public EndTime getTime() {
        return endTime;
    }

    public String getZoneName() {
        return zoneName;
    }

    /**
     * True only when both hour and minute are 0, as in an end time of 0:00; throws
     * NullPointerException if endTime was missing from the JSON.
     */
    public boolean isZero() {
        return (this.endTime.getHour()==0)&&(this.endTime.getMinute()==0);
    }
}
