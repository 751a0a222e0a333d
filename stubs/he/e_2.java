// Stand-in for Okio's Buffer (com.squareup.okio): a growable byte queue that is both sink and source.
package he;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.util.Arrays;

public class e_2 implements f_2, g_2 {
    private byte[] data = new byte[64];
    private int head;
    /** Number of readable bytes. */
    public long r;

    public e_2() {
    }

    public e_2(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    @Override
    public void write(byte[] source, int offset, int byteCount) {
        int end = head + (int) r;
        if (end + byteCount > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, (int) r + byteCount)];
            System.arraycopy(data, head, grown, 0, (int) r);
            data = grown;
            head = 0;
            end = (int) r;
        }
        System.arraycopy(source, offset, data, end, byteCount);
        r += byteCount;
    }

    /** readByteArray(byteCount): removes and returns the first byteCount bytes. */
    public byte[] J(long byteCount) throws EOFException {
        if (byteCount > r) {
            throw new EOFException();
        }
        byte[] out = Arrays.copyOfRange(data, head, head + (int) byteCount);
        head += (int) byteCount;
        r -= byteCount;
        return out;
    }

    /** Reads the buffered bytes without removing them. */
    @Override
    public InputStream inputStream() {
        return new ByteArrayInputStream(data, head, (int) r);
    }
}
