// Stand-in for AndroidX TargetFragmentUsageViolation (androidx.fragment:fragment), short name `d1.f_2`.
package d1;

import androidx.fragment.app.n;

public class f_2 extends RuntimeException {
    /** The fragment that read its target. */
    public final n a;

    public f_2(n fragment) {
        super("Attempting to get target fragment from fragment " + fragment);
        a = fragment;
    }
}
