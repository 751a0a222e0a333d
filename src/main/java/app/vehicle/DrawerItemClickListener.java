/*
 * Routes taps on navigation-drawer rows either to a screen or to logout. The activity passed in
 * supplies the drawer, which is acted on first for every tap, and the Context for each Intent.
 * Each branch compares the tapped row's id with the identifiers that MainActivity.setupDrawer
 * assigns to its drawer items, so the two lists must be changed together. An id that matches no
 * branch starts nothing.
 */
package app.vehicle;

import android.content.Intent;
import android.view.View;

import no.zenroro.wattcat.about.AboutActivity;
import no.zenroro.wattcat.alerts.AlertsActivity;
import no.zenroro.wattcat.charging.ChargingActivity;
import no.zenroro.wattcat.dashboard.DashboardActivity;
import no.zenroro.wattcat.destinations.DestinationsActivity;
import no.zenroro.wattcat.herelogin.HereLoginActivity;
import no.zenroro.wattcat.settings.SettingsActivity;
import no.zenroro.wattcat.trips.TripsActivity;
import no.zenroro.wattcat.vehicledetail.VehicleDetailActivity;
import no.zenroro.wattcat.bralerex.BraleRexActivity;

import app.core.SessionStore;
import listing.RowItem;
import navdrawer.AppSession;
import navdrawer.DrawerBuilder;

public final class DrawerItemClickListener implements AppSession.OnItemClickListener {

    /**
     * The activity that owns the drawer. Its drawer field must be built before any tap arrives,
     * because onItemClick reads it straight away.
     */
    public final MainActivity activity;

    public DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RowItem item) {
        // Close the drawer before handling the selected item
        DrawerBuilder drawerBuilder = activity.drawer.drawerBuilder;
        // This runs for every tap before any activity is started, including taps on rows that
        // match no branch below.
        drawerBuilder.getDrawerLayout().c(drawerBuilder.drawerGravity);
        // Identifiers match the drawer items created in MainActivity
        if (item.getId() == 8L) {
            Intent settingsIntent = new Intent(activity, SettingsActivity.class);
            activity.startActivity(settingsIntent);
        } else if (item.getId() == 1L) {
            Intent dashboardIntent = new Intent(activity, DashboardActivity.class);
            activity.startActivity(dashboardIntent);
        } else if (item.getId() == 2L) {
            Intent myVehicleIntent = new Intent(activity, VehicleDetailActivity.class);
            activity.startActivity(myVehicleIntent);
        } else if (item.getId() == 3L) {
            Intent myVehicleIntent = new Intent(activity, AlertsActivity.class);
            activity.startActivity(myVehicleIntent);
        } else if (item.getId() == 4L) {
            Intent chargingIntent = new Intent(activity, ChargingActivity.class);
            activity.startActivity(chargingIntent);
        } else if (item.getId() == 6L) {
            Intent wakeupIntent = new Intent(activity, BraleRexActivity.class);
            activity.startActivity(wakeupIntent);
        } else if (item.getId() == 9L) {
            Intent aboutIntent = new Intent(activity, AboutActivity.class);
            activity.startActivity(aboutIntent);
        } else if (item.getId() == 7L) {
            Intent myVehicleIntent = new Intent(activity, TripsActivity.class);
            activity.startActivity(myVehicleIntent);
        } else if (item.getId() == 10L) {
            // Id 10 is the logout action item. No screen is started here, and the rest is left to
            // SessionStore.logout.
            SessionStore session = new SessionStore(activity);
            session.logout(activity);
        } else if (item.getId() == 5L) {

            Intent hereMapIntent = new Intent(activity, HereLoginActivity.class);

            SessionStore session = new SessionStore(activity);

            // Id 5 goes to HereLoginActivity unless the session already holds a non-empty token
            // from getHereAccessToken. In that case DestinationsActivity is started instead.
            if(!session.getHereAccessToken().isEmpty()) {
                hereMapIntent = new Intent(activity, DestinationsActivity.class);
            }

            activity.startActivity(hereMapIntent);
        }
    }
}
