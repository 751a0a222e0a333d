/*
 * Shows a RawFragment on its own screen and titles it with the raw_title string.
 */
package no.zenroro.wattcat.raw;

import android.os.Bundle;

import base.FragmentHostActivity;
import app.raw.RawFragment;

import no.zenroro.wattcat.R;

public final class RawActivity extends FragmentHostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_raw);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new RawFragment());
        }
        // The result of E() is kept in a local variable so it is fetched only once for the null
        // check and the title call.
        f.a_2 actionBar = E();
        if (actionBar != null) {
            actionBar.s(getString(R.string.raw_title));
        }
    }
}
