// Stand-in for AndroidX recyclerview-selection's SelectionTracker under its short name (androidx.recyclerview:recyclerview-selection), with its Builder (a_2), SelectionObserver (b_2) and SelectionPredicate (c_2).
package q1;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class m0_2<K> {

    /** isSelected. */
    public abstract boolean g(K key);

    public abstract boolean hasSelection();

    public abstract boolean select(K key);

    public abstract boolean deselect(K key);

    /** Told of selection changes: a = an item's state changed, b = the selection changed, c = it was cleared. */
    public abstract static class b_2 {
        /**
         * Gets no selected flag, unlike the library's onItemStateChanged(key, selected).
         */
        public void a(Object key) {
        }

        public void b() {
        }

        public void c() {
        }
    }

    /** Which keys and positions may change state, and whether several may be selected. */
    public abstract static class c_2<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    /** The builder's parts, read by the code that wires the tracker to the list. */
    public static final class a_2<K> {
        public final RecyclerView a;
        public final RecyclerView.f_2 b;
        public final Context c;
        /**
         * Fixed here, while the library's Builder takes the selection id as a constructor
         * argument.
         */
        public final String d = "selection";
        public final o0_2<K> e;
        public c_2<K> f = new h0_2();
        public final b0_2 g = new b0_2();
        public final u_2<K> h;
        public final t_2<K> i;
        public m_2 j = new m_2();
        /** OnItemActivatedListener. */
        public a0_2 k;
        /** OnDragInitiatedListener. */
        public z l;
        /** OnContextClickListener. */
        public y_2 m;
        /** Band predicate (unused: no band selection). */
        public Object n;
        /** Band overlay drawable (none). */
        public int o;
        /** Tool types handled as touch: finger, unknown. */
        public int[] p = {1, 0};
        /** Tool types handled as mouse. */
        public int[] q = {3};

        public a_2(RecyclerView recyclerView, u_2<K> keyProvider, t_2<K> detailsLookup, o0_2<K> storage) {
            a = recyclerView;
            b = recyclerView.getAdapter();
            if (b == null) throw new IllegalArgumentException("The RecyclerView needs an adapter before the selection is built");
            c = recyclerView.getContext();
            h = keyProvider;
            i = detailsLookup;
            e = storage;
        }
    }
}
