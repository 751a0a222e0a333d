/*
 * Pairs a tariff's index with its definition, read by Gson from "tariffIndex" and
 * "tariffDefinition"; TariffSettings holds a list of these, and each definition carries the
 * tariff's zones.
 */
package no.zenroro.wattcat.data.jlr.vehicle.chargingperiod;

import com.google.gson.annotations.SerializedName;

public class Tariff {

    @SerializedName("tariffIndex")
    private final int index;

    @SerializedName("tariffDefinition")
    private final TariffDefinition tariffDefinition;

    public Tariff(int index, TariffDefinition tariffDefinition) {
        this.index = index;
        this.tariffDefinition = tariffDefinition;
    }

    public int getIndex() {
        return index;
    }

    public TariffDefinition getTariffDefinition() {
        return tariffDefinition;
    }
}
