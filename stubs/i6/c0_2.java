// Stand-in for a Play-services holder class (short name) that the code touches before use.
package i6;

import java.util.Collections;
import java.util.List;

public class c0_2 {

    public static final List<Object> a = Collections.emptyList();
}
