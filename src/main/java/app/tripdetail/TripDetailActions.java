// Detail-row click handlers told apart by kind. Case 7 is the trip detail rows' click handler;
// those rows only show information.
package app.tripdetail;

import app.listeners.VehicleDetailActions;
import no.zenroro.wattcat.data.internal.VehicleDetail;

public class TripDetailActions implements VehicleDetailActions {

    private final int kind;

    public TripDetailActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDetailClick(VehicleDetail detail) {
        // Kind 7 returns without doing anything. Any other kind throws IllegalStateException, so
        // an instance built with the wrong kind fails on its first click.
        if (kind != 7) throw new IllegalStateException("TripDetailActions case " + kind);
    }
}
