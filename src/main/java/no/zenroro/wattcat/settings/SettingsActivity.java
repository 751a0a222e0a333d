/*
 * Settings screen inside the MainActivity shell. After the base onCreate it calls drawer.e.q.f()
 * when a drawer exists, sets the base_settings title and places a SettingsFragment in
 * contentFrame.
 */
package no.zenroro.wattcat.settings;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.settings.SettingsFragment;
import app.vehicle.MainActivity;

import no.zenroro.wattcat.R;

public class SettingsActivity extends MainActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);

        super.onCreate(savedInstanceState);
        if (drawer != null) {
            drawer.e.q.f();
        }

        f.a_2 actionBar = E();
        if (actionBar != null) {
            actionBar.r(R.string.base_settings);
            actionBar.m(true);
        }

        // Op code 2 is replace, which swaps out whatever fragment is in contentFrame; it runs on
        // every creation, including after recreation.
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(R.id.contentFrame, new SettingsFragment(), null, 2);
        transaction.commit();
    }
}
