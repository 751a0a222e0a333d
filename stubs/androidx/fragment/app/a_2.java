// Stand-in for AndroidX BackStackRecord (androidx.fragment:fragment), short name `a_2`: `h` is doAddOp.
package androidx.fragment.app;

public class a_2 extends BackStackRecord {
    public a_2(FragmentManager manager) {
        super(manager);
    }

    public void h(int containerId, n fragment, String tag, int op) {
        doAddOp(containerId, fragment, tag, op);
    }
}
