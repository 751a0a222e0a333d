// Stand-in for Gson's JsonTreeWriter (com.google.code.gson): a JsonWriter whose output is read back as a tree;
// c0() = get().
package ea;

import java.io.StringWriter;

public final class g_2 extends stream.JsonWriter {
    private final StringWriter text;

    public g_2() {
        this(new StringWriter());
    }

    private g_2(StringWriter text) {
        super(new com.google.gson.stream.JsonWriter(text));
        this.text = text;
    }

    public ba.m_2 c0() {
        return ba.m_2.of(com.google.gson.JsonParser.parseString(text.toString()));
    }
}
