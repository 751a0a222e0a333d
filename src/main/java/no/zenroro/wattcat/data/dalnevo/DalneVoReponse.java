package no.zenroro.wattcat.data.dalnevo;

import ca.b_2;

import java.util.List;

public class DalneVoReponse {

    /**
     * The list is read from the "documents" key, and getUpdates returns it as given to the
     * constructor.
     */
    @b_2("documents")
    private final List<DalneVo> updates;

    public DalneVoReponse(final List<DalneVo> updates) {
        this.updates = updates;
    }

    public List<DalneVo> getUpdates() {
        return updates;
    }
}
