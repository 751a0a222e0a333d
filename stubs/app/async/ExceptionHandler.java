// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler (kotlinx-coroutines-core) under a clean app name; the same
// type as t_2 (whose D hands on to dispatchUncaughtException).
package app.async;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends t_2 {

    void dispatchUncaughtException(CoroutineContext context, Throwable exception)
            throws IllegalAccessException, InvocationTargetException;

    @Override
    default void D(kb.f_2 context, Throwable exception) {
        try {
            dispatchUncaughtException(context, exception);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    final class Key implements kb.f_2.c_2<t_2> {

        public static final Key INSTANCE = new Key();

        private Key() {
        }

        @Override
        public String toString() {
            return "CoroutineExceptionHandler";
        }
    }
}
