package no.zenroro.wattcat.data.jlr.peltevo;

import ca.b_2;

/**
 * Guardian Mode state. An unknown or absent status reads as null.
 */
public class PelteVoStatus {

    @b_2("status")
    private final Status status;

    @b_2("endTime")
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
