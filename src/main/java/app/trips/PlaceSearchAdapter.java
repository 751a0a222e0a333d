/*
 * Binds places to rows with a name, an address line and a star for favorite state, and narrows the
 * rows to places with a given favorite place id. The submitList override and the filter share the
 * places field: outside callers fill it, while the filter reads it and publishes through the
 * superclass method so the field keeps the unfiltered list. Each row click goes to a
 * PlaceAndDepartureClickListener built with this adapter, which gives it access to the listener
 * field.
 */
package app.trips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listeners.PlaceListener;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.here.places.Place;

/**
 * Shows places in a list and filters them by favorite place id. The last list submitted is kept
 * in places and used as the source for every filter pass.
 */
public final class PlaceSearchAdapter extends ListAdapter<Place, PlaceSearchAdapter.PlaceViewHolder> implements Filterable {
    /**
     * Created on the first getFilter call and reused after that.
     */
    public PlaceFilter filter;
    public List<Place> places;
    public final PlaceListener listener;

    public PlaceSearchAdapter(PlaceListener listener) {
        // Place.DIFF_CALLBACK lets ListAdapter diff each new list against the one shown.
        super(Place.DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public void submitList(List<Place> list) {
        super.submitList(list);
        // Lists published by the filter bypass this method, so a filtered result never shrinks the
        // source that later filter passes search.
        places = list;
    }

    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_place, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        Place item = getItem(position);
        if (item != null) {
            final String name = item.getName();
            holder.nameView.setText(name);

            // The address line is the text of the place's location address.
            String text = item.getLocation().getAddress().getText();
            holder.addressView.setText(text);

            String favoritePlaceId = item.getFavoritePlaceId();
            // The filled star needs both a favorite place id and isFavorite. Either one missing
            // gives the outline star, which also resets a recycled row.
            if (favoritePlaceId != null && item.isFavorite()) {
                holder.favoriteView.setImageDrawable(b0.a_2.c_2.b(holder.favoriteView.getContext(), R.drawable.ic_star));
            } else {
                holder.favoriteView.setImageDrawable(b0.a_2.c_2.b(holder.favoriteView.getContext(), R.drawable.ic_star_outline));
            }
            // Built on every bind so the click refers to the item now in this row.
            PlaceAndDepartureClickListener l = new PlaceAndDepartureClickListener(
                    this, 0, item
            );
            holder.itemView.setOnClickListener(l);
        }
    }


    public Filter getFilter() {

        if (filter == null)
            filter = new PlaceFilter();
        return filter;

    }



    public final class PlaceFilter extends Filter {

        /**
         * A null constraint returns the whole places list. Any other constraint, even an empty
         * one, keeps only places whose favorite place id equals it exactly: with "abc", an id of
         * "abc" matches while "ABC", "abcd" and null do not. An empty string therefore keeps only
         * places whose id is itself empty.
         */
        public FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            if (constraint != null) {
                ArrayList<Place> filterList = new ArrayList<Place>();
                for (int i = 0; i < places.size(); i++) {
                    // The null check comes first, so places with no favorite id are skipped
                    // instead of calling equals on null.
                    if ((places.get(i).getFavoritePlaceId()!=null)&&(places.get(i).getFavoritePlaceId().equals(constraint.toString())) ) {
                        filterList.add(places.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            }
            else {
                results.count = places.size();
                results.values = places;
            }
            return results;

        }


        /**
         * Runs on the main thread and hands the result to ListAdapter, which diffs it against the
         * rows now shown.
         */
        public void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Place> filtered = (ArrayList<Place>) results.values;
            PlaceSearchAdapter.super.submitList(filtered);
        }
    }

    /**
     * Holds the row's three views, found once when the row is inflated.
     */
    public static final class PlaceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView addressView;
        public final ImageView favoriteView;

        PlaceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_destination_name);
            addressView = itemView.findViewById(R.id.item_destination_text);
            favoriteView = itemView.findViewById(R.id.item_destination_favorite);
        }
    }
}
