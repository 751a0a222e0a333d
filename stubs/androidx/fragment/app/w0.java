// Merged lambda under a library-looking name: runnables of several screens, chosen by case.
package androidx.fragment.app;

public class w0 implements Runnable {

    private final Object owner;
    private final int kind;
    private final Object value;

    public w0() {
        this(null, 0, null);
    }

    public w0(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("case " + kind);
    }
}
