/*
 * A string key with a boolean value, parsed from "key" and "value"; getValue returns the flag as
 * stored, with no lookup or check on the key.
 */
package no.zenroro.wattcat.data.jlr.vehicle.departures;

import com.google.gson.annotations.SerializedName;

public class TimerType {

    @SerializedName("key")
    private final String key;

    @SerializedName("value")
    private final boolean value;

    public TimerType(String key, boolean value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean getValue() {
        return value;
    }
}
