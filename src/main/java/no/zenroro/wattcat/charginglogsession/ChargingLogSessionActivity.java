/*
 * Hosts the list of charging log sessions. Unlike the drawer screens, it builds its own fragment
 * transaction to add the session fragment to contentFrame, passes the toolbar to G, and closes
 * itself when the up button is pressed.
 */
package no.zenroro.wattcat.charginglogsession;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.chargingsession.ui.ChargingLogSessionFragment;
import f.f_2;

public class ChargingLogSessionActivity extends f_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Here super.onCreate runs before setContentView, the reverse of the MainActivity screens.
        super.onCreate(savedInstanceState);
        setContentView(no.zenroro.wattcat.R.layout.activity_charging_log_sessions);

        if (savedInstanceState == null) {
            ChargingLogSessionFragment chargingLogSessionFragment = new ChargingLogSessionFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.getClass();
            // A transaction is created directly on the support fragment manager; doAddOp targets
            // contentFrame with no tag, and commit queues it.
            BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
            fragmentTransaction.doAddOp(no.zenroro.wattcat.R.id.contentFrame, chargingLogSessionFragment, null, 1);
            fragmentTransaction.commit();
        }
        final Toolbar toolbar = this.findViewById(no.zenroro.wattcat.R.id.toolbar);
        this.G(toolbar);

        if (E() != null) {
            E().m(true);
            E().s(getString(no.zenroro.wattcat.R.string.charging_log_session_title));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // The up/home item finishes this activity and returns to whichever screen started it; any
        // other item is passed to the superclass.
        if (itemId == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
