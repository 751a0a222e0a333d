// Stand-in for OkHttp's internal Util (com.squareup.okhttp3:okhttp): array intersection for TLS settings.
package util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Util {
    public static final Comparator<String> PROTOCOL_COMPARATOR = String::compareTo;

    /** The items of first that are also in second, in first's order. */
    public static String[] intersect(Comparator<? super String> comparator, String[] first, String[] second) {
        List<String> result = new ArrayList<>();
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    result.add(a);
                    break;
                }
            }
        }
        return result.toArray(new String[0]);
    }

    public static boolean nonEmptyIntersection(Comparator<? super String> comparator, String[] first, String[] second) {
        // A null array throws NullPointerException in this stub, where OkHttp's
        // nonEmptyIntersection returns false.
        return intersect(comparator, first, second).length > 0;
    }
}
