// Stand-in for AndroidX recyclerview-selection's DefaultBandHost under its short name: the list a band (rubber-band) selection runs over.
package q1;

import androidx.recyclerview.widget.RecyclerView;

public class e_2<K> {
    public e_2(RecyclerView recyclerView, int bandOverlay, u_2<K> keyProvider, m0_2.c_2<K> predicate) {
    }
}
