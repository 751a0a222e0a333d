/*
 * Used with removeIf in SearchCallback, so a true result removes that search result from the
 * suggestion list.
 */
package app.destination;

import java.util.function.Predicate;

import no.zenroro.wattcat.data.here.search.SearchResult;

/**
 * Matches search results that have no vicinity.
 */
public final class VicinityFilter implements Predicate {
    @Override
    public final boolean test(Object t) {
        SearchResult result = (SearchResult) t;
        return result.getVicinity().isEmpty();
    }
}
