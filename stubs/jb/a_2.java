// Stand-in for Kotlin's ListBuilder (kotlin-stdlib) under its short name: s is the length, t marks it read-only,
// u is the backing builder of a sub-list view (null here), h() checks that it may still change, w is the empty one.
package jb;

import java.util.AbstractList;
import java.util.ArrayList;

public final class a_2<E> extends AbstractList<E> {

    public static final a_2<Object> w = new a_2<>();

    static {
        w.t = true;
    }

    private final ArrayList<E> items = new ArrayList<>();
    public int s;
    public boolean t;
    public a_2<E> u;

    public final void h() {
        if (t) throw new UnsupportedOperationException();
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return s;
    }

    @Override
    public E set(int index, E element) {
        h();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        h();
        items.add(index, element);
        s = items.size();
        modCount++;
    }

    @Override
    public E remove(int index) {
        h();
        E removed = items.remove(index);
        s = items.size();
        modCount++;
        return removed;
    }
}
