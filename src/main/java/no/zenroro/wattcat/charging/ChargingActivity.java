/*
 * Opens the charging screen by placing the charging fragment in the MainActivity frame, marking
 * drawer item 4 and setting the title to base_charging.
 */
package no.zenroro.wattcat.charging;

import android.os.Bundle;

import app.vehicle.MainActivity;
import charging.ChargingFragment;

public class ChargingActivity extends MainActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(no.zenroro.wattcat.R.layout.activity_charging);

        // The extra must be in the intent before super.onCreate runs, just like in the other
        // drawer screens.
        getIntent().putExtra( "selected_drawer_item", 4 );
        super.onCreate(savedInstanceState);

        // A non-null savedInstanceState means the fragment is being restored, so a new one is
        // created only on first launch.
        if (savedInstanceState == null) {
            ChargingFragment chargingFragment = new ChargingFragment();
            showFragment(chargingFragment);
        }

        f.a_2 actionBarWrapper = E();
        if (actionBarWrapper != null) {
            actionBarWrapper.r(no.zenroro.wattcat.R.string.base_charging);
        }

        if (actionBarWrapper != null) {
            actionBarWrapper.n();
        }
    }
}
