// Stand-in for OkHttp's Interceptor (com.squareup.okhttp3:okhttp) under its own name; s_2 is its short-named twin.
package okhttp3;

public interface Interceptor extends s_2 {
}
