// Stand-in for Okio's BufferedSource (com.squareup.okio): the byte source a response body reads from.
package he;

import java.io.InputStream;

public interface g_2 {
    InputStream inputStream();
}
