// Stand-in for AndroidX collection's ArraySet under its short name (androidx.collection:collection).
package p;

import java.util.LinkedHashSet;

public class d_2<E> extends LinkedHashSet<E> {
}
