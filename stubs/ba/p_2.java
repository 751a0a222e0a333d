// Stand-in for Gson's JsonObject (com.google.code.gson): j = addProperty(String), h = addProperty(Number),
// f = addProperty(Boolean),
// e = add, q = the member map. json.JsonBody, app.json.JsonBody and requests.JsonBody extend it and call
// addProperty/putString/putNumber.
package ba;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class p_2 extends m_2 {
    public final da.j_2<String, m_2> q = new da.j_2<>();

    public void e(String property, m_2 value) {
        q.put(property, value == null ? o_2.q : value);
    }

    public void j(String property, String value) {
        e(property, value == null ? null : new Primitive(new JsonPrimitive(value)));
    }

    public void h(String property, Number value) {
        e(property, value == null ? null : new Primitive(new JsonPrimitive(value)));
    }

    public void f(String property, Boolean value) {
        e(property, value == null ? null : new Primitive(new JsonPrimitive(value)));
    }

    public void addProperty(String property, String value) {
        j(property, value);
    }

    public void putString(String property, String value) {
        j(property, value);
    }

    public void putNumber(String property, Number value) {
        h(property, value);
    }

    @Override
    public JsonElement toGson() {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, m_2> entry : q.entrySet()) {
            object.add(entry.getKey(), entry.getValue().toGson());
        }
        return object;
    }
}
