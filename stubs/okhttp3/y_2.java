// Stand-in for OkHttp's Request (com.squareup.okhttp3:okhttp); okhttp3.Request is the concrete class built by
// both builders, so every request is also a Request.
package okhttp3;

public abstract class y_2 {
    /** url */
    public final r_2 a;
    /** method */
    public final String b;
    /** headers */
    public final Headers c;
    /** body, null for none */
    public final RequestBody d;

    y_2(a_2 builder) {
        if (builder.a == null) {
            throw new IllegalStateException("url == null");
        }
        this.a = builder.a;
        // Method and body are taken unchecked; OkHttp's Request.Builder.method throws for a body
        // on GET or HEAD and for a missing body on POST.
        this.b = builder.b;
        this.c = builder.c.a();
        this.d = builder.d;
    }

    @Override
    public String toString() {
        return "Request{method=" + b + ", url=" + a + "}";
    }

    /** Request.Builder. */
    public static class a_2 {
        public r_2 a;
        public String b = "GET";
        public Headers.Builder c;
        public RequestBody d;

        public a_2() {
            this.c = new Headers.Builder();
        }

        public a_2(y_2 request) {
            this.a = request.a;
            this.b = request.b;
            this.c = request.c.newBuilder();
            this.d = request.d;
        }

        /** build(). */
        public Request a() {
            return new Request(this);
        }

        public Request build() {
            return a();
        }
    }
}
