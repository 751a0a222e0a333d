package app.tripdetail;

import java.util.Comparator;

import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;

/** Orders trips by average energy consumption, highest first. */
public final class TripEnergyComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        TripSummary summary = (TripSummary) first;
        TripSummary other = (TripSummary) second;
        // Reversed comparison puts higher averages first; a trip that lacks details or an average
        // comes after one that has it.
        return summary.getTripDetails() != null && other.getTripDetails() != null
                && summary.getTripDetails().getAverageEnergyConsumption() != null
                && other.getTripDetails().getAverageEnergyConsumption() != null
                ? other.getTripDetails().getAverageEnergyConsumption()
                .compareTo(summary.getTripDetails().getAverageEnergyConsumption())
                : Boolean.compare(summary.getTripDetails() == null || summary.getTripDetails().getAverageEnergyConsumption() == null,
                        other.getTripDetails() == null || other.getTripDetails().getAverageEnergyConsumption() == null);
    }
}
