/*
 * Shows a vehicle position on a map. The position, name and soc extras from the launching intent
 * are copied into an arguments bundle for a PositionMapFragment, which is added to contentFrame on
 * first creation. The toolbar gets the base_map title, and the Up button finishes the activity.
 */
package no.zenroro.wattcat.map;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import f.f_2;
import app.map.PositionMapFragment;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.position.Position;

public class MapActivity extends f_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        // Extras are read on every creation but used only when there is no saved state; the intent
        // must carry extras, because getExtras() is not checked for null.
        Position position = getIntent().getExtras().getParcelable("position");
        String name = getIntent().getExtras().getString("name");
        String soc = getIntent().getExtras().getString("soc");
        if (savedInstanceState == null) {
            // A fresh bundle with the same three keys, so the fragment sees the values under the
            // names it was launched with.
            Bundle arguments = new Bundle();
            arguments.putParcelable("position", position);
            arguments.putString("name", name);
            arguments.putString("soc", soc);

            Fragment fragment = new PositionMapFragment();
            // The bundle goes to K0 before the fragment is put in the transaction.
            fragment.K0(arguments);
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.contentFrame, fragment, null, 1);
            transaction.commit();
        }

        G(findViewById(R.id.toolbar));
        if (E() != null) {
            E().m(true);
            E().s(getString(R.string.base_map));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up button, which finishes the activity.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
