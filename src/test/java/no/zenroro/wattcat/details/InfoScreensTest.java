/*
 * Robolectric tests cover the alerts, contact info and subscriptions screens against AppTestRule's
 * server, and every test starts signed in. They check the screens' text and rows, and they count
 * paths in the request log to confirm that pull-to-refresh reloads. They also check which screen a
 * menu item starts. Before a screen opens, tests may change its inputs: the alerts test edits the
 * server's vehicle data and the last-visit preference, and the contact tests set the SIM operator
 * that picks the market.
 */
package no.zenroro.wattcat.details;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.alerts.AlertsActivity;
import no.zenroro.wattcat.contactinfo.ContactInfoActivity;
import no.zenroro.wattcat.peltevo.PelteVoActivity;
import no.zenroro.wattcat.subscriptions.SubscriptionsActivity;

import static no.zenroro.wattcat.Ui.pull;
import static no.zenroro.wattcat.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        app.signIn(context);
    }

    /**
     * Throws a NullPointerException if the holder isn't laid out yet, so callers first wait for
     * the position to exist.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the part in the request log's string form. Counts only grow, so tests compare them
     * against a value read before the action.
     */
    private int requests(String part) {
        return VehicleDetailTest.count(app.server.requests.toString(), part);
    }

    @Test
    public void alertsNewestFirstMarkThoseSinceTheLastVisit() {
        // A second alert from an hour ago; the last visit was just after the seeded one.
        JsonObject alert = new JsonObject();
        alert.addProperty("key", "WASHER_FLUID_WARN");
        alert.addProperty("value", "LOW");
        alert.addProperty("active", true);
        // Uses the same numeric-offset form as the timestamp parsed below.
        alert.addProperty("lastUpdatedTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() - 3600_000L)));
        // Appended to the first vehicle's alerts, so the screen loads both the seeded alert and
        // this one.
        app.server.data.getAsJsonArray("vehicles").get(0).getAsJsonObject().getAsJsonArray("alerts").add(alert);
        long lastVisit = util.SnackbarHelper.parseDate("2026-12-14T18:31:00+0000").getTime();
        // The last visit is stored as epoch millis under the key the screen reads and later moves
        // forward.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("last_vehicle_alerts_view", lastVisit).commit();

        AlertsActivity activity = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.alerts_list);
        AppTestRule.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Newest first: the hour-old alert comes before the seeded one.
        assertTrue(text(activity), text(activity).indexOf("WASHER_FLUID_WARN") < text(activity).indexOf("TYRE_PRESSURE_REAR_LEFT"));
        // Only the alert newer than the last visit gets the visible indicator.
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.item_alert_new_indicator).getVisibility());
        assertEquals(View.INVISIBLE, item(list, 1).findViewById(R.id.item_alert_new_indicator).getVisibility());
        // Opening the screen stores a later last-visit time.
        AppTestRule.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(context).getLong("last_vehicle_alerts_view", 0) > lastVisit);

        int statusCalls = requests("/status");
        pull(activity.findViewById(R.id.alerts_swiperefresh_layout));
        // The pull must trigger at least one more status request.
        AppTestRule.waitFor(() -> requests("/status") > statusCalls);

        shadowOf(activity).clickMenuItem(R.id.menu_alerts_guardian_mode);
        // The guardian mode menu item starts the PelteVo screen.
        assertEquals(PelteVoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private ContactInfoActivity contacts(String simOperator) {
        // The SIM operator is set before the activity is built, so the screen sees it when it
        // starts.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
        return Robolectric.buildActivity(ContactInfoActivity.class).setup().get();
    }

    @Test
    public void contactsForTheMarketOfTheSimOrTheDefault() {
        // An empty operator falls back to the default market, whose contact info path ends in 234.
        ContactInfoActivity activity = contacts("");
        AppTestRule.waitFor(() -> text(activity).contains("+44 20 7946 0200"));
        assertTrue(text(activity), text(activity).contains("help@example.com"));
        assertTrue(app.server.requests.contains("GET /if9/jlr/vehicles/" + AppTestRule.VIN + "/contactinfo/234"));

        SwipeRefreshLayout layout = activity.findViewById(R.id.contactinfo_list_layout);
        pull(layout);
        // Exactly one more contactinfo request after the pull, and the spinner has stopped.
        AppTestRule.waitFor(() -> requests("/contactinfo/") == 2 && !layout.isRefreshing());

        // A second screen with another operator shows that market's numbers.
        ContactInfoActivity norway = contacts("24201");
        AppTestRule.waitFor(() -> text(norway).contains("+47 21 00 00 20"));
    }

    @Test
    public void contactsOfAnUnservedMarketShowTheError() {
        // An operator with no served market shows the error string instead of contacts.
        ContactInfoActivity activity = contacts("31001");
        String error = activity.getString(R.string.contactinfo_error);
        AppTestRule.waitFor(() -> text(activity).contains(error));
    }

    @Test
    public void subscriptionsShowNamesStateAndExpiry() {
        SubscriptionsActivity activity = Robolectric.buildActivity(SubscriptionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.subscriptions_list);
        // Waiting for position 3 ensures all four rows are laid out before reading text and icons.
        AppTestRule.waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        String text = text(activity);
        assertTrue(text, text.contains(activity.getString(R.string.subscriptions_remote) + " "
                + activity.getString(R.string.subscriptions_remote_desc) + " D45E-REMOTE Expires Jun 30, 2027"));
        assertTrue(text, text.contains(activity.getString(R.string.subscriptions_wifi_enabled)));
        assertTrue(text, text.contains(activity.getString(R.string.subscriptions_ecall)));
        // The expected icons in row order: check, check, x, check. Each is compared by the
        // resource the drawable was created from.
        int[] icons = {R.drawable.ic_check, R.drawable.ic_check, R.drawable.ic_x, R.drawable.ic_check};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = item(list, i).findViewById(R.id.item_subscription_icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }
}
