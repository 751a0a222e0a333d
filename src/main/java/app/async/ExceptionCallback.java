/*
 * Abstract fc.j_2 usable as a Throwable function; subclasses implement handleException.
 */
package app.async;

import kotlin.jvm.functions.Function1;

public abstract class ExceptionCallback extends fc.j_2 implements Function1<Throwable, kotlin.Unit> {
    public abstract void handleException(Throwable cause);
}
