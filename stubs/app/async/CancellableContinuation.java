// Stand-in for kotlinx.coroutines' CancellableContinuation (kotlinx-coroutines-core) under a clean app name: a
// continuation that can be cancelled before it is resumed.
package app.async;

public interface CancellableContinuation<T> extends kb.d_2<T> {

    boolean isActive();

    boolean cancel(Throwable cause);
}
