/*
 * Describes one tariff: whether it is enabled, which weekdays it repeats on, and its list of
 * TariffZone entries, each ending at an EndTime.
 */
package no.zenroro.wattcat.data.jlr.vehicle.chargingperiod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import no.zenroro.wattcat.data.jlr.vehicle.departures.RepeatScheduleTimer;

public class TariffDefinition {

    /**
     * Only the zone list has a getter, so the enabled flag and the repeat schedule are kept as
     * parsed but cannot be read through this class.
     */
    @SerializedName("enabled")
    private final boolean enabled;

    @SerializedName("repeatSchedule")
    private final RepeatScheduleTimer repeatSchedule;

    @SerializedName("tariffZone")
    private final List<TariffZone> tariffZones;

    public TariffDefinition(boolean enabled, RepeatScheduleTimer repeatSchedule, List<TariffZone> tariffZones) {
        this.enabled = enabled;
        this.repeatSchedule = repeatSchedule;
        this.tariffZones = tariffZones;
    }

    public List<TariffZone> getTariffZones() {
        return tariffZones;
    }
}
