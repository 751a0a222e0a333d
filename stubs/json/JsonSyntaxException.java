// Stand-in for Gson's JsonSyntaxException (com.google.code.gson); the real one is final, so this one is a
// com.google.gson.JsonParseException like it.
package json;

public class JsonSyntaxException extends com.google.gson.JsonParseException {
    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
