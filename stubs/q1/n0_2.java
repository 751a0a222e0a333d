// Stand-in for AndroidX recyclerview-selection's StableIdKeyProvider under its short name: the key of an item is its adapter's stable id.
package q1;

import androidx.recyclerview.widget.RecyclerView;

public class n0_2 extends u_2<Long> {
    private final RecyclerView recyclerView;

    public n0_2(RecyclerView recyclerView) {
        super(1);
        this.recyclerView = recyclerView;
    }

    @Override
    public Long getKey(int position) {
        RecyclerView.f_2 adapter = recyclerView.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) return null;
        return adapter.getItemId(position);
    }

    @Override
    public int getPosition(Long key) {
        RecyclerView.f_2 adapter = recyclerView.getAdapter();
        if (adapter == null || key == null) return -1;
        // Scans all items, bound or not; the library's provider knows only currently attached
        // rows.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemId(i) == key) return i;
        }
        return -1;
    }
}
