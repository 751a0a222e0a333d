// The type the places adapter keeps for its host (helpers.FragmentHelper is one).
package listeners;

import androidx.fragment.app.n;

import app.common.FragmentHolder;

/**
 * Adds nothing to app.common.FragmentHolder beyond a constructor that forwards the fragment.
 */
public class PlaceListener extends FragmentHolder {

    public PlaceListener(n fragment) {
        super(fragment);
    }
}
