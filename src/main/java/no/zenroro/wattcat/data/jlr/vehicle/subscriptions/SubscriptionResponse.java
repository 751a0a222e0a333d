/*
 * Top-level object that Gson fills from a JSON body whose subscriptionPackages array becomes the
 * list of Subscription entries. getSubscriptions hands back that same list reference.
 */
package no.zenroro.wattcat.data.jlr.vehicle.subscriptions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionResponse {
    @SerializedName("subscriptionPackages")
    private final List<Subscription> subscriptions;

    public SubscriptionResponse(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }
}
