// Stand-in for Gson's LinkedTreeMap (com.google.code.gson): the insertion-ordered member map of a JSON object.
package da;

import java.util.LinkedHashMap;

public final class j_2<K, V> extends LinkedHashMap<K, V> {
}
