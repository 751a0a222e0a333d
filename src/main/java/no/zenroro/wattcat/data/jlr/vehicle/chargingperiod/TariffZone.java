package no.zenroro.wattcat.data.jlr.vehicle.chargingperiod;

import ca.b_2;

public class TariffZone {

    @b_2("bandType")
    private final String bandType;

    @b_2("zoneName")
    private final String zoneName;

    @b_2("endTime")
    private final EndTime endTime;

    public TariffZone(String bandType, String zoneName, EndTime endTime) {
        this.bandType = bandType;
        this.zoneName = zoneName;
        this.endTime = endTime;
    }

    public String getBandType() {
        return bandType;
    }

    /**
     * Returns the zone's end time.
     */
    public EndTime getTime() {
        return endTime;
    }

    public String getZoneName() {
        return zoneName;
    }

    /**
     * True only for an end time of exactly 00:00; endTime must be non-null or this throws.
     */
    public boolean isZero() {
        return (this.endTime.getHour()==0)&&(this.endTime.getMinute()==0);
    }
}
