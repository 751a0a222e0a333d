/*
 * Request body backed by a byte array, with no content type and a length of byteCount; writeTo
 * copies bytes 0 to byteCount-1, so content must hold at least byteCount bytes.
 */
package okhttp3;

public final class a0_2 extends RequestBody {
  public final MediaType contentType;
  public final int byteCount;
  public final byte[] content;
  public final int offset;

  public a0_2(int byteCount, byte[] content) {
    this.contentType = null;
    this.byteCount = byteCount;
    this.content = content;
    this.offset = 0;
  }

  @Override public MediaType contentType() {
    return contentType;
  }

  @Override public long contentLength() {
    return byteCount;
  }

  @Override public void writeTo(he.f_2 sink) {
    sink.write(content, offset, byteCount);
  }
}
