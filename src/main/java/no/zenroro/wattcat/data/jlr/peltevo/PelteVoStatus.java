/*
 * Carries the parsed Guardian Mode state and its end time; both fields are set once and never
 * change.
 */
package no.zenroro.wattcat.data.jlr.peltevo;

import com.google.gson.annotations.SerializedName;

/**
 * Guardian Mode state. An unknown or absent status reads as null.
 */
public class PelteVoStatus {

    @SerializedName("status")
    private final Status status;

    /**
     * This is a primitive, so an absent endTime reads as 0.
     */
    @SerializedName("endTime")
    private final long endTime;

    public PelteVoStatus(Status status, long endTime) {
        this.status = status;
        this.endTime = endTime;
    }

    public Status getStatus() {
        return status;
    }

    public long getEndTime() {
        return endTime;
    }
}
