/*
 * Runs search-suggestion queries through Android's Filter and passes the resulting cursor to the
 * host adapter. performFiltering turns the constraint into a query string and queries only when
 * the checked view is visible. It wraps the cursor, or nothing, in FilterResults. publishResults
 * swaps a new cursor into the adapter, and convertResultToString delegates to the adapter. The
 * host is cast to both SuggestionsAdapter and CursorListAdapter, so it must be both.
 */
package app.suggest;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

public final class SuggestionsFilter extends Filter {

    public final SuggestionsHost host;

    public SuggestionsFilter(SuggestionsHost host) {
        this.host = host;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter adapter = (SuggestionsAdapter) this.host;
        String query;
        // A null constraint is queried as an empty string rather than skipped.
        if (constraint == null) {
            query = "";
        } else {
            query = constraint.toString();
        }

        View searchView = adapter.A;
        Cursor cursor;
        // Only query while the search view is actually shown.
        if (searchView.getVisibility() == View.VISIBLE && searchView.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = adapter.h(adapter.B, query);
                if (cursor != null) {
                    // Reading the count here does the cursor's counting work on the filter's
                    // worker thread instead of the main thread.
                    cursor.getCount();
                } else {
                    cursor = null;
                }
            } catch (RuntimeException e) {
                // A failing query is logged and treated as no results, so the exception never
                // leaves the filter thread.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        } else {
            cursor = null;
        }

        FilterResults results = new FilterResults();
        // With no cursor the count is 0 and values null, which publishResults treats as nothing to
        // change.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter keeps its current cursor when values are null or the same instance, so an
        // empty result never clears the list.
        Cursor current = ((CursorListAdapter) host).cursor;
        Object values = results.values;
        if (values != null && values != current) {
            ((SuggestionsAdapter) host).changeCursor((Cursor) values);
        }
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return ((SuggestionsAdapter) this.host).convertToString((Cursor) resultValue);
    }

    public interface SuggestionsHost {
    }
}
