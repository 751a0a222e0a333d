// Stand-in for Kotlin's Charsets (kotlin-stdlib) under a clean name: DEFAULT is UTF-8.
package text;

import java.nio.charset.Charset;

public final class TextCharsets {

    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;
}
