// Stand-in for Okio's BufferedSink (com.squareup.okio): the byte sink request bodies write into.
package he;

public interface f_2 {
    void write(byte[] source, int offset, int byteCount);
}
