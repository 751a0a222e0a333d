// Stand-in for kotlinx.coroutines' CoroutineExceptionHandlerImplKt (kotlinx-coroutines-core) under its short name: a is
// the list of platform exception handlers (the service-loaded ones; on Android the uncaught-exception pre-handler).
package fc;

import java.util.Collections;
import java.util.List;

import app.async.t_2;

public final class e_2 {

    public static final List<t_2> a = Collections.singletonList(new app.crash.LegacyUncaughtDispatcher());
}
