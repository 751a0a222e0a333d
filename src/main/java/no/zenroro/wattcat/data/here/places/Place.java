/*
 * Gson model of one stored place, also used as a list item whose identity is its id and whose
 * version is its updatedTime. equals, hashCode and DIFF_CALLBACK work together, so a list diff
 * sees the same item when ids match and a change when updatedTime differs. compareTo orders by
 * updatedTime alone. name and favoritePlaceId are the only mutable fields.
 */
package no.zenroro.wattcat.data.here.places;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

import no.zenroro.wattcat.data.here.search.DetailSearchResult;

public class Place implements Comparable<Place> {
    @SerializedName("arrivalTime")
    private final long arrivalTime;

    @SerializedName("id")
    private final String id;

    @SerializedName("name")
    private String name;

    @SerializedName("locationTitle")
    private final String locationTitle;

    @SerializedName("source")
    private final String source;

    @SerializedName("instanceVersion")
    private final String instanceVersion;

    @SerializedName("instanceId")
    private final String instanceId;

    /**
     * isFavorite compares this against FAV; null or any other value means not a favourite.
     */
    @SerializedName("favoritePlaceId")
    private String favoritePlaceId;

    @SerializedName("visitFrequency")
    private final int visitFrequency;

    @SerializedName("location")
    private final PlacesLocation location;

    @SerializedName("createdTime")
    private final long createdTime;

    @SerializedName("lastTimeUsed")
    private final long lastTimeUsed;

    @SerializedName("updatedTime")
    private final long updatedTime;

    @SerializedName("application")
    private final String application;


    public Place(long arrivalTime, String id, String name, String locationTitle, String source, String instanceVersion, String instanceId, String favoritePlaceId, int visitFrequency, PlacesLocation location, long createdTime, long lastTimeUsed, long updatedTime, String application) {
        this.arrivalTime = arrivalTime;
        this.id = id;
        this.name = name;
        this.locationTitle = locationTitle;
        this.source = source;
        this.instanceVersion = instanceVersion;
        this.instanceId = instanceId;
        this.favoritePlaceId = favoritePlaceId;
        this.visitFrequency = visitFrequency;
        this.location = location;
        this.createdTime = createdTime;
        this.lastTimeUsed = lastTimeUsed;
        this.updatedTime = updatedTime;
        this.application = application;
    }


    /**
     * Builds a new Place from a search detail. id and instanceId are fresh random UUIDs, the name
     * doubles as locationTitle, and the first and second entries of the position list become
     * latitude and longitude. Created and updated times both take the current time. No bounding
     * box is set, arrivalTime, visitFrequency and lastTimeUsed start at zero, and favoritePlaceId
     * is empty.
     */
    public static Place parseFromSearchResultDetail(DetailSearchResult detailSearchResult) {
        String id = UUID.randomUUID().toString();
        String instanceId = UUID.randomUUID().toString();


        PlacesLocation location = new PlacesLocation(
                detailSearchResult.getLocation().getAddress(), new PlacesPosition(detailSearchResult.getLocation().getPosition().get(0), detailSearchResult.getLocation().getPosition().get(1)),
                null);

        return new Place(0, id, detailSearchResult.getName(), detailSearchResult.getName(), "car", "1.13", instanceId, "", 0, location, System.currentTimeMillis(), 0, System.currentTimeMillis(), "YOUR_HERE_APP_ID");
    }

    public static final DiffUtil.ItemCallback<Place> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<Place>() {
                @Override
                public boolean areItemsTheSame(Place oldItem, Place newItem) {
                    // Items match on id alone.
                    return oldItem.getId().equals(newItem.getId());
                }

                @Override
                public boolean areContentsTheSame(
                        Place oldItem, Place newItem) {
                    // Contents match through equals, so only an updatedTime change counts.
                    // Renaming with setName while updatedTime stays 500 reports the row as
                    // unchanged.
                    return oldItem.equals(newItem);
                }
            };


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Place place = (Place) o;
        // Two places are equal only when both id and updatedTime match: the same id with times 100
        // and 200 is not equal.
        return getId().equals(place.getId()) && (getUpdatedTime() == place.getUpdatedTime());
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getFavoritePlaceId() {
        return favoritePlaceId;
    }

    public String getId() {
        return id;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }

    public PlacesLocation getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public int getVisitFrequency() {
        return visitFrequency;
    }

    @Override
    public int hashCode() {
        // Hashing on id alone stays consistent with equals, since equal places always share an id.
        return id.hashCode();
    }

    @Override
    public int compareTo(Place place) {
        // Orders ascending by updatedTime only: times 100 and 200 give a negative result, so the
        // older place sorts first. Different places with the same time compare as 0.
        return Long.compare(this.getUpdatedTime(), place.getUpdatedTime());
    }

    public boolean isFavorite() {
        return (favoritePlaceId != null && favoritePlaceId.equals("FAV"));
    }

    public void setFavoritePlaceId(String favoritePlaceId) {
        this.favoritePlaceId = favoritePlaceId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
