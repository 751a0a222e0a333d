/*
 * Holds the vehicle attributes parsed from JSON and hands each one back unchanged. The fields have
 * no constructor and are not final, so only the JSON parser fills them. Any key missing from the
 * answer leaves its field null.
 */
package no.zenroro.wattcat.data.jlr.vehicle;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicle's fixed attributes. Every value arrives as text, the model year and gross weight
 * included.
 */
public class VehicleAttributesJsonResponse {

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("registrationNumber")
    private String registrationNumber;

    @SerializedName("exteriorCode")
    private String exteriorCode;

    @SerializedName("engineCode")
    private String engineCode;

    @SerializedName("vehicleBrand")
    private String vehicleBrand;

    @SerializedName("vehicleType")
    private String vehicleType;

    @SerializedName("vehicleTypeCode")
    private String vehicleTypeCode;

    /**
     * This is text, so a caller that needs a number must parse it and handle null or non-numeric
     * text itself.
     */
    @SerializedName("modelYear")
    private String modelYear;

    /**
     * Also text, and no conversion happens here, so the value is exactly what the answer sent.
     */
    @SerializedName("grossWeight")
    private String grossWeight;

    @SerializedName("country")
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
