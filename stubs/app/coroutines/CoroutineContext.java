// Stand-in for Kotlin's CoroutineContext (kotlin-stdlib) under a clean app name; kb.f_2 extends it and carries the members.
package app.coroutines;

public interface CoroutineContext extends app.context.ExecutionContext {
}
