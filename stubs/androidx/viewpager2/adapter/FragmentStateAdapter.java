// Stand-in for AndroidX ViewPager2's FragmentStateAdapter (androidx.viewpager2:viewpager2): each page is a container into which the page's fragment is added, tagged "f" + item id.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {

    public final FragmentManager fragmentManager;

    /**
     * The lifecycle is ignored here, unlike the library, which observes it.
     */
    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment shown on the page at position. */
    public Fragment createFragment(int position) {
        // Throws unless a subclass overrides it; in the library this method is abstract.
        throw new IllegalStateException(getClass().getName() + " does not create a fragment for page " + position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(android.view.View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(container);
    }

    /** Adds the page's fragment into the holder's container once; the container must be attached. */
    @Override
    public void onBindViewHolder(FragmentViewHolder holder, int position) {
        // Fragments are only ever added, never removed or state-saved when pages go away, as the
        // library does.
        String tag = "f" + getItemId(position);
        if (fragmentManager.C(tag) != null) return;
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(holder.itemView.getId(), createFragment(position), tag, 1);
        transaction.commit();
    }

    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(FrameLayout container) {
            super(container);
        }
    }
}
