/*
 * Puts BraleRexFragment into the MainActivity layout. The layout and the drawer-item extra 6 are
 * set before the superclass onCreate runs. The fragment goes to showFragment only on a fresh
 * start, and a non-null E() result gets r with base_wakeup_time, then n.
 */
package no.zenroro.wattcat.bralerex;

import android.os.Bundle;

import f.a_2;

import app.vehicle.MainActivity;
import app.bralerex.BraleRexFragment;

import no.zenroro.wattcat.R;

public class BraleRexActivity extends MainActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_bralerex);
        getIntent().putExtra("selected_drawer_item", 6);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new BraleRexFragment());
        }
        a_2 actionBar = E();
        if (actionBar != null) {
            actionBar.r(R.string.base_wakeup_time);
            actionBar.n();
        }
    }
}
