// Stand-in for FastAdapter's SelectExtension (com.mikepenz:fastadapter-extensions), placed here with the predicates that use it: o selects an item, m deselects one.
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import lists.MultiAdapter;
import ka.c_2;
import ka.d_2;
import ka.j_2;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SelectExtension<Item extends j_2<? extends RecyclerView.d0_2>> implements d_2<Item> {

    public final MultiAdapter<Item> fastAdapter;

    public SelectExtension(MultiAdapter<Item> fastAdapter) {
        this.fastAdapter = fastAdapter;
    }

    @Override
    public void g() {
    }

    @Override
    public void a(List items) {
    }

    /** select(adapter, item, position, fireEvent, considerSelectableFlag). */
    public void o(c_2 adapter, j_2 item, int position, boolean fireEvent, boolean considerSelectableFlag) {
        // fireEvent is ignored in this stub, while FastAdapter's select also tells its selection
        // listener when fireEvent is true.
        if (considerSelectableFlag && !item.a()) return;
        item.c(true);
        if (position >= 0) fastAdapter.notifyItemChanged(position);
    }

    /** deselect(item, position, entries). */
    public void m(j_2 item, int position, Iterator entries) {
        item.c(false);
        if (entries != null) entries.remove();
        if (position >= 0) fastAdapter.notifyItemChanged(position);
    }

    public p.d_2 getSelectedItems() {
        p.d_2 selected = new p.d_2();
        fastAdapter.recursive(new CollectSelectablePredicate(selected));
        return selected;
    }

    public void deselect() {
        fastAdapter.recursive(new DeselectInSetPredicate(this, getSelectedItems()));
    }

    public void selectByIdentifier(long identifier) {
        fastAdapter.recursive(new SelectByIdPredicate(this, identifier));
    }
}
