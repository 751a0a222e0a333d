// Stand-in for kotlinx.coroutines' CoroutineScope (kotlinx-coroutines-core) under a second clean app name; see CoroutineScope.
package app.async;

public interface ContextProvider extends CoroutineScope {
}
