// Stand-in for AndroidX recyclerview-selection's BandSelectionHelper under its short name: mouse band selection, which this list does not offer (its key provider is cached-scope), so it never takes a touch.
package q1;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class d_2<K> implements RecyclerView.r_2, e0_2.Resettable {

    public d_2(e_2<K> host, r0_2 scroller, u_2<K> keyProvider, f_2<K> tracker, Object bandPredicate,
               m_2 focusDelegate, b0_2 monitor) {
    }

    @Override
    public boolean a(RecyclerView recyclerView, MotionEvent e) {
        return false;
    }

    @Override
    public void b(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void c(boolean disallowIntercept) {
    }

    @Override
    public boolean isResetRequired() {
        return false;
    }

    @Override
    public void reset() {
    }
}
