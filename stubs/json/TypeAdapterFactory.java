// Stand-in for Gson's TypeAdapterFactory (com.google.code.gson): an adapter for a type, or null.
package json;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, reflect.TypeToken<T> type);
}
