// Runnables told apart by kind. Case 5 shows the trip of the trip detail screen: it picks the
// trip by id from the loaded list and fills the rows (route and distance, time and duration,
// consumption) on the main thread.
package tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.details.TripDetailFactory;
import app.tripdetail.TripDetailFragment;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.internal.VehicleDetail;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;
import no.zenroro.wattcat.util.NativeUnitConverter;

/**
 * Holds an owner, a kind and a value; case 5 expects a TripDetailFragment and a List of
 * TripSummary, and any other pairing fails with a ClassCastException when the task runs.
 */
public class DispatchTask implements Runnable {

    private final Object owner;
    private final int kind;
    private final Object value;

    public DispatchTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 5: {
                TripDetailFragment fragment = (TripDetailFragment) owner;
                TripSummary trip = null;
                // Linear search by id, in which the first match wins.
                for (TripSummary candidate : (List<TripSummary>) value) {
                    if (candidate.getId() == fragment.tripId) {
                        trip = candidate;
                        break;
                    }
                }
                // An id not in the list ends the task with nothing posted and the screen
                // unchanged.
                if (trip == null) return;
                TripSummary shown = trip;
                // The search runs on the calling thread; only the view work is posted to the main
                // thread.
                new Handler(Looper.getMainLooper()).post(() -> showTrip(fragment, shown));
                break;
            }
            default:
                throw new IllegalStateException("DispatchTask case " + kind);
        }
    }

    @SuppressWarnings("unchecked")
    private static void showTrip(TripDetailFragment fragment, TripSummary trip) {
        Context context = fragment.getContext();
        // The fragment may be detached between posting and running, and then nothing is built.
        if (context == null || !fragment.isAdded()) return;
        List<VehicleDetail> rows = new ArrayList<>();
        // Each step can reach a null part of the trip; the catch keeps the rows built so far, so a
        // trip missing its end position shows no rows at all.
        try {
            String start = place(trip.getTripDetails().getStartPosition().getCity(),
                    trip.getTripDetails().getStartPosition().getRegion(), context);
            String end = place(trip.getTripDetails().getEndPosition().getCity(),
                    trip.getTripDetails().getEndPosition().getRegion(), context);
            // Identical start and end show one name, e.g. "Oslo"; otherwise the start, the
            // trips_to string and the end are joined by spaces.
            String route = start.equals(end) ? start : start + " " + context.getString(R.string.trips_to) + " " + end;
            // Converts metres to whole kilometres, rounding down: 12,999 m gives 12 km.
            long km = trip.getTripDetails().getDistance() / 1000L;
            // Any unit other than "km", including null, shows miles; DeferredTask tests for
            // "miles" instead, so an unknown setting gives miles here and kilometres there.
            boolean miles = !"km".equals(fragment.sessionStore.getDistanceUnit());
            // Converts the already truncated kilometres, so 12.9 km becomes kmToMiles(12).
            String distance = miles ? String.format(Locale.ENGLISH, "%d Mi", NativeUnitConverter.kmToMiles((int) km))
                    : String.format(Locale.ENGLISH, "%d Km", km);
            rows.add(new VehicleDetail(context.getDrawable(R.drawable.ic_navigation), route, distance));
            Date startTime = trip.getTripDetails().getStartTime();
            Date endTime = trip.getTripDetails().getEndTime();
            // The time row needs both times and is skipped otherwise, while the consumption row
            // still follows.
            if (startTime != null && endTime != null) {
                String when = DateUtils.formatDateTime(context, startTime.getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
                // Elapsed seconds are formatted by DateUtils, so 5,430 s shows as "1:30:30".
                rows.add(new VehicleDetail(context.getDrawable(R.drawable.ic_time), when,
                        DateUtils.formatElapsedTime((endTime.getTime() - startTime.getTime()) / DateUtils.SECOND_IN_MILLIS)));
            }
            rows.add(TripDetailFactory.consumptionDetail(trip, context));
        } catch (NullPointerException e) {
            // A trip without details shows the rows built so far.
        }
        // Replaces the list contents in place, so even an empty result clears the previous rows.
        fragment.detailRows.clear();
        fragment.detailRows.addAll(rows);
        fragment.detailAdapter.notifyDataSetChanged();
    }

    private static String place(String city, String region, Context context) {
        // Uses the city first, then the region, then the trips_unknown string.
        if (city != null) return city;
        if (region != null) return region;
        return context.getString(R.string.trips_unknown);
    }
}
