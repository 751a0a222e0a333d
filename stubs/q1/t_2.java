// Stand-in for AndroidX recyclerview-selection's ItemDetailsLookup under its short name, with ItemDetails (a_2): tells which item, and which key, a touch is over.
package q1;

import android.view.MotionEvent;

public abstract class t_2<K> {

    /** The item under the event, or null. */
    public abstract a_2<K> getItemDetails(MotionEvent e);

    final a_2<K> itemWithKey(MotionEvent e) {
        a_2<K> item = getItemDetails(e);
        return item != null && item.getPosition() >= 0 && item.getSelectionKey() != null ? item : null;
    }

    public abstract static class a_2<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();

        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }
    }
}
