// Stand-in for Kotlin's EnumEntries (kotlin-stdlib) under its shrunk name: the read-only list of an enum's constants.
// enumlist.EnumEntries extends it.
package nb;

import java.util.List;

public interface a_2<E> extends List<E> {
}
