/*
 * Holds one command's reported state and derives three readings from it: isActive, isFinished and
 * isSuccessful. isFinished combines the status text with the active flag, so a caller polling a
 * command can stop on either signal. Status texts are compared exactly, case included.
 */
package no.zenroro.wattcat.data.jlr.services;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The state of one vehicle service (a command). status runs Started, Running, then Successful or
 * Failed; active turns false once it has ended.
 */
public class ServiceStatusResponse {

    @SerializedName("customerServiceId")
    private final String serviceId;

    @SerializedName("serviceType")
    private final String serviceType;

    @SerializedName("status")
    private final String status;

    /**
     * Boxed so that an absent flag stays null, which isActive treats as still active.
     */
    @SerializedName("active")
    private final Boolean active;

    @SerializedName("failureDescription")
    private final String failureDescription;

    @SerializedName("serviceParameters")
    private final List<ServiceParameter> serviceParameters;

    public ServiceStatusResponse(String serviceId, String serviceType, String status, Boolean active,
                                 String failureDescription, List<ServiceParameter> serviceParameters) {
        this.serviceId = serviceId;
        this.serviceType = serviceType;
        this.status = status;
        this.active = active;
        this.failureDescription = failureDescription;
        this.serviceParameters = serviceParameters;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStatus() {
        return status;
    }

    /** False once the vehicle reports the service inactive; true while running or unknown. */
    public boolean isActive() {
        return active == null || active;
    }

    public String getFailureDescription() {
        return failureDescription;
    }

    /**
     * Never null: a response without parameters gives an empty list.
     */
    public List<ServiceParameter> getServiceParameters() {
        // The fallback list cannot be modified, so callers must not add to the result.
        return serviceParameters != null ? serviceParameters : Collections.emptyList();
    }

    /**
     * True once the service has ended, whatever the outcome.
     */
    public boolean isFinished() {
        // Either signal ends the service: status Running with active false counts as finished, and
        // so does status Failed with active true.
        return "Successful".equals(status) || "Failed".equals(status) || !isActive();
    }

    public boolean isSuccessful() {
        // Unlike isFinished, this ignores the active flag, so an inactive service without the
        // Successful status is not successful.
        return "Successful".equals(status);
    }
}
