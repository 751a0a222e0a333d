/*
 * Shows search results as dropdown suggestions, each with a title, a vicinity line and a distance
 * in kilometres or miles, chosen by the "unit_distance" preference. The filter never narrows
 * anything: each pass returns the full results list whatever was typed and only triggers a redraw,
 * so the list's contents decide what appears. getView reads rows from the results field, which
 * holds the same list reference that was passed to ArrayAdapter at construction.
 */
package app.trips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.util.List;
import java.util.Locale;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.here.search.SearchResult;
import no.zenroro.wattcat.util.NativeUnitConverter;

public final class SearchSuggestionAdapter extends ArrayAdapter<SearchResult> {
    public final SearchFilter searchFilter;
    public final Context context;
    /**
     * Same list reference given to the superclass; rows are read from here.
     */
    public final List<SearchResult> results;

    public SearchSuggestionAdapter(Context context, List<SearchResult> results) {
        super(context, R.layout.fragment_destination_search, R.id.destination_search_input, results);
        this.searchFilter = new SearchFilter();
        this.context = context;
        this.results = results;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new one is inflated only when none is passed in.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_search_suggestion, parent, false);
        }
        SearchResult result = results.get(position);
        if (result != null) {
            TextView titleView = convertView.findViewById(R.id.item_search_suggestion_title);
            TextView vicinityView = convertView.findViewById(R.id.item_search_suggestion_text);
            TextView rangeView = convertView.findViewById(R.id.item_search_suggestion_range);
            titleView.setText(result.getTitle());
            String vicinity = result.getVicinity();
            vicinityView.setText(vicinity);

            // Distance is taken as metres, so 2400 becomes 2.4 km.
            float distance = (float) result.getDistance();
            float km = distance / 1000.0f;

            // Read on every bind, so a unit change shows on the next redraw; any stored value
            // other than "km" gives miles.
            String units = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                    .getString("unit_distance", "km");

            if (units.equals("km")) {
                rangeView.setText(String.format(Locale.ENGLISH, "%.1f km", km));
            } else {
                // The converter takes and gives whole numbers, so the metres go in and come out as
                // thousandths of a mile; for example, 2400 gives 1491, that is 1.491 mi.
                float distanceImperial = NativeUnitConverter.kmToMiles(Math.round(distance)) / 1000.0f;

                rangeView.setText(String.format(Locale.ENGLISH, "%.1f mi", distanceImperial));
            }

        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    public final class SearchFilter extends Filter {

        /**
         * The constraint is ignored, and values is the adapter's own list, not a copy.
         */
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            results.values = SearchSuggestionAdapter.this.results;
            results.count = SearchSuggestionAdapter.this.results.size();
            return results;
        }

        public void publishResults(CharSequence constraint, FilterResults results) {
            // Only redraws, since the filter removed nothing.
            SearchSuggestionAdapter.this.notifyDataSetChanged();
        }

    }

}
