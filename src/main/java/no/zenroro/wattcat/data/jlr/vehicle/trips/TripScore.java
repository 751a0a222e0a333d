/*
 * A trip score paired with its status text. isValid returns true only when the status is exactly
 * VALID, case-sensitively. It expects a non-null status, since equals is called on it.
 */
package no.zenroro.wattcat.data.jlr.vehicle.trips;

import com.google.gson.annotations.SerializedName;

public class TripScore {
    @SerializedName("score")
    final Double score;
    @SerializedName("scoreStatus")
    final String scoreStatus;

    public TripScore(Double score, String scoreStatus) {
        this.score = score;
        this.scoreStatus = scoreStatus;
    }

    public Double getScore() {
        return score;
    }

    public boolean isValid() {
        return scoreStatus.equals("VALID");
    }
}
