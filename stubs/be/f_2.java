// Stand-in for OkHttp's Interceptor.Chain (com.squareup.okhttp3:okhttp): e = request(), a(request) = proceed.
// pipeline.InterceptorChain and http.InterceptorChain are the same chain under other names.
package be;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.y_2;

public abstract class f_2 {
    public final Request e;

    protected f_2(Request request) {
        this.e = request;
    }

    public abstract Response a(y_2 request);
}
