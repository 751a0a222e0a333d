package no.zenroro.wattcat.data.jlr.vehicle;

import ca.b_2;

/**
 * The vehicle's fixed attributes. Every value arrives as text, the model year and gross weight
 * included.
 */
public class VehicleAttributesJsonResponse {

    @b_2("nickname")
    private String nickname;

    @b_2("registrationNumber")
    private String registrationNumber;

    @b_2("exteriorCode")
    private String exteriorCode;

    @b_2("engineCode")
    private String engineCode;

    @b_2("vehicleBrand")
    private String vehicleBrand;

    @b_2("vehicleType")
    private String vehicleType;

    @b_2("vehicleTypeCode")
    private String vehicleTypeCode;

    @b_2("modelYear")
    private String modelYear;

    @b_2("grossWeight")
    private String grossWeight;

    @b_2("country")
    private String country;

    public String getNickname() {
        return nickname;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getExteriorCode() {
        return exteriorCode;
    }

    public String getEngineCode() {
        return engineCode;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public String getModelYear() {
        return modelYear;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public String getCountry() {
        return country;
    }
}
