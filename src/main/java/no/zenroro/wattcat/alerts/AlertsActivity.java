/*
 * Opens the alerts screen by putting the alerts fragment into the shared MainActivity frame and
 * setting the title to base_alerts.
 */
package no.zenroro.wattcat.alerts;

import android.os.Bundle;

import app.alerts.ui.AlertsFragment;
import app.vehicle.MainActivity;

public final class AlertsActivity extends MainActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(no.zenroro.wattcat.R.layout.activity_alerts);

        // The drawer index 3 is written into the launching intent before super.onCreate, so the
        // extra is already present when the superclass runs.
        getIntent().putExtra( "selected_drawer_item", 3 );
        super.onCreate(savedInstanceState);

        // Only a fresh start adds the fragment; after recreation the fragment manager restores it,
        // and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(new AlertsFragment());
        }

        f.a_2 actionBarWrapper = E();
        if (actionBarWrapper != null) {
            actionBarWrapper.r(no.zenroro.wattcat.R.string.base_alerts);
        }
        if (actionBarWrapper != null) {
            actionBarWrapper.n();
        }
    }
}
