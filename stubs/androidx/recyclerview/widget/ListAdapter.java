// Stand-in for AndroidX RecyclerView's ListAdapter (androidx.recyclerview:recyclerview); the work is in its short-named twin t_2.
package androidx.recyclerview.widget;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends t_2<T, VH> {

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
