// Stand-in for OkHttp's RequestBody.create(MediaType, ByteString) (com.squareup.okhttp3:okhttp).
package okhttp3;

public final class z extends RequestBody {
    public final MediaType a;
    public final he.h_2 b;

    public z(MediaType contentType, he.h_2 content) {
        this.a = contentType;
        this.b = content;
    }

    @Override
    public MediaType contentType() {
        return a;
    }

    @Override
    public void writeTo(he.f_2 sink) {
        sink.write(b.q, 0, b.size());
    }
}
