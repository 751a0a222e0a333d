/*
 * Gson-mapped media block of a place detail; its only content is the images section, reached
 * through getImages and then DetailSearchImageObject.getImageItems.
 */
package no.zenroro.wattcat.data.here.search;

import com.google.gson.annotations.SerializedName;

public class DetailSearchMediaObject {
    @SerializedName("images")
    private final DetailSearchImageObject images;

    public DetailSearchMediaObject(DetailSearchImageObject imageObject) {
        this.images = imageObject;
    }

    public DetailSearchImageObject getImages() {
        return images;
    }
}
