// Stand-in for kotlinx.coroutines' CancelHandler (kotlinx-coroutines-core) under a clean app name: told the cause when a
// cancellable continuation is cancelled. It is a kotlin Function1 (invoke(Object)) as in the library.
package app.async;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
public abstract class CancelHandler implements Function1, i1_2 {

    public abstract void invoke(Throwable cause);
}
