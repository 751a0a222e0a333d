// Stand-in for Retrofit's GsonResponseBodyConverter (com.squareup.retrofit2:converter-gson): reads a response
// body as JSON with the adapter, and insists that the whole document was read.
package r1;

import java.io.IOException;

import okhttp3.e0_2;

public final class g_2<T> implements ie.f_2<e0_2, T> {
    public final com.google.gson.Gson gson;
    public final com.google.gson.TypeAdapter<T> adapter;

    public g_2(com.google.gson.Gson gson, com.google.gson.TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(e0_2 value) throws IOException {
        try {
            com.google.gson.stream.JsonReader reader = gson.newJsonReader(value.charStream());
            T result = adapter.read(reader);
            if (reader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                throw new com.google.gson.JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
