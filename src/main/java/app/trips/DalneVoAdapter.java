/*
 * Shows DalneVo release entries in a RecyclerView list and lets the user narrow them with typed
 * text. Rows are bound from getItem, so what is drawn is the list last handed to submitList. The
 * filter searches the items field and publishes its matches back through submitList. Each bound
 * row gets its own ReleaseNotesClickListener, which reaches back to this adapter's listener field,
 * so that field must hold the fragment the click handler expects.
 */
package app.trips;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import holders.FragmentHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.dalnevo.DalneVo;

public final class DalneVoAdapter extends ListAdapter<DalneVo, DalneVoAdapter.DalneVoViewHolder> implements Filterable {
    /**
     * Passed to each row's click listener, which reads the fragment from it.
     */
    public final FragmentHolder listener;
    /**
     * Source list the filter searches; it is read as is, and filtering never changes it.
     */
    public List<DalneVo> items;
    /**
     * Created on the first getFilter call and reused after that.
     */
    public DalneVoFilter filter;

    public DalneVoAdapter(FragmentHolder listener) {
        // The diff callback lets ListAdapter compare an old and a new list and update only the
        // rows that changed.
        super(
                DalneVo.DIFF_CALLBACK
        );
        this.listener = listener;
    }


    @NonNull
    @Override
    public DalneVoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new DalneVoViewHolder(inflater.inflate(R.layout.item_dalnevo, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull DalneVoViewHolder holder, int position) {
        DalneVo item = getItem(position);
        // A null entry leaves the holder showing whatever it was last bound to.
        if (item != null) {
            final String version = item.getVersion();
            holder.versionView.setText(version);

            final String component = item.getComponent();
            holder.componentView.setText(component);

            final String summary = item.getSummary();
            holder.summaryView.setText(summary);

            // The timestamp is read as epoch milliseconds and shown relative to now, such as "3
            // days ago".
            final String releaseDate =
                    DateUtils.getRelativeTimeSpanString(item.getReleaseDateTimestamp()).toString();
            holder.timestampView.setText(releaseDate);


            int bgColor;

            // Colour is picked by an exact, case-sensitive match on the component name; any other
            // value, for example "tcu" in lower case, falls to the dark gray default.
            switch (component) {
                case "TCU": {
                    bgColor = b0.a_2.d_2.a(holder.componentLayout.getContext(), R.color.colorGreen);
                    break;
                }
                case "IMC": {
                    bgColor = b0.a_2.d_2.a(holder.componentLayout.getContext(), R.color.colorAccent);
                    break;
                }
                case "IPMA": {
                    bgColor = b0.a_2.d_2.a(holder.componentLayout.getContext(), R.color.colorPrimaryDark);
                    break;
                }
                case "BECM": {
                    bgColor = b0.a_2.d_2.a(holder.componentLayout.getContext(), R.color.colorPrimaryLight);
                    break;
                }
                case "Bulletin": {
                    bgColor = b0.a_2.d_2.a(holder.componentLayout.getContext(), R.color.colorCyan);
                    break;
                }
                case "IGM": {
                    bgColor = b0.a_2.d_2.a(holder.componentLayout.getContext(), R.color.colorOrange);
                    break;
                }
                default: {
                    bgColor = b0.a_2.d_2.a(holder.componentLayout.getContext(), R.color.colorDarkGray);
                    break;
                }
            }

            holder.componentLayout.setBackgroundColor(bgColor);

            // Holders are recycled, so the previous item's chips are removed before one chip is
            // added per model year; without this they would pile up.
            holder.chipGroup.removeAllViews();
            for (int modelYear : item.getModelYears()) {
                Chip chip = new Chip(holder.chipGroup.getContext(), null);
                chip.setText(String.valueOf(modelYear));
                chip.setChipBackgroundColorResource(R.color.colorGray);
                chip.setTextColor(b0.a_2.d_2.a(holder.chipGroup.getContext(), R.color.colorWhite));
                // Disabled so the chips only show the year and do not respond to touch.
                chip.setEnabled(false);
                holder.chipGroup.addView(chip);
            }


            // A fresh listener on every bind ties the click to the item now in this holder, not
            // the one it showed before recycling.
            ReleaseNotesClickListener l = new ReleaseNotesClickListener(
                    this, item
            );
            holder.itemView.setOnClickListener(l);
        }
    }


    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new DalneVoFilter();

        return filter;
    }

    public final class DalneVoFilter extends Filter {


        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<DalneVo> filterList = new ArrayList<>();

            if (constraint != null && constraint.length() > 0) {
                for (DalneVo info : items) {

                    final String version = info.getVersion();
                    final String component = info.getComponent();

                    // Locale.ROOT keeps upper-casing the same whatever the device language is.
                    if (version.toUpperCase(Locale.ROOT).contains(constraint.toString().toUpperCase(Locale.ROOT)) ||
                            component.toUpperCase(Locale.ROOT).contains(constraint.toString().toUpperCase(Locale.ROOT))) {
                        filterList.add(info);
                    }
                }
            } else {
                filterList.addAll(items);
            }
            FilterResults results = new FilterResults();
            results.count = filterList.size();
            results.values = filterList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            List<DalneVo> filtered = (List<DalneVo>) results.values;
            submitList(filtered);
            notifyDataSetChanged();
        }
    }


    /**
     * Finds the row's views once so each bind can reuse them without another lookup.
     */
    public static final class DalneVoViewHolder extends RecyclerView.ViewHolder {

        public final TextView versionView;
        public final TextView componentView;
        public final TextView summaryView;
        public final TextView timestampView;
        public final LinearLayout componentLayout;
        public final ChipGroup chipGroup;


        DalneVoViewHolder(View itemView) {
            super(itemView);
            this.componentLayout = itemView.findViewById(R.id.item_dalnevo_component_layout);
            this.componentView = itemView.findViewById(R.id.item_dalnevo_component);
            this.versionView = itemView.findViewById(R.id.item_dalnevo_title);
            this.summaryView = itemView.findViewById(R.id.item_dalnevo_summary);
            this.timestampView = itemView.findViewById(R.id.item_dalnevo_timestamp);
            this.chipGroup = itemView.findViewById(R.id.item_dalnevo_my_chip_group);
        }
    }


}
