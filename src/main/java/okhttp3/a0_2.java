package okhttp3;

public final class a0_2 extends RequestBody {
  public final MediaType a;
  public final int b;
  public final byte[] c;
  public final int d;

  /**
   * The body is the first byteCount bytes of content, starting at offset 0, with no media type.
   * byteCount must not exceed content.length.
   */
  public a0_2(int byteCount, byte[] content) {
    this.a = null;
    this.b = byteCount;
    this.c = content;
    this.d = 0;
  }

  @Override public MediaType contentType() {
    return a;
  }

  @Override public long contentLength() {
    return b;
  }

  @Override public void writeTo(he.f_2 sink) {
    sink.write(c, d, b);
  }
}
