package no.zenroro.wattcat.data.jlr.vehicle.departures;

import ca.b_2;

/**
 * A single date split into day, month and year, stored without validation or normalisation.
 */
public class SingleDayTimer {

    @b_2("day")
    private final int day;

    @b_2("month")
    private final int month;

    @b_2("year")
    private final int year;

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
