/*
 * Immutable pair of a display name and a description, produced by
 * Subscription.getSubscriptionDescription. The fields are public and final, and the getters return
 * the same values.
 */
package no.zenroro.wattcat.data.jlr.vehicle.subscriptions;

public class SubscriptionDescription {
    public final String readableName;
    public final String description;

    public SubscriptionDescription(String readableName, String description) {
        this.readableName = readableName;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getReadableName() {
        return readableName;
    }
}
