/*
 * Gson target for the autosuggest response body, holding its results array of SearchResult entries
 * as given.
 */
package no.zenroro.wattcat.data.here.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultObject {
    @SerializedName("results")
    private final List<SearchResult> results;

    public SearchResultObject(List<SearchResult> results) {
        this.results = results;
    }

    public List<SearchResult> getResults() {
        return results;
    }
}
