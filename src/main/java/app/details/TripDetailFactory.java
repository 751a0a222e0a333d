/*
 * Reads the trip's average consumption and the "unit_distance" preference, then returns one
 * VehicleDetail with the battery icon and the consumption label. The stored value is taken as kWh
 * per 100 km; the miles branch converts it to miles per kWh.
 */
package app.details;

import android.content.Context;

import androidx.preference.PreferenceManager;

import java.util.Locale;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.internal.VehicleDetail;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripDetails;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;

/**
 * Builds the energy consumption row of a trip: kWh per 100 km, or miles per kWh when distances
 * are shown in miles. A trip without a consumption shows "-".
 */
public final class TripDetailFactory {

    /**
     * Kilometres in one international mile.
     */
    private static final double KM_PER_MILE = 1.609344;

    private TripDetailFactory() {
    }

    public static VehicleDetail consumptionDetail(TripSummary trip, Context context) {
        TripDetails details = trip.getTripDetails();
        // A trip without details is treated like a trip without a consumption.
        Double perHundredKm = details != null ? details.getAverageEnergyConsumption() : null;
        String unit = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE).getString("unit_distance", "km");
        String value;
        // Zero and negative values also show "-", which keeps the division in the miles branch
        // away from zero.
        if (perHundredKm == null || perHundredKm <= 0.0) {
            value = "-";
        } else if (unit.equals("km")) {
            // Locale.ENGLISH keeps the dot as decimal separator whatever the device locale.
            value = String.format(Locale.ENGLISH, "%.1f kWh/100 km", perHundredKm);
        } else {
            // Example: 20 kWh/100 km gives 100 / 20 = 5 km per kWh, and 5 / 1.609344 ≈ 3.1, so the
            // row shows "3.1 mi/kWh".
            value = String.format(Locale.ENGLISH, "%.1f mi/kWh", 100.0 / perHundredKm / KM_PER_MILE);
        }
        return new VehicleDetail(context.getDrawable(R.drawable.ic_battery_charging),
                context.getString(R.string.trips_consumption), value);
    }
}
