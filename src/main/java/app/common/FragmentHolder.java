/*
 * Holds one fragment reference, set at construction and exposed as a public final field.
 */
package app.common;

import androidx.fragment.app.n;

/**
 * A list adapter's link back to the fragment that shows it.
 */
public class FragmentHolder {

    public final n fragment;

    public FragmentHolder(n fragment) {
        this.fragment = fragment;
    }
}
