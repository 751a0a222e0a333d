// Stand-in for AndroidX recyclerview-selection's ItemKeyProvider under its short name: maps positions to selection keys; a = the scope (0 mapped, 1 cached).
package q1;

public abstract class u_2<K> {
    public final int a;

    protected u_2(int scope) {
        this.a = scope;
    }

    public abstract K getKey(int position);

    /** The position of the key, or -1. */
    public abstract int getPosition(K key);
}
