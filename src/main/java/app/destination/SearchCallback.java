/*
 * Turns a search response into dropdown suggestions: on 200 with a body it drops results with an
 * empty vicinity and installs a new SearchSuggestionAdapter on the fragment's field.
 */
package app.destination;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.trips.SearchSuggestionAdapter;

import java.util.List;

import no.zenroro.wattcat.data.here.search.SearchResult;
import no.zenroro.wattcat.data.here.search.SearchResultObject;

public final class SearchCallback implements Callback<SearchResultObject> {

    public SearchCallback(SearchPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onResponse(Call<SearchResultObject> call,
                                 Response<SearchResultObject> response) {

        // Any other code leaves the current suggestions in place, as onFailure does.
        if (response.code() == 200) {

            SearchResultObject body = response.body();
            if (body != null) {
                DestinationSearchFragment fragment = (DestinationSearchFragment) controller.view;
                List<SearchResult> dataSet = body.getResults();
                // removeIf changes the body's list in place; for example, five results, two with
                // an empty vicinity, leave three suggestions.
                dataSet.removeIf(new VicinityFilter());
                // A new adapter on each response replaces the previous suggestions.
                SearchSuggestionAdapter adapter = new SearchSuggestionAdapter(fragment.getContext(), dataSet);
                fragment.binding.dropdown.setAdapter(adapter);
            }
        }
    }

    @Override
    public final void onFailure(Call<SearchResultObject> call, Throwable t) {
        // A failed search leaves the current suggestions unchanged.
    }

    public final SearchPresenter controller;
}
