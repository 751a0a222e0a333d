package no.zenroro.wattcat.data.jlr.vehicle.departures;

import ca.b_2;

/**
 * One flag per weekday, true when the schedule repeats on that day.
 */
public class RepeatScheduleTimer {

    @b_2("monday")
    private final boolean monday;

    @b_2("tuesday")
    private final boolean tuesday;

    @b_2("wednesday")
    private final boolean wednesday;

    @b_2("thursday")
    private final boolean thursday;

    @b_2("friday")
    private final boolean friday;

    @b_2("saturday")
    private final boolean saturday;

    @b_2("sunday")
    private final boolean sunday;

    /**
     * Arguments run Monday to Sunday; since all are booleans, a swapped pair still compiles and
     * silently shifts the schedule.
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
