// Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview): a scrolling list that creates and binds a holder for every adapter item and lays the rows out vertically (a grid in rows of spanCount).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Every item keeps a bound view for as long as it is in the adapter, and every structural change
 * rebuilds all rows. AndroidX's RecyclerView lays out and binds only the items on screen, recycles
 * the rest as they scroll away, and animates changes.
 */
public class RecyclerView extends ScrollView {

    public static final int NO_POSITION = -1;

    /** Item touch listeners, asked in order before the list handles a touch. */
    public final ArrayList<r_2> H = new ArrayList<>();

    private final LinearLayout rows;
    private final ArrayList<d0_2> holders = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private f_2 adapter;
    private LayoutManager layoutManager;
    private r_2 intercepting;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            int end = Math.min(positionStart + itemCount, adapter.getItemCount());
            for (int i = positionStart; i < end; i++) {
                if (i >= holders.size() || holders.get(i).itemViewType != adapter.getItemViewType(i)) {
                    populate();
                    return;
                }
            }
            // The payload is dropped, because holders are rebound with an empty payload list.
            // AndroidX passes the payloads given to notifyItemChanged on to onBindViewHolder.
            for (int i = positionStart; i < end; i++) adapter.bindViewHolder(holders.get(i), i);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(f_2 adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.p(observer);
        populate();
    }

    public f_2 getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    /**
     * This call is ignored here, while AndroidX uses the flag to skip a relayout when adapter
     * changes leave the list's size unchanged.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** addItemDecoration. */
    public void k(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    /** Recreates the rows: every item gets a holder (reused by view type) and is bound. */
    @SuppressWarnings("unchecked")
    private void populate() {
        SparseArray<ArrayDeque<d0_2>> pool = new SparseArray<>();
        for (d0_2 holder : holders) {
            // A holder left out of the new rows has no adapter position.
            holder.position = NO_POSITION;
            ArrayDeque<d0_2> free = pool.get(holder.itemViewType);
            if (free == null) pool.put(holder.itemViewType, free = new ArrayDeque<>());
            free.add(holder);
            ViewGroup parent = (ViewGroup) holder.itemView.getParent();
            if (parent != null) parent.removeView(holder.itemView);
        }
        holders.clear();
        rows.removeAllViews();
        if (adapter == null || layoutManager == null) return;
        int span = layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1;
        LinearLayout row = null;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ArrayDeque<d0_2> free = pool.get(type);
            d0_2 holder = free != null && !free.isEmpty() ? free.poll() : adapter.createViewHolder(this, type);
            holders.add(holder);
            adapter.bindViewHolder(holder, position);
            View item = holder.itemView;
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            if (span == 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        lp != null ? lp.height : LayoutParams.WRAP_CONTENT);
                copyMargins(lp, params);
                rows.addView(item, params);
                continue;
            }
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    lp != null ? lp.height : LayoutParams.WRAP_CONTENT, 1f);
            copyMargins(lp, params);
            row.addView(item, params);
        }
        if (row != null) {
            for (int i = row.getChildCount(); i < span; i++) {
                row.addView(new Space(getContext()), new LinearLayout.LayoutParams(0, 0, 1f));
            }
        }
    }

    private static void copyMargins(ViewGroup.LayoutParams from, LinearLayout.LayoutParams to) {
        if (from instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) from;
            to.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
    }

    /** The holder whose item view is, or contains, the given view. */
    public d0_2 getChildViewHolder(View child) {
        // This stub walks up from any descendant and gives null for a view it does not know, while
        // AndroidX accepts only a direct child and otherwise throws IllegalArgumentException.
        for (View v = child; v != null && v != this; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            for (d0_2 holder : holders) {
                if (holder.itemView == v) return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        d0_2 holder = getChildViewHolder(child);
        return holder != null ? holder.position : -1;
    }

    public d0_2 findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** The item view under a point given in this view's coordinates. */
    public View findChildViewUnder(float x, float y) {
        Rect rect = new Rect();
        for (d0_2 holder : holders) {
            itemRect(holder.itemView, rect);
            rect.offset(-getScrollX(), -getScrollY());
            if (rect.contains((int) x, (int) y)) return holder.itemView;
        }
        return null;
    }

    /** The bounds of an item view in the list's content coordinates. */
    public void itemRect(View item, Rect out) {
        int left = 0;
        int top = 0;
        for (View v = item; v != null && v != this; v = (View) v.getParent()) {
            left += v.getLeft();
            top += v.getTop();
        }
        out.set(left, top, left + item.getWidth(), top + item.getHeight());
    }

    public List<View> itemViews() {
        ArrayList<View> views = new ArrayList<>();
        for (d0_2 holder : holders) views.add(holder.itemView);
        return views;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Only onDrawOver runs here, so a decoration's getItemOffsets and onDraw have no effect,
        // unlike in AndroidX.
        for (ItemDecoration decoration : decorations) decoration.onDrawOver(canvas, this);
    }

    private boolean dispatchToItemTouchListeners(MotionEvent e) {
        int action = e.getActionMasked();
        if (intercepting != null) {
            intercepting.b(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) intercepting = null;
            return true;
        }
        for (r_2 listener : new ArrayList<>(H)) {
            if (listener.a(this, e)) {
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) intercepting = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (dispatchToItemTouchListeners(e)) return true;
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchToItemTouchListeners(e)) return true;
        return super.onTouchEvent(e);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (r_2 listener : H) listener.c(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    /** Item touch listener: a = onInterceptTouchEvent, b = onTouchEvent, c = onRequestDisallowInterceptTouchEvent. */
    public interface r_2 {
        boolean a(RecyclerView recyclerView, MotionEvent e);

        void b(RecyclerView recyclerView, MotionEvent e);

        void c(boolean disallowIntercept);
    }

    /** ViewHolder under its short name: the item view and its adapter position (c()). */
    public abstract static class d0_2 {
        public final View itemView;
        /** itemView under its short name. */
        public final View q;
        int position = -1;
        int itemViewType;

        public d0_2(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
            this.q = itemView;
        }

        /** The adapter position. */
        public final int c() {
            return position;
        }
    }

    public abstract static class ViewHolder extends d0_2 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Adapter under its short name: f() = notifyDataSetChanged, p(observer) = registerAdapterDataObserver. */
    public abstract static class f_2<VH extends d0_2> {
        /** The observers. */
        public final AdapterDataObservable q = new AdapterDataObservable();
        /** The state restoration policy. */
        public a_2 s = StateRestorationPolicy.ALLOW;

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        /**
         * The flag is ignored here, while AndroidX records it and throws IllegalStateException if
         * observers are already registered.
         */
        public void setHasStableIds(boolean hasStableIds) {
        }

        /** registerAdapterDataObserver. */
        public void p(AdapterDataObserver observer) {
            q.observers.add(observer);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            p(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            q.observers.remove(observer);
        }

        public void setStateRestorationPolicy(a_2 policy) {
            s = policy;
            q.g();
        }

        /** notifyDataSetChanged. */
        public final void f() {
            q.notifyChanged();
        }

        public final void notifyDataSetChanged() {
            q.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            q.notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            q.notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            q.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            q.notifyItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            q.notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            q.notifyItemRangeRemoved(positionStart, itemCount);
        }

        /** StateRestorationPolicy under its short name. */
        public interface a_2 {
            StateRestorationPolicy ALLOW = StateRestorationPolicy.ALLOW;
            StateRestorationPolicy PREVENT_WHEN_EMPTY = StateRestorationPolicy.PREVENT_WHEN_EMPTY;
            StateRestorationPolicy PREVENT = StateRestorationPolicy.PREVENT;
        }

        public enum StateRestorationPolicy implements a_2 {
            ALLOW, PREVENT_WHEN_EMPTY, PREVENT
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends f_2<VH> {
        @Override
        public abstract void onBindViewHolder(VH holder, int position);
    }

    public static class AdapterDataObservable {
        final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public void notifyChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(positionStart, itemCount, payload);
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeInserted(positionStart, itemCount);
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(positionStart, itemCount);
        }

        /** notifyStateRestorationPolicyChanged. */
        public void g() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onStateRestorationPolicyChanged();
        }
    }

    /** Told of adapter changes; structural changes default to onChanged. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        /**
         * These defaults fall back to onChanged in this stub, while AndroidX's range callbacks do
         * nothing by default.
         */
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        public void onStateRestorationPolicyChanged() {
        }
    }

    /**
     * This class is empty: populate only needs a non-null manager and reads GridLayoutManager's
     * spanCount. AndroidX's layout managers measure and place the items themselves.
     */
    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        /** Draws over the items, in the list's content coordinates. */
        public void onDrawOver(Canvas canvas, RecyclerView parent) {
        }
    }
}
