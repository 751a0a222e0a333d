// Stand-in for MaterialDrawer's drawer item base (com.mikepenz:materialdrawer, IDrawerItem = xa.IDrawerItem): identifier, selection flags and the row view it creates and binds.
package listing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RowItem implements xa.IDrawerItem<RecyclerView.ViewHolder>, wa.a_2 {

    public long identifier = -1L;
    public boolean selectable = true;
    public boolean enabled = true;
    public boolean selected;

    public long getId() {
        return identifier;
    }

    @Override
    public long b() {
        return identifier;
    }

    /** isSelectable. */
    @Override
    public boolean a() {
        return selectable;
    }

    /** isSelected. */
    @Override
    public boolean t() {
        return selected;
    }

    @Override
    public void c(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int e() {
        // The view type is the hash of the class name, unlike MaterialDrawer, where each item
        // class returns its own fixed resource id as its type.
        return getClass().getName().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        View view = createView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        bind(holder.itemView);
    }

    @Override
    public View h(Context context, LinearLayout parent) {
        View view = createView(context);
        bind(view);
        return view;
    }

    protected abstract View createView(Context context);

    protected abstract void bind(View view);

    protected static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
