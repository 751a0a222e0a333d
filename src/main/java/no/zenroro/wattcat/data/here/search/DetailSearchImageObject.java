/*
 * Wraps the Gson-mapped items array of a detail result's images section and returns the list it
 * was given, without copying or filtering it.
 */
package no.zenroro.wattcat.data.here.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailSearchImageObject {
    @SerializedName("items")
    private final List<DetailSearchImageItem> items;

    public DetailSearchImageObject(List<DetailSearchImageItem> items) {
        this.items = items;
    }

    public List<DetailSearchImageItem> getImageItems() {
        return items;
    }
}
