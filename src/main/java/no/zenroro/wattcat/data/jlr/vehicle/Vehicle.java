package no.zenroro.wattcat.data.jlr.vehicle;

import ca.b_2;

/**
 * One vehicle of the user's list. role is "Primary" for the owner.
 */
public class Vehicle {

    @b_2("userId")
    private final String userId;

    @b_2("vin")
    private final String vin;

    @b_2("role")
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
