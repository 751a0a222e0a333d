/*
 * Shows a DestinationDetailFragment and titles the screen with the destination name that the
 * launching intent carries in its DESTINATION_NAME extra.
 */
package no.zenroro.wattcat.destinationdetail;

import android.os.Bundle;

import base.FragmentHostActivity;
import app.destination.DestinationDetailFragment;

import no.zenroro.wattcat.R;

public class DestinationDetailActivity extends FragmentHostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_destination_detail);
        super.onCreate(savedInstanceState);

        // Read on every creation so the title is also set after recreation; the launching intent
        // must carry extras, since getExtras() is dereferenced without a check.
        String destinationName = getIntent().getExtras().getString("DESTINATION_NAME");

        if (savedInstanceState == null) {
            showFragment(new DestinationDetailFragment());
        }
        if (E() != null) {
            E().s(destinationName);
        }
    }
}
