// Stand-in for Gson's JsonWriter (com.google.code.gson) under its shrunk name; wraps the real writer q.
// stream.JsonWriter is the same class under its clean name, and every writer handed out is one.
package ja;

import java.io.Closeable;
import java.io.IOException;

public class c_2 implements Closeable {
    public final com.google.gson.stream.JsonWriter q;

    public c_2(com.google.gson.stream.JsonWriter writer) {
        this.q = writer;
    }

    @Override
    public void close() throws IOException {
        q.close();
    }
}
