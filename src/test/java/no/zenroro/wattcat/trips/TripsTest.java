/*
 * Tests the trips list, its search, deletion of single rows and in batch, the trip detail map and
 * the car position map, all against the AppTestRule server. The @Before method signs in before
 * every test. Most list tests reach TripsActivity through openFromDrawer, which builds the
 * dashboard and returns the intent its drawer row starts, and then wait until the adapter holds
 * the three trips of AppTestRule.VIN. Deletions are checked on both sides: the DELETE request must
 * reach the server, and serverTrips reads the shorter list back through the app's own service.
 * Other VINs set through SessionStore give a failing load or a two-trip list.
 */
package no.zenroro.wattcat.trips;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.core.SessionStore;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.dashboard.DashboardActivity;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.vehicle.position.Position;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;
import no.zenroro.wattcat.map.MapActivity;
import no.zenroro.wattcat.tripdetail.TripDetailActivity;

import static no.zenroro.wattcat.Ui.dialog;
import static no.zenroro.wattcat.Ui.find;
import static no.zenroro.wattcat.Ui.tapTarget;
import static no.zenroro.wattcat.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * One application context serves the sign-in, the SessionStore calls and the intents built
     * below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        app.signIn(context);
    }

    /**
     * Creates the dashboard, as after sign-in, and taps the drawer row; gives the screen it starts.
     * Not resumed: its status load would start a health-status command polled after the test.
     */
    public static Intent openFromDrawer(int row) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).create().get();
        dashboard.drawer.openDrawer();
        // The row is found by its visible label, so the string id passed in must be the text the
        // drawer shows.
        tapTarget(dashboard.drawer.drawerBuilder.getRecyclerView(), dashboard.getString(row)).performClick();
        // Gives the intent the tap asked to start, or null if it started none; the caller builds
        // the real activity from it.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    private List<TripSummary> serverTrips() throws Exception {
        // Reads the trips straight from the server with the app's own service, a synchronous call,
        // so deletes are confirmed without relying on the screen.
        return Injection.provideJlrService(context).getTrips(AppTestRule.VIN).execute().body().getTrips();
    }

    private TripsActivity openTrips() {
        // Built from the drawer's intent, so the screen starts with what the dashboard passes it.
        TripsActivity activity = Robolectric.buildActivity(TripsActivity.class, openFromDrawer(R.string.base_trips)).setup().get();
        RecyclerView list = activity.findViewById(R.id.trips_list);
        // Three is the full trip count of AppTestRule.VIN; tests that delete start from it.
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 3);
        return activity;
    }

    @Test
    public void listShowsTheTripsNewestFirstAndSearchFiltersThem() {
        TripsActivity activity = openTrips();
        RecyclerView list = activity.findViewById(R.id.trips_list);
        // Row 0 is trip 501, as the click at the end of this test shows.
        String first = text(list.itemViews().get(0));
        assertTrue(first, first.contains("Oslo to Nydalen"));
        assertTrue(first, first.contains("22:30"));
        assertTrue(first, first.contains("12 Km"));
        assertTrue(first, first.contains("18.5 kWh/100 km"));
        // No city: the region names the start.
        assertTrue(text(list.itemViews().get(2)).contains("Akershus to Oslo"));

        ((EditText) activity.findViewById(R.id.trips_search)).setText("sandvika");
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(text(list.itemViews().get(0)).contains("Sandvika to Oslo"));
        ((EditText) activity.findViewById(R.id.trips_search)).setText("");
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 3);

        list.itemViews().get(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the trip as the long extra TRIP_ID; 0 is the default if it is
        // missing.
        assertEquals(501L, detail.getLongExtra("TRIP_ID", 0));
    }

    @Test
    public void loadErrorShowsTheTripsError() {
        // Load must fail for this VIN; the activity is built directly, without the drawer's
        // intent.
        new SessionStore(context).setSelectedVin("SADHA2B10X1F09999");
        TripsActivity activity = Robolectric.buildActivity(TripsActivity.class).setup().get();
        String message = activity.getString(R.string.trips_error);
        AppTestRule.waitFor(() -> text(activity.getWindow().getDecorView()).contains(message));
    }

    @Test
    public void searchPassesATripWithoutAnEndPosition() {
        new SessionStore(context).setSelectedVin("SADHA2B10L1F00002");
        TripsActivity activity = Robolectric.buildActivity(TripsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.trips_list);
        // This car has two trips; searching "bergen" must keep exactly the Bergen to Voss row.
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) activity.findViewById(R.id.trips_search)).setText("bergen");
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(text(list.itemViews().get(0)).contains("Bergen to Voss"));
    }

    @Test
    public void rowMenuAndBatchDeleteRemoveTrips() throws Exception {
        TripsActivity activity = openTrips();
        RecyclerView list = activity.findViewById(R.id.trips_list);
        // A search is on while deleting: the trip must not come back when it is cleared.
        ((EditText) activity.findViewById(R.id.trips_search)).setText("nydalen");
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A long press opens a list dialog whose entry 0 is Delete; clicking it deletes trip 501,
        // the only row left by the search.
        list.itemViews().get(0).performLongClick();
        AlertDialog menu = dialog();
        assertEquals("Delete", menu.getListView().getAdapter().getItem(0).toString());
        menu.getListView().performItemClick(null, 0, 0);
        // The request path carries the VIN and the trip id.
        AppTestRule.waitFor(() -> app.server.requests.contains("DELETE /if9/jlr/vehicles/" + AppTestRule.VIN + "/trips/501"));
        ((EditText) activity.findViewById(R.id.trips_search)).setText("");
        // Two rows after clearing shows that 501 stays gone from the unfiltered list, and the
        // server holds two trips as well.
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, serverTrips().size());

        shadowOf(activity).clickMenuItem(R.id.menu_trips_batch_delete);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months count from zero, so month 11 is the twelfth month.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2026, 11, 11);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the date opens a second dialog; waiting until the latest dialog is no longer
        // the picker ensures the batch dialog is read.
        AppTestRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != picker);
        AlertDialog batch = ShadowAlertDialog.getLatestAlertDialog();
        // The count shows that one trip is on the chosen side of the date.
        assertEquals("1", ((TextView) batch.findViewById(R.id.trip_batch_delete_count)).getText().toString());
        // The before and after chips exclude each other: choosing after unchecks before, and trip
        // 502 is then the one deleted.
        batch.findViewById(R.id.trips_batch_delete_after_chip).performClick();
        assertFalse(((android.widget.Checkable) batch.findViewById(R.id.trips_batch_delete_before_chip)).isChecked());
        batch.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestRule.waitFor(() -> app.server.requests.contains("DELETE /if9/jlr/vehicles/" + AppTestRule.VIN + "/trips/502"));
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Only trip 503 is left on the server.
        assertEquals(503L, serverTrips().get(0).getId());
    }

    @Test
    public void detailShowsTheTripAndItsRoute() {
        Intent intent = new Intent(context, TripDetailActivity.class).putExtra("TRIP_ID", 501L);
        TripDetailActivity activity = Robolectric.buildActivity(TripDetailActivity.class, intent).setup().get();
        MapView map = find(activity.findViewById(R.id.tripdetail_map), MapView.class);
        // Waits until the route is drawn: it has three points, is drawn in the accent colour, and
        // its first marker is checked against fixed coordinates.
        AppTestRule.waitFor(() -> !map.lines.isEmpty());
        assertEquals(3, map.lines.get(0).points.size());
        assertEquals(context.getColor(R.color.colorAccent), map.lines.get(0).color);
        assertEquals(new LatLng(59.94, 10.72), map.markers.get(0).latLng);
        String rows = text(activity.findViewById(R.id.tripdetails_list));
        assertTrue(rows, rows.contains("Oslo to Nydalen") && rows.contains("12 Km") && rows.contains("22:30"));
        // The route comes from its own request under the trip's path.
        assertTrue(app.server.requests.contains("GET /if9/jlr/vehicles/" + AppTestRule.VIN + "/trips/501/route"));
    }

    @Test
    public void positionMapMarksTheCarAndShowsMyLocationOnceAllowed() {
        // Both location permissions are granted before the activity starts, since the wait below
        // needs my-location turned on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(context, MapActivity.class)
                .putExtra("position", new Position(59.9139f, 10.7522f, "2026-12-15T08:00:00+0000"))
                .putExtra("name", "Blue Cat").putExtra("soc", "76");
        Activity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        MapView map = find(activity.findViewById(R.id.map), MapView.class);
        AppTestRule.waitFor(() -> !map.markers.isEmpty() && map.myLocationEnabled);
        assertEquals("Blue Cat", map.markers.get(0).getTitle());
        // The snippet joins the charging title and the soc extra, so "76" becomes " @ 76 %".
        assertEquals(activity.getString(R.string.charging_battery_title) + " @ 76 %", map.markers.get(0).getSnippet());
        // The float 59.9139f does not hold the value exactly as a double, hence the 1e-4
        // tolerance.
        assertEquals(59.9139, map.markers.get(0).latLng.latitude, 1e-4);
    }
}
