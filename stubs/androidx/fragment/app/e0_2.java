// Stand-in for AndroidX FragmentManagerImpl (androidx.fragment:fragment), short name `e0_2`, the manager an activity or fragment hosts.
package androidx.fragment.app;

public class e0_2 extends d0_2 {
    e0_2(FragmentActivity activity, n parent) {
        super(activity, parent);
    }
}
