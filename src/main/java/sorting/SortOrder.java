// Handlers told apart by kind. Case 7 is the trip detail rows' click handler; those rows only
// show information.
package sorting;

import app.listeners.VehicleDetailActions;
import no.zenroro.wattcat.data.internal.VehicleDetail;

public class SortOrder implements VehicleDetailActions {

    private final int kind;

    public SortOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDetailClick(VehicleDetail detail) {
        if (kind != 7) throw new IllegalStateException("SortOrder case " + kind);
    }
}
