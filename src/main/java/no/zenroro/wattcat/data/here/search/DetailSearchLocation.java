package no.zenroro.wattcat.data.here.search;

import json.JsonName;

import java.util.List;

import no.zenroro.wattcat.data.here.places.PlacesAddress;

/**
 * Address and coordinates of a detailed place. Position is the raw number list as parsed; its
 * length is not checked.
 */
public class DetailSearchLocation {
    @JsonName("address")
    private final PlacesAddress address;
    @JsonName("position")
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
