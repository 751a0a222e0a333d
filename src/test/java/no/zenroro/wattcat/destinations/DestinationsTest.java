/*
 * Robolectric tests drive the destination screens against the fake server held by AppTestRule.
 * They cover the HERE sign-in, listing and filtering saved places, searching for a place and
 * saving it, and showing, editing and deleting one on the detail screen. Most tests first call
 * signInBoth, so the car session and the HERE token are both stored before any activity starts.
 * Each test builds an activity and acts on its views. It then waits with AppTestRule.waitFor for
 * the asynchronous answer before checking the screen text, the server's request log or what
 * savedPlaces reads back. Writes made during a test are seen by later reads in the same test.
 */
package no.zenroro.wattcat.destinations;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.SessionStore;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.here.places.Place;
import no.zenroro.wattcat.destinationdetail.DestinationDetailActivity;
import no.zenroro.wattcat.destinationsearch.DestinationSearchActivity;
import no.zenroro.wattcat.herelogin.HereLoginActivity;
import no.zenroro.wattcat.trips.TripsTest;

import static no.zenroro.wattcat.Ui.find;
import static no.zenroro.wattcat.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DestinationsTest {

    /**
     * The rule supplies signIn, the fake server with its request log and data, and waitFor, which
     * every test here relies on.
     */
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * The application context from Robolectric, used for the session, preferences and system
     * services outside any activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Signs in to the car account and to HERE, as the HERE sign-in screen leaves it. */
    private void signInBoth() throws Exception {
        // The car account comes first, and the HERE token is then added to the same SessionStore.
        app.signIn(context);
        // The password-grant body uses the rule's email and the one password the server accepts;
        // the first test shows "wrong" is refused.
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("grantType", "password");
        body.addProperty("email", AppTestRule.EMAIL);
        body.addProperty("password", "here-pass");
        // execute() calls the auth service synchronously, and its body is stored as a successful
        // login would store it, so later HERE service calls find the token.
        new SessionStore(context).saveHereAuth(Injection.provideHereAuthService().authenticateUser(body).execute().body(), AppTestRule.EMAIL);
    }

    /**
     * Waits for the text to appear anywhere in the activity's view text. On timeout it rethrows
     * waitFor's AssertionError with the current screen text appended, so a failure shows what was
     * on screen instead.
     */
    private static void waitForText(Activity activity, String text) {
        try {
            AppTestRule.waitFor(() -> text(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on the screen: " + text(activity), e);
        }
    }

    /**
     * Gson turns the Place list back into a tree, so tests read fields by name and places by index
     * in server order. Two places are seeded, so the first place added sits at index 2.
     */
    private JsonArray savedPlaces() throws Exception {
        // Read through the server as the app would, with the stored HERE token.
        return new com.google.gson.Gson().toJsonTree(Injection.provideHerePlacesService(context)
                .getDestinations("", 0, 100).execute().body().getPlaces()).getAsJsonArray();
    }

    @Test
    public void hereSignInStoresTheAccountAndOpensTheDestinations() throws Exception {
        // Only the car account is signed in, so the drawer entry must lead to the HERE login
        // instead of the destinations.
        app.signIn(context);
        Intent start = TripsTest.openFromDrawer(R.string.base_navigation);
        assertEquals(HereLoginActivity.class.getName(), start.getComponent().getClassName());
        HereLoginActivity activity = Robolectric.buildActivity(HereLoginActivity.class, start).setup().get();
        ((EditText) activity.findViewById(R.id.here_login_username)).setText("driver@example.com");
        ((EditText) activity.findViewById(R.id.here_login_password)).setText("wrong");
        // A wrong password must show the auth error and leave the stored HERE token empty.
        activity.findViewById(R.id.here_login_submit).performClick();
        waitForText(activity, activity.getString(R.string.login_error_auth));
        assertTrue(new SessionStore(activity).getHereAccessToken().isEmpty());

        ((EditText) activity.findViewById(R.id.here_login_password)).setText("here-pass");
        activity.findViewById(R.id.here_login_submit).performClick();
        // A good login finishes the login screen after starting the destinations list.
        AppTestRule.waitFor(activity::isFinishing);
        assertEquals(DestinationsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SessionStore session = new SessionStore(activity);
        assertFalse(session.getHereAccessToken().isEmpty());
        // The email and user id are stored encrypted under these preference keys, so decrypting
        // them checks what was saved; HERE-77 is the id the test server returns.
        assertEquals(AppTestRule.EMAIL, session.decrypt(session.prefs.getString("here_email", "")));
        assertEquals("HERE-77", session.decrypt(session.prefs.getString("here_user_id", "")));
    }

    @Test
    public void savedPlacesShowFilterAndOpen() throws Exception {
        signInBoth();
        // With both sessions stored, the same drawer entry goes straight to the list.
        Intent start = TripsTest.openFromDrawer(R.string.base_navigation);
        assertEquals(DestinationsActivity.class.getName(), start.getComponent().getClassName());
        DestinationsActivity activity = Robolectric.buildActivity(DestinationsActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.destinations_list);
        // The list fills asynchronously with the two seeded places.
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(text(activity).contains("Home"));
        assertTrue(text(activity).contains("Dronning Mauds gate 10, 0250 Oslo"));

        // The favorites chip leaves one row and drops Office.
        activity.findViewById(R.id.destinations_filter_chip_favorites).performClick();
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(text(activity).contains("Office"));
        // Switching back to all restores both rows, so the click below hits Home in the first row.
        activity.findViewById(R.id.destinations_filter_chip_all).performClick();
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Clicking a row passes the place's name and id to the detail screen as extras.
        list.itemViews().get(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DestinationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Home", detail.getStringExtra("DESTINATION_NAME"));
        assertEquals("p-home", detail.getStringExtra("DESTINATION_ID"));

        // Focusing the input opens the search screen rather than letting the user type in place.
        activity.findViewById(R.id.destinations_input).requestFocus();
        assertEquals(DestinationSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchPicksAPlaceAndSavesIt() throws Exception {
        signInBoth();
        // Granting the permission and setting a last known GPS fix gives the search a device
        // position, and suggestion distances are measured from it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.9139);
        here.setLongitude(10.7522);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        DestinationSearchActivity activity = Robolectric.buildActivity(DestinationSearchActivity.class).setup().get();
        // The map view appears asynchronously; waiting for it keeps the marker check below from
        // racing.
        AppTestRule.waitFor(() -> find(activity.findViewById(R.id.destination_search_map), MapView.class) != null);

        AutoCompleteTextView input = activity.findViewById(R.id.destination_search_input);
        input.setText("fjord");
        // The adapter is set only once the autosuggest answer has arrived.
        AppTestRule.waitFor(() -> input.getAdapter() != null);
        assertTrue(app.server.requests.contains("GET /places/v1/autosuggest/"));
        // The result without a vicinity is dropped; the other is 6.2 km from the device.
        assertEquals(1, input.getAdapter().getCount());
        // Builds the row straight from the adapter, parented to the input's parent, so its text
        // can be read without showing a dropdown.
        android.view.View row = input.getAdapter().getView(0, null, (android.view.ViewGroup) input.getParent());
        // Whitespace is collapsed, so line breaks between the name, address and distance don't
        // affect the match.
        assertEquals("Fjord Charging Hub Strandveien 50 1366 Lysaker 6.3 km", text(row).replaceAll("\\s+", " ").trim());
        // In miles the 6256 m are 3.9 mi, not the whole 6 km's 4.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putString("unit_distance", "miles").commit();
        // Passing the old row as convertView rebinds it, and the bind reads the unit preference
        // again without a new adapter.
        row = input.getAdapter().getView(0, row, (android.view.ViewGroup) input.getParent());
        assertTrue(text(row), text(row).contains("3.9 mi"));

        input.performCompletion();
        // performCompletion alone doesn't pick, so the listener is called directly with position
        // 0, the only suggestion.
        input.getOnItemClickListener().onItemClick(null, input, 0, 0);
        EditText name = activity.findViewById(R.id.destination_search_name);
        // Picking fetches the place details, which fill the name field and put one marker on the
        // map.
        AppTestRule.waitFor(() -> "Fjord Charging Hub".equals(name.getText().toString()));
        assertEquals(1, find(activity.findViewById(R.id.destination_search_map), MapView.class).markers.size());

        name.setText("");
        // An empty name must block saving, so no POST may reach the server.
        activity.findViewById(R.id.destination_search_destination_submit).performClick();
        assertFalse(app.server.requests.contains("POST /scbe/v20/myCarPlace"));

        name.setText("Fjord hub");
        ((CheckBox) activity.findViewById(R.id.destination_search_favorite_checkbox)).setChecked(true);
        activity.findViewById(R.id.destination_search_destination_submit).performClick();
        waitForText(activity, activity.getString(R.string.destination_search_destination_added));
        AppTestRule.waitFor(activity::isFinishing);
        // The new place is appended after the two seeded ones; the checked box is stored as
        // favoritePlaceId FAV.
        JsonObject saved = savedPlaces().get(2).getAsJsonObject();
        assertEquals("Fjord hub", saved.get("name").getAsString());
        assertEquals("FAV", saved.get("favoritePlaceId").getAsString());
    }

    @Test
    public void detailShowsThePlaceEditsAndDeletesIt() throws Exception {
        signInBoth();
        Intent intent = new Intent(context, DestinationDetailActivity.class)
                .putExtra("DESTINATION_NAME", "Office").putExtra("DESTINATION_ID", "p-work");
        // The detail screen opens straight from an intent carrying Office's id, and its address
        // comes from the server.
        DestinationDetailActivity activity = Robolectric.buildActivity(DestinationDetailActivity.class, intent).setup().get();
        waitForText(activity, "Dronning Mauds gate 10, 0250 Oslo");
        assertTrue(text(activity).contains(activity.getString(R.string.destination_detail_frequency)));
        // The place has a position, so the map shows one marker.
        assertEquals(1, find(activity.findViewById(R.id.destinationdetail_map), MapView.class).markers.size());

        // The edit menu opens a dialog, which is taken from the shadow as the latest one.
        shadowOf(activity).clickMenuItem(R.id.menu_destination_detail_edit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_destination_edit_name)).setText("Work");
        ((CheckBox) dialog.findViewById(R.id.dialog_destination_edit_favorite_checkbox)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Saving sends a PUT for the place, and the screen then reloads it, which makes the second
        // GET.
        AppTestRule.waitFor(() -> app.server.requests.contains("PUT /scbe/v20/myCarPlace/p-work"));
        AppTestRule.waitFor(() -> app.server.requests.stream().filter("GET /scbe/v20/myCarPlace/p-work"::equals).count() == 2);
        // p-work is the second seeded place, so the edit shows at index 1.
        JsonObject edited = savedPlaces().get(1).getAsJsonObject();
        assertEquals("Work", edited.get("name").getAsString());
        assertEquals("FAV", edited.get("favoritePlaceId").getAsString());

        shadowOf(activity).clickMenuItem(R.id.menu_destination_detail_delete);
        // Deleting finishes the screen and leaves one place on the server.
        AppTestRule.waitFor(activity::isFinishing);
        assertEquals(1, savedPlaces().size());
    }

    @Test
    public void searchLeftBeforeTheDetailAnswerStaysClosed() throws Exception {
        signInBoth();
        ActivityController<DestinationSearchActivity> controller = Robolectric.buildActivity(DestinationSearchActivity.class).setup();
        AutoCompleteTextView input = controller.get().findViewById(R.id.destination_search_input);
        input.setText("fjord");
        AppTestRule.waitFor(() -> input.getAdapter() != null);
        // Holding the server object's lock is what holds the answer. The item click and the whole
        // pause, stop and destroy chain both run before the request can be served.
        synchronized (app.server) {
            // The server holds the detail answer until the user has left the screen.
            input.getOnItemClickListener().onItemClick(null, input, 0, 0);
            controller.pause().stop().destroy();
        }
        // Once the lock is released, the detail request reaches the server's log.
        AppTestRule.waitFor(() -> app.server.requests.contains("GET /places/v1/places/here-fjord"));
        // The late answer waits for the main looper.
        Thread.sleep(300);
        // Idling runs the late callback; the test fails only if handling it after the screen is
        // gone throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailOpenedWithoutAnIdSendsNothing() throws Exception {
        signInBoth();
        Intent intent = new Intent(context, DestinationDetailActivity.class).putExtra("DESTINATION_NAME", "Office");
        DestinationDetailActivity activity = Robolectric.buildActivity(DestinationDetailActivity.class, intent).setup().get();
        // Without DESTINATION_ID the delete has no place to address, so no place request may be
        // sent.
        shadowOf(activity).clickMenuItem(R.id.menu_destination_detail_delete);
        assertFalse(app.server.requests.stream().anyMatch(request -> request.contains("/scbe/v20/myCarPlace/")));
    }

    @Test
    public void detailShowsAPlaceWithoutAPosition() throws Exception {
        signInBoth();
        // A place with an address but no position is written over p-work, so the detail screen
        // loads it.
        Place office = new com.google.gson.Gson().fromJson("{\"id\": \"p-work\", \"name\": \"Office\","
                + " \"location\": {\"address\": {\"text\": \"Dronning Mauds gate 10, 0250 Oslo\"}}}", Place.class);
        Injection.provideHerePlacesService(context).editDestination("p-work", office).execute();
        Intent intent = new Intent(context, DestinationDetailActivity.class)
                .putExtra("DESTINATION_NAME", "Office").putExtra("DESTINATION_ID", "p-work");
        DestinationDetailActivity activity = Robolectric.buildActivity(DestinationDetailActivity.class, intent).setup().get();
        waitForText(activity, "Dronning Mauds gate 10, 0250 Oslo");
        // With no position the map gets no marker, while the address still shows.
        assertEquals(0, find(activity.findViewById(R.id.destinationdetail_map), MapView.class).markers.size());
    }
}
