// Stand-in for AndroidX recyclerview-selection's ViewAutoScroller under its short name: scrolls the list when a drag nears its top or bottom edge.
package q1;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

public class r0_2 {
    private final a_2 host;

    public r0_2(a_2 host) {
        this.host = host;
    }

    public void scroll(Point location) {
        RecyclerView view = host.recyclerView;
        int edge = view.getHeight() / 8;
        int step = (int) (8 * view.getResources().getDisplayMetrics().density);
        // One fixed step per call; the library repeats each frame, faster near the edge.
        if (location.y < edge) view.scrollBy(0, -step);
        else if (location.y > view.getHeight() - edge) view.scrollBy(0, step);
    }

    public void reset() {
    }

    public static class a_2 {
        final RecyclerView recyclerView;

        public a_2(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }
}
