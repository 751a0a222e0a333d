package no.zenroro.wattcat.data.jlr.vehicle.status;

import ca.b_2;

/**
 * A status entry whose key and value are both kept as raw strings.
 */
public class VehicleStatusItem {

    @b_2("key")
    private final String key;

    @b_2("value")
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
