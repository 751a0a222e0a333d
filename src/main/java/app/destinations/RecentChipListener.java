/*
 * Refilters the fragment's place adapter with an empty-string constraint when its chip becomes
 * checked. An unchecked event triggers no filtering.
 */
package app.destinations;

import android.widget.CompoundButton;

public final class RecentChipListener implements CompoundButton.OnCheckedChangeListener {
    public final DestinationsFragment fragment;

    public RecentChipListener(DestinationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.adapter.getFilter().filter("");
        }
    }
}
