// Stand-in for AndroidX recyclerview-selection's Selection under its short name: the selected keys in selection order.
package q1;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Has no provisional selection, unlike the library's Selection.
 */
public class g0_2<K> implements Iterable<K> {
    final LinkedHashSet<K> keys = new LinkedHashSet<>();

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public boolean contains(K key) {
        return keys.contains(key);
    }

    @Override
    public Iterator<K> iterator() {
        return keys.iterator();
    }
}
