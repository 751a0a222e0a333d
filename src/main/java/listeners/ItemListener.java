// The guide-list adapter's link back to its fragment, under the name DalneVoFragment uses.
package listeners;

import androidx.fragment.app.Fragment;

/**
 * Subclass of holders.FragmentHolder that takes an androidx Fragment and passes it straight up.
 */
public class ItemListener extends holders.FragmentHolder {

    public ItemListener(Fragment fragment) {
        super(fragment);
    }
}
