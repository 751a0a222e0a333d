package no.zenroro.wattcat.data.here.search;

import json.JsonName;

/**
 * Holds the "images" object of a place's media section.
 */
public class DetailSearchMediaObject {
    @JsonName("images")
    private final DetailSearchImageObject images;

    public DetailSearchMediaObject(DetailSearchImageObject imageObject) {
        this.images = imageObject;
    }

    public DetailSearchImageObject getImages() {
        return images;
    }
}
