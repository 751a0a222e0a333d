/*
 * Hosts TimedChargingFragment on its own screen with a toolbar, and the toolbar's home item closes
 * the activity.
 */
package no.zenroro.wattcat.timedcharging;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import f.f_2;

import app.charging.TimedChargingFragment;

import no.zenroro.wattcat.R;

public class TimedChargingActivity extends f_2 {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder);
        // The fragment is added only when there is no saved state, because on recreation the
        // FragmentManager restores the earlier fragment and adding it again would stack a second
        // copy.
        if (savedInstanceState == null) {
            TimedChargingFragment fragment = new TimedChargingFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.contentFrame, fragment, null, 1);
            transaction.commit();
        }
        G((Toolbar) findViewById(R.id.toolbar));
        if (E() != null) {
            E().m(true);
            E().s(getString(R.string.base_timed_charging));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The home item is consumed here by finishing the activity and returning true, while any
        // other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
