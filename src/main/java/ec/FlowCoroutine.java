/*
 * A coroutine type over s_2, built from a continuation and a context, whose only change is routing
 * A to t.
 */
package ec;

import concurrent.s_2;

import kb.f_2;

public final class FlowCoroutine<T> extends s_2<T> {

    public FlowCoroutine(kb.d_2 continuation, f_2 context) {
        super(continuation, context);
    }

    @Override
    public final boolean A(Throwable cause) {
        // Every A call goes to t with the same throwable.
        return t(cause);
    }
}
