// Stand-in for Gson's JsonWriter (com.google.code.gson) with clean names; I/O failures are unchecked
// (com.google.gson.JsonIOException) because the adapters that call it declare none.
package stream;

import java.io.IOException;

public class JsonWriter extends ja.c_2 {

    public JsonWriter(com.google.gson.stream.JsonWriter writer) {
        super(writer);
    }

    public JsonWriter value(String value) {
        try {
            q.value(value);
        } catch (IOException e) {
            throw new com.google.gson.JsonIOException(e);
        }
        return this;
    }
}
