// Stand-in for Kotlin's EnumEntriesList (kotlin-stdlib) under its short name; it hands on to enumlist.EnumList.
package nb;

import java.util.AbstractList;

import enumlist.EnumList;
import kotlin.enums.EnumEntries;

/**
 * Keeps the entries in an EnumList and hands each list query on to it.
 */
public final class b_2<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E> {

    private final EnumList<E> list;

    public b_2(E[] entries) {
        this.list = new EnumList<>(entries);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) list.get(index);
    }

    @Override
    public int size() {
        return list.getSize();
    }

    @Override
    public boolean contains(Object element) {
        return list.contains(element);
    }

    @Override
    public int indexOf(Object element) {
        return list.indexOf(element);
    }

    @Override
    public int lastIndexOf(Object element) {
        return list.lastIndexOf(element);
    }
}
