/*
 * Supplies the two pages of a ViewPager2 used to add a departure timer, one for a single-day timer
 * and one for a repeated timer. FragmentStateAdapter calls createFragment for each page and keeps
 * page state through the given fragment manager and lifecycle.
 */
package app.trips;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import no.zenroro.wattcat.departuresadd.RepeatedDepartureAddFragment;
import no.zenroro.wattcat.departuresadd.SingleDepartureAddFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() { return 2; }

    /** Page 0 adds a single timer, page 1 a repeated one. */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 yields the repeated page. With the count fixed at 2, only
        // position 1 reaches it.
        return position == 0 ? new SingleDepartureAddFragment() : new RepeatedDepartureAddFragment();
    }

}
