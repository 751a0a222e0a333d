/*
 * Adds each visited item whose t() is true to the given collection, and returns false for every
 * item.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import ka.c_2;
import ka.j_2;

public final class CollectSelectablePredicate implements qa.a_2<j_2<? extends RecyclerView.d0_2>> {

    public final p.d_2 selected;

    public CollectSelectablePredicate(p.d_2 selected) {
        this.selected = selected;
    }

    @Override
    public boolean a(c_2 itemAdapter, j_2 item, int position) {
        if (item.t()) {
            selected.add(item);
        }
        return false;
    }

}
