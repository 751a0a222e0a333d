// Stand-in for AndroidX collection's SimpleArrayMap / ArrayMap under its short name (androidx.collection:collection); values() is the g_2 values view.
package p;

import java.util.LinkedHashMap;

/**
 * Keeps insertion order; ArrayMap orders its entries by key hash.
 */
public class h_2<K, V> extends LinkedHashMap<K, V> {
    @Override
    public g_2.e_2<V> values() {
        return new g_2.e_2<>(super.values());
    }
}
