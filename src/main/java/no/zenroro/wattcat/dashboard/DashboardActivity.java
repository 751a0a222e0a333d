/*
 * Entry screen that picks a startup helper by API level and calls it before the layout is set. It
 * then marks drawer item 1, shows the dashboard fragment and sets the app name as the title.
 */
package no.zenroro.wattcat.dashboard;

import android.os.Build;
import android.os.Bundle;

import app.vehicle.MainActivity;
import app.dashboard.DashboardFragment;

public final class DashboardActivity extends MainActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // install the splash screen before the layout is set
        (Build.VERSION.SDK_INT >= 31 ? new k0.c_2(this) : new k0.d_2(this)).a();
        setContentView(no.zenroro.wattcat.R.layout.activity_dashboard);

        // Index 1 is written into the intent before super.onCreate, like the other drawer screens.
        getIntent().putExtra( "selected_drawer_item", 1 );
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            showFragment(new DashboardFragment());
        }

        f.a_2 actionBarWrapper = E();
        if (actionBarWrapper != null) {
            actionBarWrapper.r(no.zenroro.wattcat.R.string.app_name);
            actionBarWrapper.n();
        }
    }
}
