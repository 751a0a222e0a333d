/*
 * Seven weekday flags telling which days a schedule repeats on, parsed from the "monday" through
 * "sunday" keys; TimerTarget and TariffDefinition both use it as their repeat schedule.
 */
package no.zenroro.wattcat.data.jlr.vehicle.departures;

import com.google.gson.annotations.SerializedName;

public class RepeatScheduleTimer {

    @SerializedName("monday")
    private final boolean monday;

    @SerializedName("tuesday")
    private final boolean tuesday;

    @SerializedName("wednesday")
    private final boolean wednesday;

    @SerializedName("thursday")
    private final boolean thursday;

    @SerializedName("friday")
    private final boolean friday;

    @SerializedName("saturday")
    private final boolean saturday;

    @SerializedName("sunday")
    private final boolean sunday;

    /**
     * Arguments run Monday first through Sunday last, so a weekday-only schedule is built as
     * (true, true, true, true, true, false, false).
     */
    public RepeatScheduleTimer(boolean monday, boolean tuesday, boolean wednesday,
                               boolean thursday, boolean friday, boolean saturday, boolean sunday) {
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
    }

    /**
     * The getters are listed alphabetically rather than in week order, so match them by day name
     * and not by position when mapping to a calendar.
     */
    public boolean isFriday() {
        return friday;
    }

    public boolean isMonday() {
        return monday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public boolean isSunday() {
        return sunday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }
}
