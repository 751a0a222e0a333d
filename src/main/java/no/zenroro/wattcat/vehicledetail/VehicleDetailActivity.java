/*
 * Puts VehicleDetailFragment into the MainActivity layout, writing drawer-item extra 2 before the
 * superclass onCreate runs. The fragment goes to showFragment only without saved state, and a
 * non-null E() result gets r with vehicle_detail_title, then n.
 */
package no.zenroro.wattcat.vehicledetail;

import android.os.Bundle;

import f.a_2;

import app.vehicle.MainActivity;
import app.vehicledetail.VehicleDetailFragment;

import no.zenroro.wattcat.R;

public class VehicleDetailActivity extends MainActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_vehicle_detail);
        getIntent().putExtra("selected_drawer_item", 2);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new VehicleDetailFragment());
        }
        a_2 actionBar = E();
        if (actionBar != null) {
            actionBar.r(R.string.vehicle_detail_title);
            actionBar.n();
        }
    }
}
