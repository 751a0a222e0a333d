// Stand-in for AndroidX collection's MapCollections under its short name (androidx.collection:collection): the values view of a map (e_2) and its iterator (a_2).
package p;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class g_2 {

    /**
     * Unlike the AndroidX iterator, which steps through the map's entries by index, this one only
     * wraps and forwards to another iterator.
     */
    public static final class a_2<T> implements Iterator<T> {
        private final Iterator<T> inner;

        a_2(Iterator<T> inner) {
            this.inner = inner;
        }

        @Override
        public boolean hasNext() {
            return inner.hasNext();
        }

        @Override
        public T next() {
            return inner.next();
        }

        @Override
        public void remove() {
            inner.remove();
        }
    }

    public static final class e_2<V> extends AbstractCollection<V> {
        private final Collection<V> values;

        e_2(Collection<V> values) {
            this.values = values;
        }

        @Override
        public Iterator<V> iterator() {
            return new a_2<>(values.iterator());
        }

        @Override
        public int size() {
            return values.size();
        }
    }
}
