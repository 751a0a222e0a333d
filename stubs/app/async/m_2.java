// Stand-in for kotlinx.coroutines' CompletedExceptionally (kotlinx-coroutines-core) under its short name: the final state
// of a coroutine that failed with a (the cause).
package app.async;

public class m_2 {

    public final Throwable a;
    private volatile boolean handled;

    public m_2(Throwable cause, boolean handled) {
        this.a = cause;
        this.handled = handled;
    }

    public final boolean isHandled() {
        return handled;
    }

    /**
     * kotlinx.coroutines' makeHandled returns whether this call set it.
     */
    public final void makeHandled() {
        handled = true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + a + "]";
    }
}
