/*
 * Gson-mapped location block of a place detail, pairing a PlacesAddress with the raw position
 * array.
 */
package no.zenroro.wattcat.data.here.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import no.zenroro.wattcat.data.here.places.PlacesAddress;

public class DetailSearchLocation {
    @SerializedName("address")
    private final PlacesAddress address;
    /**
     * Kept as the raw JSON number list; nothing here checks its size or the order of the
     * coordinates.
     */
    @SerializedName("position")
    private final List<Double> position;

    public DetailSearchLocation(PlacesAddress address, List<Double> position) {
        this.address = address;
        this.position = position;
    }

    public PlacesAddress getAddress() {
        return address;
    }

    public List<Double> getPosition() {
        return position;
    }
}
