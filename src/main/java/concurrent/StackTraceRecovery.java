/*
 * Defines NONE as zero. Its class initializer builds a stack trace element named from a prefix and
 * the simple name of a.a_2, then resolves two canonical names.
 */
package concurrent;

import util.SnackbarHelper;

public final class StackTraceRecovery {
    public static final int NONE;

    // Looks up class names, falling back to fixed names when the lookup fails;
    // the results are not kept.
    static {
        NONE = 0;
        Throwable e = new Exception();
        String simpleName = a.a_2.class.getSimpleName();
        // The synthetic element borrows the file name and line number of the initializer's own
        // frame.
        StackTraceElement element = e.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object baseContinuationImplClass;
        try {
            baseContinuationImplClass = mb.a_2.class.getCanonicalName();
        } catch (Throwable error) {
            // The failure is stored in place of the name so that the check below can tell the two
            // apart.
            baseContinuationImplClass = SnackbarHelper.createFailure(error);
        }
        // When the check flags the stored value, the fixed name is used; otherwise the looked-up
        // name is cast back to String.
        String baseContinuationImplName = (String) (hb.f_2.a(baseContinuationImplClass) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseContinuationImplClass);
        Object stackTraceRecoveryClass;
        try {
            stackTraceRecoveryClass = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable error) {
            stackTraceRecoveryClass = SnackbarHelper.createFailure(error);
        }
        // The second name goes through the same check-and-fallback path.
        String stackTraceRecoveryName = (String) (hb.f_2.a(stackTraceRecoveryClass) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : stackTraceRecoveryClass);
    }
}
