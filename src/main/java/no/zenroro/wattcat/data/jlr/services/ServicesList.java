/*
 * Holds the parsed list of service references; getServices passes it on as it is, and gives null
 * when the key was absent.
 */
package no.zenroro.wattcat.data.jlr.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The vehicle's running services, each entry a reference that ends in the service id.
 */
public class ServicesList {

    @SerializedName("services")
    private final List<String> services;

    public ServicesList(List<String> services) {
        this.services = services;
    }

    public List<String> getServices() {
        return services;
    }
}
