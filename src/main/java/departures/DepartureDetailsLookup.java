/*
 * Maps a touch point to the row under it. findChildViewUnder picks the row view,
 * getChildAdapterPosition gives its adapter position, and the returned details object reports that
 * position twice: as the position, and widened to long as the selection key. A touch over empty
 * space returns null.
 */
package departures;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import q1.t_2;

/**
 * Tells the selection tracker which departure row a touch is over. Rows are keyed by their
 * adapter position as a long, the adapter's item id.
 */
public class DepartureDetailsLookup extends t_2<Long> {

    public final RecyclerView recyclerView;

    public DepartureDetailsLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public t_2.a_2<Long> getItemDetails(MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child == null) return null;
        final int position = recyclerView.getChildAdapterPosition(child);
        // getChildAdapterPosition returns -1 (RecyclerView.NO_POSITION) for a view that is being
        // removed or is not yet bound, so negative positions also return null rather than a key.
        if (position < 0) return null;
        return new t_2.a_2<Long>() {
            @Override
            public int getPosition() {
                return position;
            }

            @Override
            public Long getSelectionKey() {
                return (long) position;
            }
        };
    }
}
