// Stand-in for Gson's TypeAdapter (com.google.code.gson) under its clean name; ba.x is its shrunk twin and
// declares read and write.
package json;

public abstract class TypeAdapter<T> extends ba.x<T> {
}
