/*
 * Holds one parsed entry of the vehicle list; its fields are set once, and a missing key reads as
 * null. role is plain text, so comparisons must match its case.
 */
package no.zenroro.wattcat.data.jlr.vehicle;

import com.google.gson.annotations.SerializedName;

/**
 * One vehicle of the user's list. role is "Primary" for the owner.
 */
public class Vehicle {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("vin")
    private final String vin;

    @SerializedName("role")
    private final String role;

    public Vehicle(String userId, String vin, String role) {
        this.userId = userId;
        this.vin = vin;
        this.role = role;
    }

    public String getVin() {
        return vin;
    }

    public String getRole() {
        return role;
    }
}
