// Stand-in for Gson's TypeToken (com.google.code.gson) under its clean name; ia.a_2 is its shrunk twin.
package reflect;

import java.lang.reflect.Type;

public class TypeToken<T> extends ia.a_2<T> {
    public TypeToken(Type type) {
        super(type);
    }
}
