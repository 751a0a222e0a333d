// Stand-in for Gson's JsonReader (com.google.code.gson): wraps the real reader q. Malformed JSON is a
// json.JsonSyntaxException and other I/O failures a com.google.gson.JsonIOException, both unchecked, because
// the adapters that call it declare no checked exception.
package stream;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

public class JsonReader {
    public final com.google.gson.stream.JsonReader q;

    public JsonReader(com.google.gson.stream.JsonReader reader) {
        this.q = reader;
    }

    public JsonToken peek() {
        try {
            return JsonToken.valueOf(q.peek().name());
        } catch (IOException e) {
            throw unchecked(e);
        }
    }

    public void nextNull() {
        try {
            q.nextNull();
        } catch (IOException e) {
            throw unchecked(e);
        }
    }

    public String nextString() {
        try {
            return q.nextString();
        } catch (IOException e) {
            throw unchecked(e);
        }
    }

    public static RuntimeException unchecked(IOException e) {
        return e instanceof MalformedJsonException || e instanceof java.io.EOFException
                ? new json.JsonSyntaxException(e) : new com.google.gson.JsonIOException(e);
    }
}
