// Stand-in for FastAdapter's IItemVHFactory under its short name (com.mikepenz:fastadapter): creates the holder for an item's view type.
package ka;

import android.view.ViewGroup;

public interface f_2<VH> {
    VH getViewHolder(ViewGroup parent);
}
