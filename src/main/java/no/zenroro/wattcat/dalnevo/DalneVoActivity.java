/*
 * Shows a DalneVoFragment on its own screen and titles it with the dalnevo_title string, setting
 * the layout before the base onCreate runs.
 */
package no.zenroro.wattcat.dalnevo;

import android.os.Bundle;

import base.FragmentHostActivity;
import dalnevo.DalneVoFragment;

import no.zenroro.wattcat.R;

public class DalneVoActivity extends FragmentHostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dalnevo);
        super.onCreate(savedInstanceState);
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the old one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(new DalneVoFragment());
        }
        if (E() != null) {
            E().s(getString(R.string.dalnevo_title));
        }
    }
}
