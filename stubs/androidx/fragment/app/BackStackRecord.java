// Stand-in for AndroidX BackStackRecord (androidx.fragment:fragment): a fragment transaction of add (op 1) and replace (op 2).
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    private final FragmentManager mManager;
    private final ArrayList<Object[]> mOps = new ArrayList<>();
    private boolean mCommitted;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    /** Op 1 adds the fragment to the container, op 2 replaces what the container holds. */
    public void doAddOp(int containerId, n fragment, String tag, int op) {
        // Only add and replace exist in this stub; the library's transactions also remove, hide,
        // show, attach and detach fragments.
        if (op != 1 && op != 2) {
            throw new IllegalArgumentException("Unsupported fragment operation " + op);
        }
        mOps.add(new Object[]{containerId, fragment, tag, op});
    }

    public int commit() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        mManager.enqueue(() -> {
            for (Object[] op : mOps) {
                mManager.add((n) op[1], (Integer) op[0], (String) op[2], (Integer) op[3] == 2);
            }
        });
        return -1;
    }
}
