// Stand-in for Kotlin's EnumEntries (kotlin-stdlib) under a clean name; the same type as nb.a_2.
package enumlist;

public interface EnumEntries<E> extends nb.a_2<E> {
}
