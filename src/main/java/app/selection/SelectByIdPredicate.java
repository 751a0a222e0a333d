/*
 * Matches items whose b() equals the given identifier and calls o on the select extension for
 * them. The constructor fixes deselectPrevious to false and fireEvent to true. It returns true
 * only for a matching item, so the caller can tell which item was found.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import ka.c_2;
import ka.j_2;

public final class SelectByIdPredicate implements qa.a_2<j_2<? extends RecyclerView.d0_2>> {

    public final SelectExtension selectExtension;
    public final long identifier;
    public final boolean deselectPrevious;
    public final boolean fireEvent;

    public SelectByIdPredicate(SelectExtension selectExtension, long identifier) {
        this.selectExtension = selectExtension;
        this.identifier = identifier;
        this.deselectPrevious = false;
        this.fireEvent = true;
    }

    @Override
    public boolean a(c_2 itemAdapter, j_2 item, int position) {
        if (item.b() == identifier) {
            selectExtension.o(itemAdapter, item, position, deselectPrevious, fireEvent);
            return true;
        } else {
            return false;
        }
    }

}
