/*
 * Holds the measured part of one trip as parsed from JSON, and turns its time texts into dates on
 * each read.
 */
package no.zenroro.wattcat.data.jlr.vehicle.trips;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import util.SnackbarHelper;

/**
 * The measured part of a trip. distance is in metres; averageEnergyConsumption in kWh per 100 km
 * and null when the trip has none.
 */
public class TripDetails {

    @SerializedName("startTime")
    String startTime;

    @SerializedName("endTime")
    String endTime;

    @SerializedName("startPosition")
    TripPosition startPosition;

    @SerializedName("endPosition")
    TripPosition endPosition;

    /**
     * Metres, as a primitive, so an absent distance reads as 0; a value of 12500 is 12.5 km.
     */
    @SerializedName("distance")
    long distance;

    @SerializedName("averageEnergyConsumption")
    Double averageEnergyConsumption;

    /**
     * Parsed again on every call; the parse result is passed on unchecked, so it may be null.
     */
    public Date getStartTime() {
        return SnackbarHelper.parseDate(startTime);
    }

    public Date getEndTime() {
        return SnackbarHelper.parseDate(endTime);
    }

    public TripPosition getStartPosition() {
        return startPosition;
    }

    public TripPosition getEndPosition() {
        return endPosition;
    }

    public long getDistance() {
        return distance;
    }

    public Double getAverageEnergyConsumption() {
        return averageEnergyConsumption;
    }
}
