/*
 * Gson-mapped autosuggest entry that also drives list display: it sorts by distance, supplies a
 * DiffUtil callback for list adapters, and defines equality from id, title and distance while
 * hashing on the id alone. Equal objects always share an id, so they also share a hash code.
 */
package no.zenroro.wattcat.data.here.search;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult implements Comparable<SearchResult> {
    @SerializedName("title")
    private final String title;
    @SerializedName("resultType")
    private final String categoryTitle;
    @SerializedName("id")
    private final String id;
    @SerializedName("href")
    private final String href;
    @SerializedName("distance")
    private final int distance;
    @SerializedName("vicinity")
    private final String vicinity;
    @SerializedName("position")
    private final List<Double> position;

    /**
     * Two entries count as the same item only when both ids are non-null and equal; a null id on
     * either side makes DiffUtil treat them as different items.
     */
    public static final DiffUtil.ItemCallback<SearchResult> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchResult>() {
        @Override
        public boolean areItemsTheSame(SearchResult oldItem, SearchResult newItem) {
            if (oldItem.getId() != null && newItem.getId() != null)
                return oldItem.getId().equals(newItem.getId());
            else return false;
        }

        @Override
        public boolean areContentsTheSame(SearchResult oldItem, SearchResult newItem) {
            // Content sameness reuses equals, so a changed distance or title under the same id is
            // reported as a change.
            return oldItem.equals(newItem);
        }
    };

    public SearchResult(String title, String categoryTitle, String id, String href, int distance, String vicinity, List<Double> position) {
        this.title = title;
        this.categoryTitle = categoryTitle;
        this.id = id;
        this.href = href;
        this.distance = distance;
        this.vicinity = vicinity;
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchResult that = (SearchResult) o;
        return getId().equals(that.getId())
                && getTitle().equals(that.getTitle())
                && getDistance() == that.getDistance();
    }

    public String getVicinity() {
        // Swaps each <br/> markup break for a space, e.g. "line1<br/>line2" becomes "line1 line2";
        // a missing vicinity gives "" rather than null.
        if (vicinity != null)
            return vicinity.replace("<br/>", " ");
        else return "";
    }

    @Override
    public int compareTo(SearchResult o) {
        // Sorts in ascending distance, so sorting a list puts the nearest result first; equal
        // distances compare as 0.
        return Integer.compare(getDistance(), o.getDistance());
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public int getDistance() {
        return distance;
    }

    public String getHref() {
        return href;
    }

    public String getId() {
        return id;
    }

    public List<Double> getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return title;
    }
}
