/*
 * Subclass of PlaceListener whose only code is a constructor that passes the fragment up.
 */
package helpers;

import androidx.fragment.app.n;


import listeners.PlaceListener;

/**
 * The places list's link back to its fragment.
 */
public class FragmentHelper extends PlaceListener {

    public FragmentHelper(n fragment) {
        super(fragment);
    }
}
