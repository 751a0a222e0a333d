/*
 * Response body that returns the content type, length and source given to its constructor; it
 * measures nothing itself, so the length is whatever the caller passed.
 */
package okhttp3;

public final class d0_2 extends ResponseBody {
  public final MediaType contentType;
  public final long contentLength;
  public final he.g_2 source;

  public d0_2(
      MediaType contentType, long contentLength, he.e_2 source) {
    this.contentType = contentType;
    this.contentLength = contentLength;
    this.source = source;
  }

  @Override public long contentLength() {
    return contentLength;
  }

  @Override public MediaType contentType() {
    return contentType;
  }

  @Override
  public he.g_2 source() {
    return source;
  }
}
