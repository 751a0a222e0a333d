// Tasks told apart by kind: case 4 colours the front-right tyre, case 5 loads the saved places,
// case 6 is the lock reminder.
package tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import app.core.AppNotification;
import app.core.SessionStore;
import app.dashboard.DashboardFragment;
import app.destinations.DestinationsFragment;
import app.destinations.PlacesPresenter;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.dashboard.DashboardActivity;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.here.places.Place;
import no.zenroro.wattcat.data.here.places.PlacesResponse;
import no.zenroro.wattcat.data.internal.VehicleStatus;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.receivers.ActivityTransitionReceiver;

/**
 * Holds an owner, a kind and a value; each case casts both to its own types. Case 4 touches a
 * view, while cases 5 and 6 make blocking network calls.
 */
public class IndexedTask implements Runnable {

    /** Places asked for per page. */
    private static final int PAGE_SIZE = 100;

    private final Object owner;
    private final int kind;
    private final Object value;

    public IndexedTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                // Posted on the dashboard's main handler for TYRE_STATUS_FRONT_RIGHT.
                DashboardFragment dashboard = (DashboardFragment) owner;
                // Passes the item's raw value text, along with the front-right pressure view id,
                // to the dashboard's colouring method.
                dashboard.setStatusTextColor(((VehicleStatusItem) value).getValue(), R.id.dashboard_pressure_front_right);
                break;
            }
            case 5: {
                // Blocking calls: they leave the main thread if the presenter's executor runs there.
                Runnable load = () -> loadPlaces((PlacesPresenter) owner, (String) value);
                // On any other thread the load runs inline and blocks the caller until the result
                // is posted.
                if (Looper.myLooper() == Looper.getMainLooper()) new Thread(load, "places").start();
                else load.run();
                break;
            }
            case 6:
                remindToLock((ActivityTransitionReceiver) owner, (Context) value);
                break;
            default:
                throw new IllegalStateException("IndexedTask case " + kind);
        }
    }

    /** Fetches every page off the main thread, then shows the places on the main thread. */
    private static void loadPlaces(PlacesPresenter presenter, String userId) {
        List<Place> places = new ArrayList<>();
        // Without a HERE user there is no account to read places from.
        if (!userId.isEmpty()) {
            try {
                int start = 0;
                while (true) {
                    // Each page asks for up to 100 places, starting at offset start.
                    retrofit2.Response<PlacesResponse> response = presenter.placesService.getDestinations("", start, PAGE_SIZE).execute();
                    PlacesResponse page = response.body();
                    // A non-200 reply or a missing page ends paging and keeps the pages already
                    // collected.
                    if (response.code() != HttpURLConnection.HTTP_OK || page == null || page.getPlaces() == null) break;
                    places.addAll(page.getPlaces());
                    // The offset advances by what actually arrived, not by PAGE_SIZE, so places
                    // from a short page are not skipped over.
                    start += page.getPlaces().size();
                    // Also stops on an empty page, so a total larger than the real count cannot
                    // loop forever. A total of 230 gives pages of 100, 100 and 30, then stops at
                    // start 230.
                    if (page.getPlaces().isEmpty() || start >= page.getTotalCount()) break;
                }
            } catch (IOException e) {
                // Shows what arrived before the failure.
            }
        }
        // All view work is posted to the main thread; places is not touched on this thread after
        // posting.
        new Handler(Looper.getMainLooper()).post(() -> {
            DestinationsFragment fragment = (DestinationsFragment) presenter.view;
            // With no binding the spinner is left alone, but the list is still submitted to the
            // adapter.
            if (fragment.binding != null) {
                SwipeRefreshLayout refresh = fragment.binding.swipeRefresh;
                refresh.setRefreshing(false);
            }
            fragment.adapter.submitList(places);
        });
    }

    /** Runs off the main thread after the user left the vehicle: warns when it is not locked. */
    private static void remindToLock(ActivityTransitionReceiver receiver, Context context) {
        SessionStore store = new SessionStore(context);
        String vin = store.getSelectedVin();
        // No selected vehicle means no request and no notification.
        if (vin == null || vin.isEmpty()) return;
        VehicleStatusJsonResponse status;
        try {
            retrofit2.Response<VehicleStatusJsonResponse> response = Injection.provideJlrService(context).getVehicleStatus(vin).execute();
            // A non-200 reply, an empty body or an IOException ends the method quietly, so a
            // failed check never warns.
            if (response.code() != HttpURLConnection.HTTP_OK || response.body() == null) return;
            status = response.body();
        } catch (IOException e) {
            return;
        }
        // Notifies only when the parsed status says that not all doors are locked.
        if (VehicleStatus.parseStatusFromJsonResponse(status).isAllDoorsLocked()) return;
        // The strings are resolved on this thread; only posting the notification goes through the
        // receiver's handler.
        String title = context.getString(R.string.dashboard_vehicle_unlocked_title);
        String text = context.getString(R.string.dashboard_vehicle_is_unlocked);
        receiver.transitionHandler.post(() -> AppNotification.postNotification(title, text, context, DashboardActivity.class));
    }
}
