package no.zenroro.wattcat.data.jlr.vehicle.chargingperiod;

import ca.b_2;

public class TariffResponse {

    @b_2("tariffSettings")
    TariffSettings tariffSettings;

    /**
     * This constructor leaves tariffSettings null until something assigns it.
     */
    public TariffResponse() {
    }

    public TariffSettings getTariffSettings() {
        return tariffSettings;
    }
}
