package no.zenroro.wattcat.data.jlr.vehicle.departures;

import ca.b_2;

public class TimerTarget {

    @b_2("singleDay")
    private SingleDayTimer singleDay;

    @b_2("repeatSchedule")
    private RepeatScheduleTimer repeatSchedule;

    /**
     * Either getter returns null when its field was never set.
     */
    public RepeatScheduleTimer getRepeatTimer() {
        return repeatSchedule;
    }

    public SingleDayTimer getSingleDayTimer() {
        return singleDay;
    }
}
