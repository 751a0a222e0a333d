// Stand-in for FastAdapter's extension factory interface under its short name (com.mikepenz:fastadapter): a(fastAdapter) creates the extension of class b().
package na;

import ka.b_2;
import ka.d_2;

@SuppressWarnings("rawtypes")
public interface a_2 {
    d_2 a(b_2 fastAdapter);

    Class<? extends d_2> b();
}
