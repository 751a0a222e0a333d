/*
 * Adds only a constructor to FragmentHolder, passing the given fragment straight to it.
 */
package helpers;

import androidx.fragment.app.n;

import app.common.FragmentHolder;

/**
 * The contact list's link back to its fragment.
 */
public class LifecycleHelper extends FragmentHolder {

    public LifecycleHelper(n fragment) {
        super(fragment);
    }
}
