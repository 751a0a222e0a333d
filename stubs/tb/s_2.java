// Stand-in for Kotlin's TypeIntrinsics (kotlin-stdlib) under its shrunk name: a(arity, obj) checks that obj is a function of that arity before a cast.
package tb;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

public final class s_2 {

    public static Object a(int arity, Object obj) {
        if (obj != null && !isFunctionOfArity(obj, arity)) {
            throw new ClassCastException(obj.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function" + arity);
        }
        return obj;
    }

    private static boolean isFunctionOfArity(Object obj, int arity) {
        if (obj instanceof FunctionBase) return ((FunctionBase<?>) obj).getArity() == arity;
        switch (arity) {
            case 0: return obj instanceof Function0;
            case 1: return obj instanceof Function1;
            case 2: return obj instanceof Function2;
            case 3: return obj instanceof Function3;
            default: return obj instanceof kotlin.Function;
        }
    }
}
