// Stand-in for AndroidX FragmentManager (androidx.fragment:fragment), short name `d0_2`, the type of a fragment's parent manager.
package androidx.fragment.app;

public class d0_2 extends FragmentManager {
    d0_2(FragmentActivity activity, n parent) {
        super(activity, parent);
    }
}
