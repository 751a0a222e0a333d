/*
 * On first creation, adds a DeparturesFragment to the content frame. It then passes the toolbar to
 * G and, if E() returns an object, calls it with true and the departures title string. Choosing
 * home closes the activity.
 */
package no.zenroro.wattcat.departures;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import departures.DeparturesFragment;

import f.f_2;

import no.zenroro.wattcat.R;

/**
 * The activity showing the departure timers.
 */
public class DeparturesActivity extends f_2 {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_departures);

        // Skipped when state is being restored, because the fragment manager brings back the
        // fragment that was already added. Adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // Display the fragment as the main content.
            final DeparturesFragment fragment = new DeparturesFragment();
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // Opcode 1 adds the fragment to the container
            transaction.doAddOp(R.id.contentFrame, fragment, null, 1);
            // commit schedules the transaction; it does not run it at once.
            transaction.commit();
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        G(toolbar);

        if (E() != null) {
            E().m(true);
            E().s(getString(R.string.base_departures));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {

        // The toolbar's home button is handled by closing this activity; no parent screen is
        // started.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
