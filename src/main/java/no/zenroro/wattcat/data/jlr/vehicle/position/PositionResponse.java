/*
 * Wraps the "position" JSON object so Gson can parse a position reply; getPosition returns it, or
 * null if the key was absent.
 */
package no.zenroro.wattcat.data.jlr.vehicle.position;

import com.google.gson.annotations.SerializedName;

public class PositionResponse {

    @SerializedName("position")
    private final Position position;

    public PositionResponse(Position position) {
        this.position = position;
    }

    public Position getPosition() {
        return position;
    }
}
