// Stand-in for Gson's JsonElement (com.google.code.gson): d() = getAsJsonObject, a() = getAsInt. The tree
// (p_2 object, k_2 array, o_2 null, Primitive) converts to and from the real Gson tree; FACTORY lets the
// real Gson read and write these classes.
package ba;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public abstract class m_2 {

    /** getAsJsonObject */
    public p_2 d() {
        if (this instanceof p_2) {
            return (p_2) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    /** getAsInt */
    public int a() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public abstract JsonElement toGson();

    @Override
    public String toString() {
        return toGson().toString();
    }

    public static m_2 of(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return o_2.q;
        }
        if (element.isJsonObject()) {
            p_2 object = new p_2();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.q.put(entry.getKey(), of(entry.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            k_2 array = new k_2();
            for (JsonElement item : element.getAsJsonArray()) {
                array.e(of(item));
            }
            return array;
        }
        return new Primitive(element.getAsJsonPrimitive());
    }

    /** JsonPrimitive: a string, number or boolean. */
    public static final class Primitive extends m_2 {
        public final JsonPrimitive value;

        public Primitive(JsonPrimitive value) {
            this.value = value;
        }

        @Override
        public int a() {
            return value.getAsInt();
        }

        @Override
        public JsonElement toGson() {
            return value;
        }
    }

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (!m_2.class.isAssignableFrom(type.getRawType())) {
                return null;
            }
            TypeAdapter<JsonElement> tree = gson.getAdapter(JsonElement.class);
            Class<? super T> raw = type.getRawType();
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    tree.write(out, value == null ? com.google.gson.JsonNull.INSTANCE : ((m_2) value).toGson());
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    m_2 element = of(tree.read(in));
                    if (!raw.isInstance(element)) {
                        throw new com.google.gson.JsonSyntaxException("Expected " + raw.getSimpleName() + " but was " + element);
                    }
                    return (T) element;
                }
            };
        }
    };
}
