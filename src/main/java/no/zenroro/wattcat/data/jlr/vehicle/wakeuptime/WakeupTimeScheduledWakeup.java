/*
 * Holds the wake-up schedule as parsed from JSON and turns its four time texts into dates through
 * SnackbarHelper.parseDate. Nothing is cached, so every getter call parses its text again. Null
 * therefore cannot tell an absent key from text that parseDate could not read.
 */
package no.zenroro.wattcat.data.jlr.vehicle.wakeuptime;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import util.SnackbarHelper;

/**
 * The vehicle's wake-up schedule. Dates are kept as received and parsed on each call; an absent
 * or unreadable date gives null.
 */
public class WakeupTimeScheduledWakeup {

    @SerializedName("vehicleSleepDate")
    private final String vehicleSleepDate;

    @SerializedName("wakeupAcceptanceEnd")
    private final String wakeupAcceptanceEnd;

    @SerializedName("scheduleAcceptanceEnd")
    private final String scheduleAcceptanceEnd;

    /**
     * This is a primitive, so an absent flag reads as false.
     */
    @SerializedName("wakeupTimeSet")
    private final boolean wakeupTimeSet;

    @SerializedName("wakeupTime")
    private final String wakeupTime;

    public WakeupTimeScheduledWakeup(String vehicleSleepDate, String wakeupAcceptanceEnd, String scheduleAcceptanceEnd,
                                     boolean wakeupTimeSet, String wakeupTime) {
        this.vehicleSleepDate = vehicleSleepDate;
        this.wakeupAcceptanceEnd = wakeupAcceptanceEnd;
        this.scheduleAcceptanceEnd = scheduleAcceptanceEnd;
        this.wakeupTimeSet = wakeupTimeSet;
        this.wakeupTime = wakeupTime;
    }

    public Date getVehicleSleepDate() {
        return SnackbarHelper.parseDate(vehicleSleepDate);
    }

    public Date getWakeupAcceptanceEnd() {
        return SnackbarHelper.parseDate(wakeupAcceptanceEnd);
    }

    public Date getScheduleAcceptanceEnd() {
        return SnackbarHelper.parseDate(scheduleAcceptanceEnd);
    }

    public boolean isWakeupTimeSet() {
        return wakeupTimeSet;
    }

    /**
     * Returns whatever wakeupTime holds regardless of wakeupTimeSet, because the two are never
     * cross-checked here.
     */
    public Date getWakeupTime() {
        return SnackbarHelper.parseDate(wakeupTime);
    }
}
