// Stand-in for Kotlin's CoroutineContext (kotlin-stdlib) under a clean app name: the real kotlin.coroutines.CoroutineContext;
// app.coroutines.CoroutineContext and kb.f_2 (which carries the members) extend it.
package app.context;

public interface ExecutionContext extends kotlin.coroutines.CoroutineContext {
}
