// Stand-in for AndroidX recyclerview-selection's tracker-to-adapter bridge under its short name: when an item's selection changes, its row is rebound.
package q1;

import androidx.recyclerview.widget.RecyclerView;

public class k_2<K> {

    /** The runner (the list's post) is not needed: the row is rebound at once. */
    public k_2(Object runner, u_2<K> keyProvider, f_2<K> tracker, RecyclerView.f_2 adapter) {
        tracker.b.add(new m0_2.b_2() {
            @Override
            @SuppressWarnings("unchecked")
            public void a(Object key) {
                int position = keyProvider.getPosition((K) key);
                if (position >= 0 && position < adapter.getItemCount()) adapter.notifyItemChanged(position, "Selection-Changed");
            }
        });
    }
}
