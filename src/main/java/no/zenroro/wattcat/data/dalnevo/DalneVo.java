/*
 * Holds one update record that Gson fills from the JSON keys named in the annotations, with
 * read-only getters. Equality and hashing use only the summary, and ordering uses the release
 * timestamp. The list callback below matches rows by id and compares their contents with equals.
 */
package no.zenroro.wattcat.data.dalnevo;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

public class DalneVo implements Comparable<DalneVo> {

    @SerializedName("id")
    private final int id;
    @SerializedName("model_years")
    private final int[] modelYears;
    @SerializedName("release_date")
    private final long releaseDate;
    @SerializedName("version")
    private final String version;
    @SerializedName("vehicle")
    private final String vehicle;
    @SerializedName("summary")
    private final String summary;
    @SerializedName("component")
    private final String component;
    @SerializedName("link")
    private final String link;
    @SerializedName("signature")
    private final String signature;

    public DalneVo(final int id, final long releaseDate, final String version, final String vehicle,
                    final String summary, final String component, final String link, final String signature,
                    final int[] modelYears) {

        this.id = id;
        this.releaseDate = releaseDate;
        this.version = version;
        this.vehicle = vehicle;
        this.summary = summary;
        this.component = component;
        this.link = link;
        this.signature = signature;
        this.modelYears = modelYears;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final DalneVo dalneVo = (DalneVo) o;
        // Two records with the same summary are equal even if their id, version or dates differ.
        return getSummary().equals(dalneVo.getSummary());
    }

    @Override
    public int compareTo(final DalneVo dalneVo) {
        // Sorts by release timestamp, ascending: 100 comes before 200. Long.compare avoids the
        // overflow that subtracting two longs can cause.
        return Long.compare(getReleaseDateTimestamp(), dalneVo.getReleaseDateTimestamp());
    }


    public String getComponent() {
        return component;
    }


    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int[] getModelYears() {
        return modelYears;
    }


    public long getReleaseDateTimestamp() {
        return releaseDate;
    }

    public String getSignature() {
        return signature;
    }

    public String getSummary() {
        return summary;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // Built from the summary alone, as equals compares it, so equal updates hash alike.
        return getSummary().hashCode();
    }

    /**
     * DiffUtil first uses areItemsTheSame to pair old and new rows, then calls areContentsTheSame
     * on each pair to decide whether that row needs rebinding.
     */
    public static final DiffUtil.ItemCallback<DalneVo> DIFF_CALLBACK = new DiffUtil.ItemCallback<DalneVo>() {
        @Override
        public boolean areContentsTheSame(final DalneVo oldItem, final DalneVo newItem) {
            // A paired row counts as unchanged whenever the summaries match, even if other fields
            // changed.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(final DalneVo oldItem, final DalneVo newItem) {
            // Identity is the numeric id, so a record whose summary changed but whose id stayed
            // the same is the same row with new content.
            return oldItem.getId() == newItem.getId();
        }
    };

}
