// Stand-in for kotlinx.coroutines' CoroutineExceptionHandlerKt (kotlinx-coroutines-core) under a clean app name:
// handleCoroutineException gives the exception to the context's handler, else to the global ones (AppUtils).
package app.async;

public final class CoroutineExceptions {

    public static void handleCoroutineException(kb.f_2 context, Throwable exception) {
        try {
            t_2 handler = context.a(ExceptionHandler.Key.INSTANCE);
            if (handler != null) {
                handler.D(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            // A handler that rethrows exception itself still has it wrapped here;
            // kotlinx.coroutines passes that exception on unwrapped.
            RuntimeException reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
            if (handlerError != exception) reported.addSuppressed(exception);
            AppUtils.handleCoroutineException(context, reported);
            return;
        }
        AppUtils.handleCoroutineException(context, exception);
    }
}
