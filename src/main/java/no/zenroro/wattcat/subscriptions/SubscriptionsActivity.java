/*
 * Hosts the subscriptions screen. A SubscriptionsFragment is added to contentFrame only on first
 * creation, the layout toolbar is passed to G, and the base_subscriptions title is set. Pressing
 * Up finishes the activity, and other items go to the base class.
 */
package no.zenroro.wattcat.subscriptions;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import f.f_2;
import subscriptions.SubscriptionsFragment;

import no.zenroro.wattcat.R;

public class SubscriptionsActivity extends f_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);
        // Without saved state the fragment is added with op code 1 (add) and no tag; otherwise the
        // fragment manager brings back the earlier one.
        if (savedInstanceState == null) {
            SubscriptionsFragment fragment = new SubscriptionsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.contentFrame, fragment, null, 1);
            transaction.commit();
        }
        // The toolbar is looked up only after setContentView, because the view is part of this
        // layout.
        G((Toolbar) findViewById(R.id.toolbar));
        if (E() != null) {
            E().m(true);
            E().s(getString(R.string.base_subscriptions));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up button, which finishes this activity. Other items
        // reach the base class.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
