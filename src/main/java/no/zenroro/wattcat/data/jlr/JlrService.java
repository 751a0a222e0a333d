/*
 * Declares Retrofit calls for the vehicle backend. Each method returns a Call that does nothing
 * until execute or enqueue, with paths filled from its @Path arguments and fixed Accept or
 * Content-Type headers chosen per endpoint. loginUser looks a user up by e-mail, getVehicles takes
 * a user id, and reads fetch status, position and settings by VIN. Commands first get a token from
 * authenticateService, then post a JsonObject body and get back a ServiceStatusResponse. Several
 * commands share the chargeProfile or swu path with different bodies, so only the body tells the
 * server which action is meant.
 */
package no.zenroro.wattcat.data.jlr;

import com.google.gson.JsonObject;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.DELETE;

import no.zenroro.wattcat.data.jlr.contactinfo.ContactInfoObject;
import no.zenroro.wattcat.data.jlr.geocode.ReverseGeoCodeResponse;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;
import no.zenroro.wattcat.data.jlr.services.ServicesList;
import no.zenroro.wattcat.data.jlr.user.UserInfo;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleAttributesJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.chargingperiod.TariffResponse;
import no.zenroro.wattcat.data.jlr.vehicle.departures.VehicleDepartureTimersResponse;
import no.zenroro.wattcat.data.jlr.vehicle.position.PositionResponse;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.subscriptions.SubscriptionResponse;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripsResponse;
import no.zenroro.wattcat.data.jlr.vehicle.tripwaypoints.TripWaypoints;
import no.zenroro.wattcat.data.jlr.vehicle.wakeuptime.WakeupTimeJsonResponse;

/**
 * The vehicle API on the IF9 host (base URL in RetrofitJlrInstance). Reads answer 200; commands
 * answer 202 with the started service, whose id is then polled through getServiceStatus.
 * Command bodies carry the service token from authenticateService.
 */
public interface JlrService {

    // ---- User and vehicles ----

    @Headers("Accept: application/vnd.wirelesscar.ngtp.if9.User-v3+json")
    @GET("/if9/jlr/users")
    Call<UserInfo> loginUser(@Query("loginName") String email);

    /**
     * primaryOnly=true is part of the fixed path, so every call sends it. Retrofit URL-encodes the
     * userId before putting it into the path.
     */
    @Headers("Accept: application/json")
    @GET("/if9/jlr/users/{userId}/vehicles?primaryOnly=true")
    Call<VehicleJsonResponse> getVehicles(@Path("userId") String userId);

    /**
     * Read side of the attributes resource. updateVehicleAttributes posts to the same path with a
     * v4 Content-Type, while this read asks for v3.
     */
    @Headers("Accept: application/vnd.ngtp.org.VehicleAttributes-v3+json")
    @GET("/if9/jlr/vehicles/{vin}/attributes")
    Call<VehicleAttributesJsonResponse> getVehicleAttributes(@Path("vin") String vin);

    /** Body: nickname, registrationNumber. Answers 204. */
    @Headers("Content-Type: application/vnd.ngtp.org.VehicleAttributes-v4+json; charset=utf-8")
    @POST("/if9/jlr/vehicles/{vin}/attributes")
    Call<Void> updateVehicleAttributes(@Path("vin") String vin, @Body JsonObject body);

    /**
     * A plain GET with includeInactive=true always in the query. Unlike refreshHealthStatus, it
     * needs no token body and returns the status object itself rather than a
     * ServiceStatusResponse.
     */
    @Headers("Accept: application/vnd.ngtp.org.if9.healthstatus-v3+json")
    @GET("/if9/jlr/vehicles/{vin}/status?includeInactive=true")
    Call<VehicleStatusJsonResponse> getVehicleStatus(@Path("vin") String vin);

    /**
     * Only the VIN is needed. The coordinates it returns can go to reverseGeoCode, whose path
     * parameters are strings, so the caller chooses the number format.
     */
    @Headers("Accept: application/json")
    @GET("/if9/jlr/vehicles/{vin}/position")
    Call<PositionResponse> getVehiclePosition(@Path("vin") String vin);

    /**
     * Latitude comes first and longitude second in the path. Swapping the two arguments still
     * builds a valid URL and just looks up a different place.
     */
    @Headers("Accept: application/json")
    @GET("/if9/jlr/geocode/reverse/{latitude}/{longitude}/en")
    Call<ReverseGeoCodeResponse> reverseGeoCode(@Path("latitude") String latitude, @Path("longitude") String longitude);

    /**
     * countryCode fills the mcc path segment as given. The answer wraps a list of ContactInfo
     * entries.
     */
    @Headers("Accept: application/json")
    @GET("/if9/jlr/vehicles/{vin}/contactinfo/{mcc}")
    Call<ContactInfoObject> getContactHelp(@Path("vin") String vin, @Path("mcc") String countryCode);

    /**
     * A read keyed only by VIN; it needs no user id or token.
     */
    @Headers("Accept: application/json")
    @GET("/if9/jlr/vehicles/{vin}/subscriptionpackages")
    Call<SubscriptionResponse> getSubscriptions(@Path("vin") String vin);

    // ---- Services (commands) ----

    /** Body: serviceName, pin. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.AuthenticateRequest-v2+json; charset=utf-8",
            "Accept: application/json"})
    @POST("/if9/jlr/vehicles/{vin}/users/{userId}/authenticate")
    Call<JlrAuthToken> authenticateService(@Path("vin") String vin, @Path("userId") String userId, @Body JsonObject body);

    /**
     * active=true is fixed in the path, so only services the server reports as active are listed.
     */
    @Headers("Accept: application/json")
    @GET("/if9/jlr/vehicles/{vin}/services?active=true")
    Call<ServicesList> getServices(@Path("vin") String vin);

    /**
     * The serviceId comes from the ServiceStatusResponse a command returned. A Retrofit Call runs
     * only once, so each poll needs a fresh call to this method.
     */
    @Headers("Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json")
    @GET("/if9/jlr/vehicles/{vin}/services/{serviceId}")
    Call<ServiceStatusResponse> getServiceStatus(@Path("vin") String vin, @Path("serviceId") String serviceId);

    /** Body: token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/healthstatus")
    Call<ServiceStatusResponse> refreshHealthStatus(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v2+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/lock")
    Call<ServiceStatusResponse> lockVehicle(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v2+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/unlock")
    Call<ServiceStatusResponse> unlockVehicle(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/honkBlink")
    Call<ServiceStatusResponse> honkBlink(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token, serviceParameters [PRECONDITIONING=START|STOP, TARGET_TEMPERATURE_CELSIUS]. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @POST("/if9/jlr/vehicles/{vin}/preconditioning")
    Call<ServiceStatusResponse> togglePreconditioning(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token, serviceParameters [CHARGE_NOW_SETTING=FORCE_ON|FORCE_OFF]. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @POST("/if9/jlr/vehicles/{vin}/chargeProfile")
    Call<ServiceStatusResponse> toggleCharging(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token, serviceCommand, endTime. Transport, service and privacy modes. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v2+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/prov")
    Call<ServiceStatusResponse> setProvisioningMode(@Path("vin") String vin, @Body JsonObject body);

    // ---- Charging periods and departure timers ----

    @Headers("Accept: application/vnd.wirelesscar.ngtp.if9.TariffSettings-v1+json")
    @GET("/if9/jlr/vehicles/{vin}/tariffs")
    Call<TariffResponse> getTariffs(@Path("vin") String vin);

    /** Body: token, tariffSettings. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @POST("/if9/jlr/vehicles/{vin}/chargeProfile")
    Call<ServiceStatusResponse> createChargingPeriod(@Path("vin") String vin, @Body JsonObject body);

    /**
     * The create and delete commands answer only with a service status, so this read is how the
     * changed timer list is seen afterwards.
     */
    @Headers("Accept: application/vnd.wirelesscar.ngtp.if9.DepartureTimerSettings-v1+json")
    @GET("/if9/jlr/vehicles/{vin}/departuretimers")
    Call<VehicleDepartureTimersResponse> getDepartureTimers(@Path("vin") String vin);

    /** Body: token, departureTimerSetting.timers [one full timer]. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @POST("/if9/jlr/vehicles/{vin}/chargeProfile")
    Call<ServiceStatusResponse> createDepartureTimer(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token, departureTimerSetting.timers [timerIndex only]. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @POST("/if9/jlr/vehicles/{vin}/chargeProfile")
    Call<ServiceStatusResponse> deleteDepartureTimer(@Path("vin") String vin, @Body JsonObject body);

    // ---- Wake-up timer ----

    @Headers("Accept: application/vnd.wirelesscar.ngtp.if9.VehicleWakeupTime-v2+json")
    @GET("/if9/jlr/vehicles/{vin}/wakeuptime")
    Call<WakeupTimeJsonResponse> getWakeupTime(@Path("vin") String vin);

    /** Body: serviceCommand START, startTime (epoch ms), token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/swu")
    Call<ServiceStatusResponse> setWakeupTime(@Path("vin") String vin, @Body JsonObject body);

    /** Body: serviceCommand END, token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/swu")
    Call<ServiceStatusResponse> deleteWakeupTime(@Path("vin") String vin, @Body JsonObject body);

    // ---- Trips ----

    @Headers("Accept: application/vnd.ngtp.org.triplist-v2+json")
    @GET("/if9/jlr/vehicles/{vin}/trips?count=1000")
    Call<TripsResponse> getTrips(@Path("vin") String vin);

    /**
     * Although it asks for the triplist media type, it returns TripWaypoints for a single trip.
     * pageSize=1000 with page=0 is fixed, so at most the first 1000 waypoints are fetched.
     */
    @Headers("Accept: application/vnd.ngtp.org.triplist-v2+json")
    @GET("/if9/jlr/vehicles/{vin}/trips/{tripId}/route?pageSize=1000&page=0")
    Call<TripWaypoints> getTrip(@Path("vin") String vin, @Path("tripId") long tripId);

    @DELETE("/if9/jlr/vehicles/{vin}/trips/{tripId}")
    Call<Void> deleteTrip(@Path("vin") String vin, @Path("tripId") long tripId);
}
