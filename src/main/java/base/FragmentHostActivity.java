/*
 * onCreate prepares the toolbar after the superclass has set up the activity; showFragment puts
 * one fragment into the container, and the home menu item finishes the activity rather than moving
 * to another screen.
 */
package base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.n;

import no.zenroro.wattcat.R;

/**
 * A plain screen that shows one fragment in contentFrame under a toolbar with an Up arrow.
 * Subclasses set their layout before calling onCreate, then add their fragment with showFragment.
 */
public class FragmentHostActivity extends AppCompatBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // A layout without a toolbar view skips setToolbar rather than failing.
        if (toolbar != null) {
            setToolbar(toolbar);
        }
        // E() is checked for null before m(true) is called on it.
        if (E() != null) {
            E().m(true);
        }
    }

    /** Adds the fragment into contentFrame and commits at once. */
    public final void showFragment(n fragment) {
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        // The fragment is added without a tag, so it cannot be looked up again by tag.
        transaction.doAddOp(R.id.contentFrame, fragment, null, 1);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item finishes the activity and reports the item as handled; every other
            // item goes to the superclass.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
