// Stand-in for Gson's JsonNull (com.google.code.gson): q = INSTANCE.
package ba;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public final class o_2 extends m_2 {
    public static final o_2 q = new o_2();

    private o_2() {
    }

    @Override
    public JsonElement toGson() {
        return JsonNull.INSTANCE;
    }
}
