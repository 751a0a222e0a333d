/*
 * Abstract s_2 that is also Closeable; loading it null-checks s_2.r.
 */
package app.async;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;

public abstract class CloseableElement extends s_2 implements Closeable {
    static {
        Intrinsics.checkNotNullParameter(s_2.r, "baseKey");
    }
}
