package app.crash;

import app.async.Delay;
import app.async.MainDispatcher;

/**
 * Base for main dispatchers that also implement {@link Delay}.
 */
public abstract class BaseDispatcher extends MainDispatcher implements Delay {
}
