/*
 * One click listener class serves two unrelated screens. id picks the branch, and rcv and obj are
 * cast to the types that branch expects, so a mismatch throws ClassCastException on click. Branch
 * 0 opens the destination detail screen for a place search result. Every other id submits the form
 * that matches the selected departure tab.
 */
package app.trips;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import no.zenroro.wattcat.data.here.places.Place;
import no.zenroro.wattcat.departuresadd.BaseDepartureAddFragment;
import no.zenroro.wattcat.departuresadd.RepeatedDepartureAddFragment;
import no.zenroro.wattcat.departuresadd.SingleDepartureAddFragment;
import no.zenroro.wattcat.destinationdetail.DestinationDetailActivity;

import app.departureadd.DepartureAddFragment;
import app.destinations.DestinationsFragment;

/**
 * Click listener shared by the place search list and the departure add screen.
 */
public final class PlaceAndDepartureClickListener implements View.OnClickListener {
    /**
     * The meaning of rcv and obj depends on id. With 0 they are a PlaceSearchAdapter and a Place.
     * With any other value they are a DepartureAddFragment and its TabLayout.
     */
    public final Object rcv;
    public final Object obj;
    public final int id;

    public PlaceAndDepartureClickListener(Object receiver, int id, Object obj) {
        rcv = receiver;
        this.id = id;
        this.obj = obj;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0: {
                // The local rcv shadows the field with its cast value, so the rest of the branch
                // reads the typed adapter.
                final PlaceSearchAdapter rcv = (PlaceSearchAdapter) this.rcv;
                Place place = (Place) obj;
                // The adapter's listener must hold a DestinationsFragment, or this cast throws.
                DestinationsFragment fragment = (DestinationsFragment) rcv.listener.fragment;

                // Open the detail screen for the selected place.
                Intent intent = new Intent(fragment.U(), DestinationDetailActivity.class);
                // The place's name and id are passed as the extras of the detail screen.
                intent.putExtra("DESTINATION_NAME", place.getName());
                intent.putExtra("DESTINATION_ID", place.getId());
                // Both extras use literal keys, so the detail screen must read them under exactly
                // these strings. The null Bundle means no launch options.
                fragment.startActivity(intent, null);
                break;
            }
            default: {
                final DepartureAddFragment rcv = (DepartureAddFragment) this.rcv;
                TabLayout tabLayout = (TabLayout) this.obj;

                // Submit the add fragment that belongs to the selected tab.
                List<Fragment> fragments = rcv.V().c.h();
                // Tab 0 maps to the single-day form and tab 1 to the repeated form. Every matching
                // fragment in the list is submitted, and any other tab position submits nothing.
                for(Fragment fragment : fragments) {
                    // The selected position is read again for each fragment. For example, with tab
                    // 1 selected and fragments [Single, Repeated], only the
                    // RepeatedDepartureAddFragment gets submit().
                    if((tabLayout.getSelectedTabPosition() == 0 && fragment instanceof SingleDepartureAddFragment) ||
                            (tabLayout.getSelectedTabPosition() == 1 && fragment instanceof RepeatedDepartureAddFragment)) {
                        // The cast assumes both matched types extend BaseDepartureAddFragment.
                        BaseDepartureAddFragment baseDepartureAddFragment = (BaseDepartureAddFragment) fragment;
                        baseDepartureAddFragment.submit();
                    }
                }
                break;
            }
        }
    }
}
