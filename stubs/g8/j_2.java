// Stand-in for Play Core's TaskCompletionSource (short name): a is its task.
package g8;

public class j_2<T> {

    public final n<T> a = new n<>();
}
