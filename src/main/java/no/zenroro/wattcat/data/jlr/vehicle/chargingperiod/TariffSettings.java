package no.zenroro.wattcat.data.jlr.vehicle.chargingperiod;

import ca.b_2;

import java.util.List;

public class TariffSettings {

    @b_2("tariffs")
    private final List<Tariff> tariffs;

    /**
     * The tariff list is kept as passed in, not copied.
     */
    public TariffSettings(List<Tariff> tariffs) {
        this.tariffs = tariffs;
    }

    public List<Tariff> getTariffs() {
        return tariffs;
    }
}
