/*
 * Holds the list of tariffs found under the "tariffSettings" key, reached from TariffResponse and
 * leading on to each Tariff's definition.
 */
package no.zenroro.wattcat.data.jlr.vehicle.chargingperiod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TariffSettings {

    @SerializedName("tariffs")
    private final List<Tariff> tariffs;

    public TariffSettings(List<Tariff> tariffs) {
        this.tariffs = tariffs;
    }

    public List<Tariff> getTariffs() {
        return tariffs;
    }
}
