// Stand-in for AndroidX ViewPager2 (androidx.viewpager2:viewpager2): shows one adapter page at a time; pages are created and bound when first shown and kept.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2 extends FrameLayout {

    private RecyclerView.Adapter adapter;
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private int current = -1;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            int count = adapter.getItemCount();
            if (count == 0) {
                current = -1;
                return;
            }
            show(Math.max(0, Math.min(current, count - 1)), true);
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        removeAllViews();
        pages.clear();
        current = -1;
        this.adapter = adapter;
        if (adapter == null) return;
        adapter.registerAdapterDataObserver(observer);
        if (adapter.getItemCount() > 0) show(0, true);
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the page switches at once, whereas the library animates the
     * scroll when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item != current) show(item, false);
    }

    @SuppressWarnings("unchecked")
    private void show(int position, boolean rebind) {
        RecyclerView.ViewHolder page = pages.get(position);
        if (page == null) {
            page = (RecyclerView.ViewHolder) adapter.createViewHolder(this, adapter.getItemViewType(position));
            pages.put(position, page);
            addView(page.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.bindViewHolder(page, position);
        } else if (rebind) {
            adapter.bindViewHolder(page, position);
        }
        // Every page ever shown is kept and only hidden, whereas the library recycles off-screen
        // page views.
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == position ? View.VISIBLE : View.GONE);
        }
        current = position;
    }
}
