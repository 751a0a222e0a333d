// Stand-in for Kotlin's AbstractList (kotlin-stdlib) under a clean name: size is getSize.
package collections;

import java.util.AbstractList;

@SuppressWarnings("rawtypes")
public abstract class BaseList extends AbstractList {

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
