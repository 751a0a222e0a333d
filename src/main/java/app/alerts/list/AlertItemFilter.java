/*
 * Filter for an ItemAdapter that keeps a snapshot of the adapter's list while a constraint is
 * active, and hands the chosen list back to the adapter. performFiltering calls g on every value
 * of fastAdapter.y, records the constraint, takes the snapshot on first use and picks the list to
 * return. publishResults passes that list to the observer, to every value of fastAdapter.y, to
 * updateItems and finally to itemList.e. Both methods share originalItems, which is null whenever
 * no snapshot is held.
 */
package app.alerts.list;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ka.d_2;
import ka.j_2;
import ka.l_2;

import p.g_2;

import kotlin.jvm.internal.Intrinsics;

public final class AlertItemFilter<Model, Item extends j_2<? extends RecyclerView.d0_2>> extends Filter {

    public final ItemAdapter<Model, Item> itemAdapter;
    public CharSequence constraint;
    /**
     * Copy of itemList.f() taken at the first non-empty filter; set back to null once an empty
     * constraint has returned it.
     */
    public ArrayList originalItems;

    public AlertItemFilter(ItemAdapter<Model, Item> mItemAdapter) {
        Intrinsics.checkNotNullParameter(mItemAdapter, "mItemAdapter");
        this.itemAdapter = mItemAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // With no snapshot and a null or empty constraint, the results stay empty, and
        // publishResults then does nothing because values is null.
        if (originalItems != null || (charSequence != null && charSequence.length() != 0)) {
            ItemAdapter<Model, Item> mItemAdapter = this.itemAdapter;
            lists.MultiAdapter<Item> fastAdapter = mItemAdapter.fastAdapter;
            if (fastAdapter != null) {
                Collection<d_2<Item>> collectionValues = fastAdapter.y.values();
                Intrinsics.checkNotNullExpressionValue(collectionValues, "extensionsCache.values");
                Iterator iterator = ((g_2.e_2) collectionValues).iterator();
                while (true) {
                    g_2.a_2 valuesIterator = (g_2.a_2) iterator;
                    if (!(valuesIterator.hasNext())) {
                        break;
                    }
                    ((d_2) valuesIterator.next()).g();
                }
            }
            this.constraint = charSequence;

            ArrayList snapshot = this.originalItems;
            l_2<Item> itemList = mItemAdapter.itemList;
            // The snapshot is taken only once and kept across successive constraints, so later
            // filters do not replace the copy.
            if (snapshot == null) {
                snapshot = new ArrayList<>((Collection) itemList.f());
                this.originalItems = snapshot;
            }
            // Empty constraint: return the snapshot and drop it, so the next non-empty constraint
            // copies the list afresh.
            if (charSequence == null || charSequence.length() == 0) {
                filterResults.values = snapshot;
                filterResults.count = snapshot.size();
                this.originalItems = null;
            } else {
                // Non-empty constraint: the results carry the list returned by itemList.f()
                // itself, not a copy.
                List<Item> items = itemList.f();
                filterResults.values = items;
                filterResults.count = items.size();
            }
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Intrinsics.checkNotNullParameter(filterResults, "results");
        Object values = filterResults.values;
        // Null values means performFiltering skipped its work, so nothing is published.
        if (values != null) {
            List<? extends Item> list = (List) values;
            ItemAdapter<Model, Item> mItemAdapter = this.itemAdapter;
            if (mItemAdapter.notifyOnChange) {
                mItemAdapter.observer.s(list);
            }
            lists.MultiAdapter<Item> fastAdapter = mItemAdapter.fastAdapter;
            if (fastAdapter != null) {
                Collection<d_2<Item>> collectionValues = fastAdapter.y.values();
                Intrinsics.checkNotNullExpressionValue(collectionValues, "extensionsCache.values");
                Iterator iterator = ((g_2.e_2) collectionValues).iterator();
                while (true) {
                    g_2.a_2 valuesIterator = (g_2.a_2) iterator;
                    if (!(valuesIterator.hasNext())) {
                        break;
                    }
                    ((d_2) valuesIterator.next()).a(list);
                }
            }
            mItemAdapter.updateItems((Iterable) list);
            lists.MultiAdapter<Item> fastAdapter2 = mItemAdapter.fastAdapter;
            // Second argument for itemList.e is getPreItemCountByOrder for the adapter's own
            // constraint field, not this filter's, or 0 when fastAdapter is null.
            int order = fastAdapter2 != null ? fastAdapter2.getPreItemCountByOrder(mItemAdapter.constraint) : 0;
            mItemAdapter.itemList.e(list, order);
        }
    }
}
