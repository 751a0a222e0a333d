/*
 * Names when a departure timer applies, as a single date, a weekly repeat schedule or neither;
 * each getter returns null when its JSON key was absent.
 */
package no.zenroro.wattcat.data.jlr.vehicle.departures;

import com.google.gson.annotations.SerializedName;

public class TimerTarget {

    @SerializedName("singleDay")
    private SingleDayTimer singleDay;

    @SerializedName("repeatSchedule")
    private RepeatScheduleTimer repeatSchedule;

    public RepeatScheduleTimer getRepeatTimer() {
        return repeatSchedule;
    }

    public SingleDayTimer getSingleDayTimer() {
        return singleDay;
    }
}
