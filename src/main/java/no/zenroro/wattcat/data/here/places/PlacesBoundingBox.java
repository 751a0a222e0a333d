/*
 * Gson model of a rectangular area given by its top-left and bottom-right corners; places built by
 * Place.parseFromSearchResultDetail leave it null.
 */
package no.zenroro.wattcat.data.here.places;

import com.google.gson.annotations.SerializedName;

public class PlacesBoundingBox {
    @SerializedName("topLeft")
    private final PlacesBoundingBoxCorner topLeft;

    @SerializedName("bottomRight")
    private final PlacesBoundingBoxCorner bottomRight;

    /**
     * bottomRight comes first here, the reverse of the declared field order.
     */
    public PlacesBoundingBox(PlacesBoundingBoxCorner bottomRight, PlacesBoundingBoxCorner topLeft) {
        this.bottomRight = bottomRight;
        this.topLeft = topLeft;
    }

    public PlacesBoundingBoxCorner getBottomRight() {
        return bottomRight;
    }

    public PlacesBoundingBoxCorner getTopLeft() {
        return topLeft;
    }
}
