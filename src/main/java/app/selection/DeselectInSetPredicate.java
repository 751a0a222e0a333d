/*
 * Calls m on the select extension for each visited item found in the given set, passing its
 * position. It returns false for every item.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

import ka.c_2;
import ka.j_2;

public final class DeselectInSetPredicate implements qa.a_2<j_2<? extends RecyclerView.d0_2>> {

    public final SelectExtension selectExtension;
    public final Set deselectSet;

    public DeselectInSetPredicate(SelectExtension selectExtension, p.d_2 deselectSet) {
        this.selectExtension = selectExtension;
        this.deselectSet = deselectSet;
    }

    @Override
    public boolean a(c_2 itemAdapter, j_2 item, int position) {
        if (deselectSet.contains(item)) {
            selectExtension.m(item, position, null);
        }
        return false;
    }

}
