/*
 * Route data of a trip. Gson fills both the bounding box and the waypoint count, but only the box
 * has a getter.
 */
package no.zenroro.wattcat.data.jlr.vehicle.trips;

import com.google.gson.annotations.SerializedName;

public class RouteDetails {

    @SerializedName("boundingBox")
    BoundingBox boundingBox;

    @SerializedName("totalWaypoints")
    int totalWaypoints;


    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

}
