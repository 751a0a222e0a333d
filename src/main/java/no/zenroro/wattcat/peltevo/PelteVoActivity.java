/*
 * Hosts the guardian-mode screen. It adds a PelteVoFragment to contentFrame on first creation,
 * installs the layout toolbar through G and sets the base_guardian_mode title. Pressing Up
 * finishes the activity instead of moving to a parent screen.
 */
package no.zenroro.wattcat.peltevo;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import f.f_2;
import peltevo.PelteVoFragment;

import no.zenroro.wattcat.R;

public class PelteVoActivity extends f_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guardian_mode);
        // Skipped on recreation so that the fragment restored by the fragment manager is not
        // duplicated.
        if (savedInstanceState == null) {
            Fragment fragment = new PelteVoFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.contentFrame, fragment, null, 1);
            transaction.commit();
        }
        // Needs the layout set first, otherwise findViewById(R.id.toolbar) finds nothing.
        G((Toolbar) findViewById(R.id.toolbar));
        if (E() != null) {
            E().m(true);
            E().s(getString(R.string.base_guardian_mode));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up button, which closes this screen. Other items go
        // to the base class.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
