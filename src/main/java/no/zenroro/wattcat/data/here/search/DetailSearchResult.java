/*
 * Top-level Gson target for a single place's detail response: name, place id, share link, location
 * and media, each exposed unchanged through a getter.
 */
package no.zenroro.wattcat.data.here.search;

import com.google.gson.annotations.SerializedName;

public class DetailSearchResult {
    @SerializedName("name")
    private final String name;
    @SerializedName("placeId")
    private final String placeId;
    /**
     * Read back through getShareUrl, not through a getter named after the field.
     */
    @SerializedName("view")
    private final String view;
    @SerializedName("location")
    private final DetailSearchLocation location;
    @SerializedName("media")
    private final DetailSearchMediaObject media;

    public DetailSearchResult(String name, String placeId, String view, DetailSearchLocation location, DetailSearchMediaObject media) {
        this.name = name;
        this.placeId = placeId;
        this.view = view;
        this.location = location;
        this.media = media;
    }

    public DetailSearchLocation getLocation() {
        return location;
    }

    public DetailSearchMediaObject getMedia() {
        return media;
    }

    public String getName() {
        return name;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * Exposes the view field under a share-oriented name; the string is returned exactly as
     * received and may be null.
     */
    public String getShareUrl() {
        return view;
    }
}
