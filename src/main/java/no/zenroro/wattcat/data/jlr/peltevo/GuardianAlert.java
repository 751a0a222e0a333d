/*
 * Holds the latest Guardian Mode alert as parsed from JSON. A null violation time marks the empty
 * answer: isEmpty reports it, and getViolationTime maps it to the epoch.
 */
package no.zenroro.wattcat.data.jlr.peltevo;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The latest Guardian Mode violation. An answer without a violation time holds no alert.
 */
public class GuardianAlert {

    /**
     * Epoch milliseconds, kept boxed so that an absent key stays null instead of becoming 0.
     */
    @SerializedName("violationTime")
    private final Long violationTime;

    @SerializedName("alertType")
    private final String alertType;

    public GuardianAlert(Long violationTime, String alertType) {
        this.violationTime = violationTime;
        this.alertType = alertType;
    }

    public boolean isEmpty() {
        return violationTime == null;
    }

    /**
     * The epoch for an empty alert, so a caller that compares times never takes it as new.
     */
    public Date getViolationTime() {
        return new Date(violationTime != null ? violationTime : 0L);
    }
}
