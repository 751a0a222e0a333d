// Stand-in for OkHttp's RouteException (com.squareup.okhttp3:okhttp): an unchecked wrapper of a connect failure.
package app.net.connection;

import java.io.IOException;

public final class RouteFailureException extends RuntimeException {
    public RouteFailureException(IOException cause) {
        super(cause);
    }

    @Override
    public synchronized IOException getCause() {
        return (IOException) super.getCause();
    }
}
