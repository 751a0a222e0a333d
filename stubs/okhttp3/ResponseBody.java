// Stand-in for OkHttp's ResponseBody (com.squareup.okhttp3:okhttp) under its own name; e0_2 is its short-named twin.
package okhttp3;

public abstract class ResponseBody extends e0_2 {
}
