// Stand-in for Gson (com.google.code.gson): hands every call on to the real com.google.gson.Gson.
// json.Gson and databind.JsonMapper are the same class under other names.
package ba;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;

public class i_2 {
    public final Gson q;

    public i_2() {
        q = new GsonBuilder()
                .create();
    }

    /** getAdapter */
    public <T> x<T> b(ia.a_2<T> type) {
        return new Adapter<>((TypeAdapter<T>) q.getAdapter(com.google.gson.reflect.TypeToken.get(type.type)));
    }

    /** newJsonWriter */
    public stream.JsonWriter d(Writer writer) throws IOException {
        return new stream.JsonWriter(q.newJsonWriter(writer));
    }

    public stream.JsonReader newJsonReader(Reader reader) {
        return new stream.JsonReader(q.newJsonReader(reader));
    }

    /** toJson */
    public String e(Object value) {
        return q.toJson(value);
    }

    /** toJson(value, type, writer) */
    public void g(Object value, Type type, ja.c_2 writer) {
        q.toJson(value, type, writer.q);
    }

    /** A real Gson adapter under the stand-in's adapter names. */
    static final class Adapter<T> extends json.TypeAdapter<T> {
        final TypeAdapter<T> delegate;

        Adapter(TypeAdapter<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T read(stream.JsonReader in) {
            try {
                return delegate.read(in.q);
            } catch (IOException e) {
                throw stream.JsonReader.unchecked(e);
            }
        }

        @Override
        public void write(stream.JsonWriter out, T value) {
            try {
                delegate.write(out.q, value);
            } catch (IOException e) {
                throw new com.google.gson.JsonIOException(e);
            }
        }
    }
}
