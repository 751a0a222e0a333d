package okhttp3;

/**
 * Reports only the content type, length and source given at construction.
 */
public final class d0_2 extends ResponseBody {
  public final MediaType r;
  public final long s;
  public final he.g_2 t;

  public d0_2(
      MediaType contentType, long contentLength, he.e_2 source) {
    this.r = contentType;
    this.s = contentLength;
    this.t = source;
  }

  @Override public long contentLength() {
    return s;
  }

  @Override public MediaType contentType() {
    return r;
  }

  @Override
  public he.g_2 source() {
    return t;
  }
}
