/*
 * Shows a DestinationSearchFragment on its own screen and titles it with the
 * destination_search_title string.
 */
package no.zenroro.wattcat.destinationsearch;

import android.os.Bundle;

import base.FragmentHostActivity;
import app.destination.DestinationSearchFragment;

import no.zenroro.wattcat.R;

public class DestinationSearchActivity extends FragmentHostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_destination_search);
        super.onCreate(savedInstanceState);
        // The fragment is added only when there is no saved state, so a recreated screen keeps its
        // restored fragment instead of getting a second one.
        if (savedInstanceState == null) {
            showFragment(new DestinationSearchFragment());
        }
        if (E() != null) {
            E().s(getString(R.string.destination_search_title));
        }
    }
}
