// Stand-in for AndroidX RecyclerView's ListAdapter (androidx.recyclerview:recyclerview): t is its list differ, whose f is the current list.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** AsyncListDiffer: holds the current list (f) and tells the adapter what changed. */
    public static final class ListDiffer<T> {
        public List<T> f = Collections.emptyList();
        final DiffUtil.ItemCallback<T> callback;

        ListDiffer(DiffUtil.ItemCallback<T> callback) {
            this.callback = callback;
        }

        boolean sameItems(List<T> a, List<T> b) {
            if (a.size() != b.size()) return false;
            for (int i = 0; i < a.size(); i++) {
                T x = a.get(i);
                T y = b.get(i);
                if (x == null || y == null) {
                    if (x != y) return false;
                } else if (!callback.areItemsTheSame(x, y) || !callback.areContentsTheSame(x, y)) {
                    return false;
                }
            }
            return true;
        }
    }

    public final ListDiffer<T> t;
    private List<T> submitted;

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        t = new ListDiffer<>(diffCallback);
    }

    /** Takes the list at once; the same list object again changes nothing. */
    public void submitList(List<T> list) {
        // The diff runs at once on the calling thread and any change is reported as one
        // notifyDataSetChanged, while AndroidX diffs off the main thread and posts item-level
        // updates.
        if (list != null && list == submitted) return;
        submitted = list;
        List<T> old = t.f;
        // This stub copies the list, while AndroidX wraps the submitted list itself.
        t.f = list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
        if (old.isEmpty() && t.f.isEmpty()) return;
        if (old.isEmpty()) {
            notifyItemRangeInserted(0, t.f.size());
        } else if (t.f.isEmpty()) {
            notifyItemRangeRemoved(0, old.size());
        } else if (!t.sameItems(old, t.f)) {
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return t.f.get(position);
    }

    @Override
    public int getItemCount() {
        return t.f.size();
    }
}
