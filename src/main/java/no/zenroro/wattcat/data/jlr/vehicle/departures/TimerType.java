package no.zenroro.wattcat.data.jlr.vehicle.departures;

import ca.b_2;

/**
 * A named boolean flag: key gives the name, value its state.
 */
public class TimerType {

    @b_2("key")
    private final String key;

    @b_2("value")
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
