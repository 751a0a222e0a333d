/*
 * A one-off calendar date, held as separate day, month and year numbers, that TimerTarget carries
 * alongside its repeating weekday schedule.
 */
package no.zenroro.wattcat.data.jlr.vehicle.departures;

import com.google.gson.annotations.SerializedName;

public class SingleDayTimer {

    @SerializedName("day")
    private final int day;

    @SerializedName("month")
    private final int month;

    @SerializedName("year")
    private final int year;

    /**
     * Arguments come in day, month, year order; no range check is made, so any int is stored as
     * given.
     */
    public SingleDayTimer(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
