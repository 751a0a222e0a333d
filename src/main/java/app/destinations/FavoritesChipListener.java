/*
 * Refilters the fragment's place adapter with the constraint "FAV" when its chip becomes checked.
 * An unchecked event leaves the list as it is.
 */
package app.destinations;

import android.widget.CompoundButton;

public final class FavoritesChipListener implements CompoundButton.OnCheckedChangeListener {
    public final DestinationsFragment fragment;

    public FavoritesChipListener(DestinationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.adapter.getFilter().filter("FAV");
        }
    }
}
