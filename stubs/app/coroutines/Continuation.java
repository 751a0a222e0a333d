// Stand-in for Kotlin's Continuation (kotlin-stdlib) under a clean app name: the real kotlin.coroutines.Continuation;
// kb.d_2 extends it and carries the members.
package app.coroutines;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
