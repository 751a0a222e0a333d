package no.zenroro.wattcat.data.here.places;

import ca.b_2;

public class PlacesBoundingBox {
    @b_2("topLeft")
    private final PlacesBoundingBoxCorner topLeft;

    @b_2("bottomRight")
    private final PlacesBoundingBoxCorner bottomRight;

    /**
     * The constructor takes bottomRight before topLeft, the reverse of the field order.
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
