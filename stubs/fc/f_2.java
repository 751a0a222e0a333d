// Stand-in for kotlinx.coroutines' DiagnosticCoroutineContextException (kotlinx-coroutines-core) under its short name:
// added as suppressed to an uncaught coroutine exception to name its context.
package fc;

public final class f_2 extends RuntimeException {

    public f_2(kb.f_2 context) {
        super(String.valueOf(context));
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
