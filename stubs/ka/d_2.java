// Stand-in for FastAdapter's IAdapterExtension under its short name (com.mikepenz:fastadapter): g() is told a filter starts, a(items) that a filtered list was set.
package ka;

import java.util.List;

public interface d_2<Item> {
    void g();

    void a(List items);
}
