/*
 * Puts TripsFragment into the MainActivity layout, writing drawer-item extra 7 before the
 * superclass onCreate runs. The fragment goes to showFragment only on a fresh start, and a
 * non-null E() result gets r with base_trips, then n.
 */
package no.zenroro.wattcat.trips;

import android.os.Bundle;

import f.a_2;

import app.trips.TripsFragment;
import app.vehicle.MainActivity;

import no.zenroro.wattcat.R;

public class TripsActivity extends MainActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_trips);
        getIntent().putExtra("selected_drawer_item", 7);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new TripsFragment());
        }
        a_2 actionBar = E();
        if (actionBar != null) {
            actionBar.r(R.string.base_trips);
            actionBar.n();
        }
    }
}
