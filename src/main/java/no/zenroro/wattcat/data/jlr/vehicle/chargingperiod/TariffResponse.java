/*
 * Top-level JSON wrapper whose "tariffSettings" object Gson sets by reflection, opening the path
 * to the tariffs and their zones.
 */
package no.zenroro.wattcat.data.jlr.vehicle.chargingperiod;

import com.google.gson.annotations.SerializedName;

public class TariffResponse {

    @SerializedName("tariffSettings")
    TariffSettings tariffSettings;

    public TariffResponse() {
    }

    public TariffSettings getTariffSettings() {
        return tariffSettings;
    }
}
