/*
 * One key-value pair from a vehicle status list, both kept as strings, so any number or flag in
 * value has to be parsed by whoever reads it.
 */
package no.zenroro.wattcat.data.jlr.vehicle.status;

import com.google.gson.annotations.SerializedName;

public class VehicleStatusItem {

    @SerializedName("key")
    private final String key;

    @SerializedName("value")
    private final String value;

    public VehicleStatusItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
