// Stand-in for FastAdapter's extension factory interface under its short name (com.mikepenz:fastadapter): a(fastAdapter) creates the extension of class b().
package na;

import lists.MultiAdapter;
import ka.d_2;

@SuppressWarnings("rawtypes")
public interface a_2 {
    d_2 a(MultiAdapter fastAdapter);

    Class<? extends d_2> b();
}
