// Stand-in for Gson (com.google.code.gson) under its clean name: ba.i_2 with getAdapter.
package json;

public class Gson extends ba.i_2 {

    public <T> TypeAdapter<T> getAdapter(reflect.TypeToken<T> type) {
        return (TypeAdapter<T>) b(type);
    }
}
