// Stand-in for AndroidX RecyclerView's DiffUtil (androidx.recyclerview:recyclerview): the item callback a ListAdapter compares lists with.
package androidx.recyclerview.widget;

public class DiffUtil {

    /**
     * This stub has no getChangePayload, unlike AndroidX.
     */
    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
