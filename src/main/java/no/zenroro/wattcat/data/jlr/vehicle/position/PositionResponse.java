package no.zenroro.wattcat.data.jlr.vehicle.position;

import ca.b_2;

/**
 * Wraps one Position, stored as given.
 */
public class PositionResponse {

    @b_2("position")
    private final Position position;

    public PositionResponse(Position position) {
        this.position = position;
    }

    public Position getPosition() {
        return position;
    }
}
