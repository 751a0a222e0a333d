/*
 * Latitude and longitude limits of a trip route, read by Gson from the maxLatitude, maxLongitude,
 * minLatitude and minLongitude keys. The fields are boxed Doubles and stay null when a key is
 * missing, so check them before unboxing.
 */
package no.zenroro.wattcat.data.jlr.vehicle.trips;

import com.google.gson.annotations.SerializedName;

public class BoundingBox {

    @SerializedName("maxLatitude")
    Double maxLat;

    @SerializedName("maxLongitude")
    Double maxLong;

    @SerializedName("minLatitude")
    Double minLat;

    @SerializedName("minLongitude")
    Double minLong;

    public Double getMaxLat() {
        return maxLat;
    }

    public Double getMaxLong() {
        return maxLong;
    }

    public Double getMinLat() {
        return minLat;
    }

    public Double getMinLong() {
        return minLong;
    }

}
