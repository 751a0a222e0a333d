// Stand-in for Retrofit's GsonResponseBodyConverter (com.squareup.retrofit2:converter-gson): reads a response
// body as JSON with the adapter, and insists that the whole document was read.
package r1;

import java.io.IOException;

import okhttp3.e0_2;

public final class g_2<T> implements ie.f_2<e0_2, T> {
    public final ba.i_2 gson;
    public final ba.x<T> adapter;

    public g_2(ba.i_2 gson, ba.x<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(e0_2 value) throws IOException {
        try {
            stream.JsonReader reader = gson.newJsonReader(value.charStream());
            T result = adapter.read(reader);
            if (reader.peek() != stream.JsonToken.END_DOCUMENT) {
                throw new com.google.gson.JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } catch (RuntimeException e) {
            // The stand-in adapters wrap the reader's I/O failures; Retrofit passes them on as they
            // are (an empty body is an EOFException).
            if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
            throw e;
        } finally {
            value.close();
        }
    }
}
