// Stand-in for AndroidX recyclerview-selection's DefaultSelectionTracker under its short name: a = the selection, b = the observers, f = the adapter observer, b() = clearSelection.
package q1;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Keeps no range anchor or provisional selection, unlike the library's DefaultSelectionTracker.
 */
public class f_2<K> extends m0_2<K> implements e0_2.Resettable {

    public final g0_2<K> a = new g0_2<>();
    public final ArrayList<m0_2.b_2> b = new ArrayList<>();
    public final RecyclerView.AdapterDataObserver f;
    final u_2<K> keyProvider;
    final m0_2.c_2<K> predicate;

    /**
     * The selection id and storage are ignored, so nothing is saved or restored with instance
     * state, unlike the library's tracker.
     */
    public f_2(String selectionId, u_2<K> keyProvider, m0_2.c_2<K> predicate, o0_2<K> storage) {
        this.keyProvider = keyProvider;
        this.predicate = predicate;
        this.f = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Keys whose item is gone are dropped from the selection.
                for (K key : new ArrayList<>(a.keys)) {
                    if (keyProvider.getPosition(key) < 0) deselect(key);
                }
            }
        };
    }

    @Override
    public boolean g(K key) {
        return a.contains(key);
    }

    @Override
    public boolean hasSelection() {
        return !a.isEmpty();
    }

    @Override
    public boolean select(K key) {
        if (key == null || a.contains(key) || !predicate.canSetStateForKey(key, true)) return false;
        if (!predicate.canSelectMultiple()) b();
        a.keys.add(key);
        itemChanged(key);
        return true;
    }

    @Override
    public boolean deselect(K key) {
        if (key == null || !a.contains(key) || !predicate.canSetStateForKey(key, false)) return false;
        a.keys.remove(key);
        itemChanged(key);
        return true;
    }

    /** clearSelection. */
    public void b() {
        if (a.isEmpty()) return;
        ArrayList<K> previous = new ArrayList<>(a.keys);
        a.keys.clear();
        for (K key : previous) {
            for (m0_2.b_2 observer : new ArrayList<>(b)) observer.a(key);
        }
        for (m0_2.b_2 observer : new ArrayList<>(b)) observer.c();
        for (m0_2.b_2 observer : new ArrayList<>(b)) observer.b();
    }

    private void itemChanged(K key) {
        for (m0_2.b_2 observer : new ArrayList<>(b)) observer.a(key);
        for (m0_2.b_2 observer : new ArrayList<>(b)) observer.b();
    }

    @Override
    public boolean isResetRequired() {
        return hasSelection();
    }

    @Override
    public void reset() {
        b();
    }
}
