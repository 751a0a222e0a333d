/*
 * Opens the detail view for one trip. The id arrives as the "TRIP_ID" intent extra and is passed
 * to a new TripDetailFragment as its "tripId" argument. That fragment is attached to contentFrame
 * only on a fresh start, and the toolbar's home item closes the screen.
 */
package no.zenroro.wattcat.tripdetail;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n;

import f.f_2;

import app.tripdetail.TripDetailFragment;

import no.zenroro.wattcat.R;

public class TripDetailActivity extends f_2 {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tripdetail);

        final Bundle bundle = getIntent().getExtras();
        // Bundle.getLong yields 0 when "TRIP_ID" is absent, so a caller that omits the extra gets
        // trip 0.
        final long tripId = bundle.getLong("TRIP_ID");

        // Skipped on recreation so the restored fragment, which keeps its arguments, is not added
        // twice.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putLong("tripId", tripId);
            n fragment = new TripDetailFragment();
            fragment.K0(arguments);
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.contentFrame, fragment, null, 1);
            transaction.commit();
        }

        G(findViewById(R.id.toolbar));
        if (E() != null) {
            E().m(true);
            E().s(getString(R.string.base_trip_detail));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
