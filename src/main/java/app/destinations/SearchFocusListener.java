/*
 * Opens DestinationSearchActivity with a scene transition whenever the field it watches gains
 * focus, so search continues on a separate screen.
 */
package app.destinations;

import android.content.Intent;
import android.view.View;

import no.zenroro.wattcat.destinationsearch.DestinationSearchActivity;

import transitions.SceneTransitions;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final DestinationsFragment fragment;

    public SearchFocusListener(DestinationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is ignored. The focused view becomes the shared element named
        // "destination_search".
        if(hasFocus){
            Intent intent = new Intent(fragment.U(), DestinationSearchActivity.class);
            fragment.startActivity(intent,
                    SceneTransitions.makeSceneTransition(fragment.U(),
                            v,
                            "destination_search").toBundle());
        }
    }
}
