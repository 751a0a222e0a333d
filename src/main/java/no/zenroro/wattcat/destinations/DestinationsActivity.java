/*
 * Opens the destinations list inside the MainActivity shell, marks drawer item 5 as selected and
 * sets the base_navigation string as the title.
 */
package no.zenroro.wattcat.destinations;

import app.destinations.DestinationsFragment;

import android.os.Bundle;

import app.vehicle.MainActivity;

import no.zenroro.wattcat.R;

public class DestinationsActivity extends MainActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_alerts);

        // Written onto the intent before super.onCreate, so the extra is already present while the
        // base onCreate runs.
        getIntent().putExtra("selected_drawer_item", 5);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new DestinationsFragment());
        }
        f.a_2 actionBar = E();
        if (actionBar != null) {
            actionBar.r(R.string.base_navigation);
            actionBar.n();
        }
    }
}
