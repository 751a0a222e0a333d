// Stand-in for OkHttp's Interceptor.Chain (com.squareup.okhttp3:okhttp) under a clean name: request, proceed.
package pipeline;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.y_2;

public abstract class InterceptorChain extends be.f_2 {
    public final Request request;

    protected InterceptorChain(Request request) {
        super(request);
        this.request = request;
    }

    public Response proceed(y_2 request) {
        return a(request);
    }
}
