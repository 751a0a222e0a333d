// Stand-in for FastAdapter (com.mikepenz:fastadapter) under the name the drawer code uses: a RecyclerView adapter over several item adapters in order.
package lists;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.ItemSparseArray;
import ka.c_2;
import ka.d_2;
import ka.f_2;
import ka.j_2;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MultiAdapter<Item extends j_2> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnClickListener<Item extends j_2> {
        boolean onClick(View view, c_2<Item> adapter, Item item, int position);
    }

    /** The extensions, by class. */
    public final p.h_2<Class<?>, d_2<Item>> y = new p.h_2<>();
    final ArrayList<c_2<Item>> adapters = new ArrayList<>();
    final ItemSparseArray typeInstances = new ItemSparseArray();
    public OnClickListener<Item> onClickListener;

    public MultiAdapter<Item> addAdapter(c_2<Item> adapter) {
        adapter.setOrder(adapters.size());
        adapters.add(adapter);
        adapter.setFastAdapter(this);
        for (Item item : adapter.getAdapterItems()) registerTypeInstance(item);
        notifyDataSetChanged();
        return this;
    }

    public void addExtension(d_2<Item> extension) {
        y.put(extension.getClass(), extension);
    }

    public void registerTypeInstance(Item item) {
        if (typeInstances.items.indexOfKey(item.e()) < 0) typeInstances.items.put(item.e(), item);
    }

    /** The number of items in the adapters before the one at order. */
    public int getPreItemCountByOrder(int order) {
        int count = 0;
        for (c_2<Item> adapter : adapters) {
            if (adapter.getOrder() >= order) break;
            count += adapter.getAdapterItemCount();
        }
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (c_2<Item> adapter : adapters) count += adapter.getAdapterItemCount();
        return count;
    }

    public c_2<Item> getAdapter(int position) {
        for (c_2<Item> adapter : adapters) {
            if (position < adapter.getAdapterItemCount()) return adapter;
            position -= adapter.getAdapterItemCount();
        }
        return null;
    }

    public Item getItem(int position) {
        for (c_2<Item> adapter : adapters) {
            if (position < adapter.getAdapterItemCount()) return adapter.getAdapterItem(position);
            position -= adapter.getAdapterItemCount();
        }
        return null;
    }

    /** The global position of the item with the identifier, or -1. */
    public int getPosition(long identifier) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).b() == identifier) return i;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).e();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).b();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Item prototype = (Item) typeInstances.items.get(viewType);
        if (prototype == null) {
            for (int i = 0; i < getItemCount() && prototype == null; i++) {
                if (getItem(i).e() == viewType) prototype = getItem(i);
            }
        }
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) ((f_2) prototype).getViewHolder(parent);
        // Only the plain click listener runs, and only for enabled items; extensions in y and long
        // clicks get no events, whereas FastAdapter passes clicks to its extensions and event
        // hooks.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.c();
            Item item = position >= 0 && position < getItemCount() ? getItem(position) : null;
            if (item != null && item.isEnabled() && onClickListener != null) {
                onClickListener.onClick(v, getAdapter(position), item, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getItem(position).bindView(holder);
    }

    /** Calls the predicate for each item with its global position, until it returns true. */
    public boolean recursive(qa.a_2 predicate) {
        for (int position = 0; position < getItemCount(); position++) {
            if (predicate.a(getAdapter(position), getItem(position), position)) return true;
        }
        return false;
    }

    public void notifyAdapterItemRangeChanged(int position, int count, Object payload) {
        notifyItemRangeChanged(position, count, payload);
    }

    public void notifyAdapterDataSetChanged() {
        notifyDataSetChanged();
    }

    public void notifyAdapterItemRangeInserted(int position, int count) {
        notifyItemRangeInserted(position, count);
    }

    public void notifyAdapterItemRangeRemoved(int position, int count) {
        notifyItemRangeRemoved(position, count);
    }
}
