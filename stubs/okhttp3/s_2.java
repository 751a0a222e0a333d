// Stand-in for OkHttp's Interceptor (com.squareup.okhttp3:okhttp). The code overrides intercept under five
// names and three chain types; the client calls intercept(http.InterceptorChain) and each default hands on
// to the next name, so whichever one an interceptor overrides is the one that runs.
package okhttp3;

public interface s_2 {

    default c0_2 intercept(http.InterceptorChain chain) {
        return a(chain);
    }

    default c0_2 a(http.InterceptorChain chain) {
        return a((pipeline.InterceptorChain) chain);
    }

    default c0_2 a(pipeline.InterceptorChain chain) {
        return intercept((be.f_2) chain);
    }

    default c0_2 intercept(be.f_2 chain) {
        return a((be.f_2) chain);
    }

    default c0_2 a(be.f_2 chain) {
        throw new AbstractMethodError(getClass().getName() + " overrides no intercept method");
    }
}
