// Stand-in for Kotlin's AbstractCoroutineContextElement (kotlin-stdlib) under a clean app name: a context element with a fixed key.
package app.context;

import kb.f_2;
import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements f_2.b_2 {

    private final f_2.c_2<?> key;

    public AbstractContextElement(f_2.c_2<?> key) {
        this.key = key;
    }

    @Override
    public f_2.c_2<?> getKey() {
        return key;
    }

    @Override
    public <E extends f_2.b_2> E a(f_2.c_2<E> key) {
        return f_2.b_2.a_2.a(this, key);
    }

    @Override
    public <R> R X(R initial, Function2<? super R, ? super f_2.b_2, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public f_2 W(f_2 context) {
        return f_2.a_2.a(this, context);
    }

    @Override
    public f_2 V(f_2.c_2<?> key) {
        return f_2.b_2.a_2.b(this, key);
    }
}
