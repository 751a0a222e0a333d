/*
 * Hosts the HERE login form. On first creation it adds a HereLoginFragment to the contentFrame
 * container through a fragment transaction it builds by hand. It then passes the layout's toolbar
 * to G and sets the base_here_login title. The Up button finishes the activity, and every other
 * menu item goes to the base class.
 */
package no.zenroro.wattcat.herelogin;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import f.f_2;
import login.HereLoginFragment;

import no.zenroro.wattcat.R;

public class HereLoginActivity extends f_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_here_login);
        if (savedInstanceState == null) {
            androidx.fragment.app.n fragment = new HereLoginFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The BackStackRecord is built directly; doAddOp with op code 1 is the add operation,
            // with no tag, and commit() schedules it to run asynchronously.
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.contentFrame, fragment, null, 1);
            transaction.commit();
        }
        // Runs after setContentView because the toolbar view comes from this layout, and
        // findViewById would return null before it is set.
        G(findViewById(R.id.toolbar));
        if (E() != null) {
            E().m(true);
            E().s(getString(R.string.base_here_login));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up button, which finishes this activity instead of navigating
        // to a parent.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
