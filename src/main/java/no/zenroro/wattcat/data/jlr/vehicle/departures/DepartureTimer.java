/*
 * Holds one parsed departure timer and orders timers by time of day, breaking ties by index, so a
 * sorted list shows them from earliest to latest.
 */
package no.zenroro.wattcat.data.jlr.vehicle.departures;

import com.google.gson.annotations.SerializedName;

/**
 * One departure timer. The natural order is by departure time of day, then by index.
 */
public class DepartureTimer implements Comparable<DepartureTimer> {

    @SerializedName("timerIndex")
    private final int timerIndex;

    @SerializedName("departureTime")
    private final DepartureTime departureTime;

    @SerializedName("timerTarget")
    private final TimerTarget timerTarget;

    @SerializedName("timerType")
    private final TimerType timerType;

    public DepartureTimer(int timerIndex, DepartureTime departureTime, TimerTarget timerTarget, TimerType timerType) {
        this.timerIndex = timerIndex;
        this.departureTime = departureTime;
        this.timerTarget = timerTarget;
        this.timerType = timerType;
    }

    public int getTimerIndex() {
        return timerIndex;
    }

    public DepartureTime getDepartureTime() {
        return departureTime;
    }

    public TimerTarget getTimerTarget() {
        return timerTarget;
    }

    /**
     * The timer type's flag says whether the timer is switched on; a timer without a type counts
     * as on.
     */
    public boolean isActive() {
        return timerType == null || timerType.getValue();
    }

    private int minuteOfDay() {
        // Gives minutes since midnight: 07:30 gives 7*60+30 = 450. A timer without a departure
        // time gives 0 and sorts as midnight.
        return departureTime == null ? 0 : departureTime.getHour() * 60 + departureTime.getMinute();
    }

    @Override
    public int compareTo(DepartureTimer other) {
        int byTime = Integer.compare(minuteOfDay(), other.minuteOfDay());
        // Timers at the same minute, say indexes 2 and 1 both at 450, come out with index 1 first;
        // equal time and equal index compare as 0.
        return byTime != 0 ? byTime : Integer.compare(timerIndex, other.timerIndex);
    }
}
