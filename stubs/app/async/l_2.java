// Stand-in for kotlinx.coroutines' CompletedContinuation (kotlinx-coroutines-core) under its short name: the result (a) of
// a cancellable continuation that had a cancel handler (b); d is the idempotent resume token, e the cancel cause.
package app.async;

import kotlin.jvm.functions.Function1;

public final class l_2 {

    public final Object a;
    public final Object b;
    public final Object d;
    public final Throwable e;

    /**
     * onCancellation is dropped; kotlinx.coroutines keeps it.
     */
    public l_2(Object result, Object cancelHandler, Function1<?, ?> onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.a = result;
        this.b = cancelHandler;
        this.d = idempotentResume;
        this.e = cancelCause;
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + a + ", cancelHandler=" + b + ", idempotentResume=" + d + ", cancelCause=" + e + ")";
    }
}
