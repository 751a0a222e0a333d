// Stand-in for Okio's ByteString (com.squareup.okio): an immutable byte sequence.
package he;

public class h_2 {
    public final byte[] q;

    public h_2(byte[] bytes) {
        this.q = bytes;
    }

    public int size() {
        return q.length;
    }
}
