// Stand-in for Kotlin's BaseContinuationImpl (kotlin-stdlib) under its short name: the frame of a suspend function or
// lambda. resumeWith(result) runs invokeSuspend and, once the frame finishes, resumes its completion (frames up the
// chain are run in the same loop).
package mb;

import java.io.Serializable;

import kb.d_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class a_2 implements d_2<Object>, Serializable {

    public final d_2<Object> completion;

    @SuppressWarnings("unchecked")
    public a_2(d_2<?> completion) {
        this.completion = (d_2<Object>) completion;
    }

    public abstract Object invokeSuspend(Object result);

    public d_2<?> create(Object value, d_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    protected void releaseIntercepted() {
    }

    @Override
    public final void resumeWith(Object result) {
        a_2 current = this;
        Object param = result;
        while (true) {
            d_2<Object> next = current.completion;
            if (next == null) throw new IllegalStateException("Trying to resume continuation without completion");
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return;
            } catch (Throwable e) {
                outcome = kotlin.ResultKt.createFailure(e);
            }
            current.releaseIntercepted();
            if (next instanceof a_2) {
                current = (a_2) next;
                param = outcome;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }

    /** Throws the exception of a failed result. */
    public static void throwOnFailure(Object result) {
        Throwable exception = hb.f_2.a(result);
        if (exception != null) sneakyThrow(exception);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneakyThrow(Throwable exception) throws E {
        throw (E) exception;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
