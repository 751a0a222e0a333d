// Stand-in for Play services' IOUtils: closing a stream without throwing.
package io;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
