// Stand-in for Okio's Buffer.outputStream() (com.squareup.okio): an OutputStream that appends to a buffer.
package he;

import java.io.OutputStream;

public class d_2 extends OutputStream {
    public final e_2 q;

    public d_2(e_2 buffer) {
        this.q = buffer;
    }

    @Override
    public void write(int b) {
        q.write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        q.write(b, off, len);
    }
}
