/*
 * Request body base: content type, byte length (-1 when unknown) and a writer to a sink.
 */
package okhttp3;

public abstract class RequestBody {

  public abstract MediaType contentType();

  public long contentLength() {
    return -1L;
  }

  public abstract void writeTo(he.f_2 sink);
}
