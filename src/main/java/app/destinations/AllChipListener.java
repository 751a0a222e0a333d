/*
 * Refilters the fragment's place adapter with a null constraint when the chip it watches becomes
 * checked. Unchecking the chip does nothing.
 */
package app.destinations;

import android.widget.CompoundButton;

public final class AllChipListener implements CompoundButton.OnCheckedChangeListener {
    public final DestinationsFragment fragment;

    public AllChipListener(DestinationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.adapter.getFilter().filter(null);
        }
    }
}
