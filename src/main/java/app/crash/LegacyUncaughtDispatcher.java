/*
 * Registers as the coroutine context's exception handler and, on API 26 and 27, hands each
 * uncaught exception to the handler returned by Thread's hidden getUncaughtExceptionPreHandler,
 * reached by reflection. The reflected Method is looked up on first use and kept in _preHandler,
 * so later calls skip the lookup.
 */
package app.crash;

import app.async.ExceptionHandler;
import app.context.AbstractContextElement;
import kotlin.coroutines.CoroutineContext;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Forwards exceptions to the platform's uncaught exception pre-handler on API 26 and 27.
 * Does nothing on other APIs.
 */
public final class LegacyUncaughtDispatcher extends AbstractContextElement implements ExceptionHandler {

    public LegacyUncaughtDispatcher() {
        super(ExceptionHandler.Key.INSTANCE);
    }

    @Override
    public void dispatchUncaughtException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // While _preHandler still equals this, no lookup has run yet; after one, it holds the
            // Method or null, and null skips the call below.
            Object cached = _preHandler;
            Method method = null;
            if (cached != this) {
                method = (Method)cached;
            } else {
                // Look up the hidden getter once; it is only usable when public and static.
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    method = Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers()) ? method : null;
                } catch (Throwable ignored) {
                    method = null;
                }
                _preHandler = method;
            }

            // invoke(null) works only for a static method, which the lookup check ensures; a null
            // result means no pre-handler is set, so nothing is forwarded.
            Object result = method != null ? method.invoke(null) : null;
            Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler
                    ? (Thread.UncaughtExceptionHandler)result : null;
            if (handler != null)
                handler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    private volatile Object _preHandler = this;
}
