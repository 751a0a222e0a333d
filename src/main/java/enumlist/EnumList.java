/*
 * Exposes an enum array as a read-only list that looks members up by ordinal. contains and indexOf
 * index the array at the element's ordinal and compare by identity, so each check takes constant
 * time and relies on entries[i].ordinal() equalling i.
 */
package enumlist;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import text.Strings;
import kotlin.enums.EnumEntries;

public final class EnumList<T extends Enum<T>> extends AbstractList implements EnumEntries, Serializable {
    public final T[] entries;

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        int ordinal = element.ordinal();
        T[] entries = this.entries;
        // An out-of-range ordinal yields null, which never equals a non-null element; a constant
        // of another enum with the same ordinal fails the identity check.
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == element;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final Object get(int index) {
        T[] entries = this.entries;
        int length = entries.length;
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(Strings.concat("index: ", index, ", size: ", length));
        }
        return entries[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        int ordinal = element.ordinal();
        T[] entries = this.entries;
        if ((ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        // Each constant appears once, so the last index equals the first.
        return indexOf(obj);
    }

    public EnumList(T[] entries) {
        this.entries = entries;
    }
}
