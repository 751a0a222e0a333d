// Stand-in for protobuf's TextFormat byte-sequence wrapper (com.google.protobuf) under a short name: q is the wrapped bytes.
package b2;

public final class u_2 {

    public final Object q;

    public u_2(Object bytes) {
        this.q = bytes;
    }
}
