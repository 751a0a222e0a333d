package app.async;

/**
 * Subclasses supply handleException; this class adds no state of its own.
 */
public abstract class ExceptionCallback extends fc.j_2 implements sb.l_2<Throwable, hb.i_2> {
    public abstract void handleException(Throwable cause);
}
