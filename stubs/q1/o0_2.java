// Stand-in for AndroidX recyclerview-selection's StorageStrategy under its short name; a_2 is the one for Long keys. The selection is not kept across instance state here.
package q1;

public abstract class o0_2<K> {
    public static final class a_2 extends o0_2<Long> {
    }
}
