// Stand-in for kotlinx.coroutines' CoroutineScopeKt and Builders (kotlinx-coroutines-core) under a short name: b is
// coroutineScope (runs block at once in a scope coroutine, suspending until it finishes); launch starts block as a new
// coroutine in the scope's context through its dispatcher and returns that coroutine (its Job).
package app.async;

import kb.d_2;
import kb.f_2;
import kotlin.jvm.functions.Function2;

public final class w_2 {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object b(Function2 block, d_2 continuation) {
        fc.s_2 coroutine = new fc.s_2(continuation, continuation.getContext());
        return AppUtils.runUndispatchedBlock(coroutine, coroutine, block);
    }

    @SuppressWarnings("rawtypes")
    public static AbstractCoroutine<Object> launch(CoroutineScope scope, Function2 block) {
        // The context is taken as it is; kotlinx.coroutines adds Dispatchers.Default when it has
        // no dispatcher.
        StandaloneCoroutine coroutine = new StandaloneCoroutine((f_2) scope.getCoroutineContext());
        coroutine.start(block, coroutine);
        return coroutine;
    }

    /** launch's coroutine: a failure is reported through the context's or the global exception handlers. */
    static final class StandaloneCoroutine extends AbstractCoroutine<Object> {

        StandaloneCoroutine(f_2 context) {
            super(context);
        }

        @Override
        protected boolean handleJobException(Throwable exception) {
            CoroutineExceptions.handleCoroutineException(context, exception);
            return true;
        }
    }
}
