// Stand-in for Gson's TypeAdapter (com.google.code.gson): b = write to a JsonWriter (ja.c_2). json.TypeAdapter
// is the same class under its clean name, with read/write that throw no checked exception.
package ba;

public abstract class x<T> {

    public abstract T read(stream.JsonReader in);

    public abstract void write(stream.JsonWriter out, T value);

    public void b(ja.c_2 out, T value) {
        write(out instanceof stream.JsonWriter ? (stream.JsonWriter) out : new stream.JsonWriter(out.q), value);
    }
}
