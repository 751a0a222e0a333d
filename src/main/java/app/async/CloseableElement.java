package app.async;

import java.io.Closeable;

public abstract class CloseableElement extends s_2 implements Closeable {
    static {
        // Runs once, when the class is first initialized, before any instance exists.
        tb.i_2.f(s_2.r, "baseKey");
    }
}
