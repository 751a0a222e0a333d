// Stand-in for Gson's TypeToken (com.google.code.gson): a generic type and its raw class.
// reflect.TypeToken is the same class under its clean name.
package ia;

import java.lang.reflect.Type;

public class a_2<T> {
    public final Type type;
    public final Class<? super T> rawType;

    public a_2(Type type) {
        this.type = type;
        this.rawType = (Class<? super T>) com.google.gson.reflect.TypeToken.get(type).getRawType();
    }

    @Override
    public String toString() {
        return type.getTypeName();
    }
}
