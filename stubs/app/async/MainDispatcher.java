// Stand-in for kotlinx.coroutines' MainCoroutineDispatcher (kotlinx-coroutines-core) under a clean app name: a
// dispatcher for the main thread. app.crash.BaseDispatcher extends it; app.dispatch.MainDispatcher.instance is Dispatchers.Main.
package app.async;

public abstract class MainDispatcher extends s_2 {
}
