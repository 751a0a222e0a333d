/*
 * Subclass of app.common.FragmentHolder whose only code is a constructor that forwards the
 * fragment.
 */
package holders;

import androidx.fragment.app.n;

/**
 * Same link as app.common.FragmentHolder, under the name the release notes list uses.
 */
public class FragmentHolder extends app.common.FragmentHolder {

    public FragmentHolder(n fragment) {
        super(fragment);
    }
}
