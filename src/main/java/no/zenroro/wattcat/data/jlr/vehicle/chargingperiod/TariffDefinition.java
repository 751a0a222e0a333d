package no.zenroro.wattcat.data.jlr.vehicle.chargingperiod;

import ca.b_2;

import java.util.List;

import no.zenroro.wattcat.data.jlr.vehicle.departures.RepeatScheduleTimer;

/**
 * Holds whether the tariff is on, the weekdays it repeats on and its zones; only the zones have a
 * getter.
 */
public class TariffDefinition {

    @b_2("enabled")
    private final boolean enabled;

    @b_2("repeatSchedule")
    private final RepeatScheduleTimer repeatSchedule;

    @b_2("tariffZone")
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
