// Stand-in for Gson's JsonArray (com.google.code.gson): e = add; iterable over its elements.
package ba;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class k_2 extends m_2 implements Iterable<m_2> {
    public final List<m_2> q = new ArrayList<>();

    public void e(m_2 element) {
        q.add(element == null ? o_2.q : element);
    }

    @Override
    public Iterator<m_2> iterator() {
        return q.iterator();
    }

    @Override
    public JsonElement toGson() {
        JsonArray array = new JsonArray();
        for (m_2 element : q) {
            array.add(element.toGson());
        }
        return array;
    }
}
