// Stand-in for kotlinx.coroutines' CoroutineScope (kotlinx-coroutines-core) under a clean app name: a holder of the
// context new coroutines start in. ContextProvider is the same type.
package app.async;

public interface CoroutineScope {

    kotlin.coroutines.CoroutineContext getCoroutineContext();
}
