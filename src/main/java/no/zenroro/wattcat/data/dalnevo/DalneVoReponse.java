/*
 * Wraps a response body. Gson reads the list under the JSON key documents into updates, and the
 * getter returns that list as it is held.
 */
package no.zenroro.wattcat.data.dalnevo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DalneVoReponse {

    @SerializedName("documents")
    private final List<DalneVo> updates;

    public DalneVoReponse(final List<DalneVo> updates) {
        this.updates = updates;
    }

    public List<DalneVo> getUpdates() {
        return updates;
    }
}
