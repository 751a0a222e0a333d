// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler (kotlinx-coroutines-core) under its short name: D is
// handleException. Its key is ExceptionHandler.Key.INSTANCE.
package app.async;

public interface t_2 extends kb.f_2.b_2 {

    void D(kb.f_2 context, Throwable exception);
}
