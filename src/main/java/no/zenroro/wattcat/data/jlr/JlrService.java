package no.zenroro.wattcat.data.jlr;

import com.google.gson.JsonObject;

import ie.b_2;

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
    b_2<UserInfo> loginUser(@Query("loginName") String email);

    @Headers("Accept: application/json")
    @GET("/if9/jlr/users/{userId}/vehicles?primaryOnly=true")
    b_2<VehicleJsonResponse> getVehicles(@Path("userId") String userId);

    @Headers("Accept: application/vnd.ngtp.org.VehicleAttributes-v3+json")
    @GET("/if9/jlr/vehicles/{vin}/attributes")
    b_2<VehicleAttributesJsonResponse> getVehicleAttributes(@Path("vin") String vin);

    /** Body: nickname, registrationNumber. Answers 204. */
    @Headers("Content-Type: application/vnd.ngtp.org.VehicleAttributes-v4+json; charset=utf-8")
    @POST("/if9/jlr/vehicles/{vin}/attributes")
    b_2<Void> updateVehicleAttributes(@Path("vin") String vin, @Body JsonObject body);

    @Headers("Accept: application/vnd.ngtp.org.if9.healthstatus-v3+json")
    @GET("/if9/jlr/vehicles/{vin}/status?includeInactive=true")
    b_2<VehicleStatusJsonResponse> getVehicleStatus(@Path("vin") String vin);

    @Headers("Accept: application/json")
    @GET("/if9/jlr/vehicles/{vin}/position")
    b_2<PositionResponse> getVehiclePosition(@Path("vin") String vin);

    @Headers("Accept: application/json")
    @GET("/if9/jlr/geocode/reverse/{latitude}/{longitude}/en")
    b_2<ReverseGeoCodeResponse> reverseGeoCode(@Path("latitude") String latitude, @Path("longitude") String longitude);

    @Headers("Accept: application/json")
    @GET("/if9/jlr/vehicles/{vin}/contactinfo/{mcc}")
    b_2<ContactInfoObject> getContactHelp(@Path("vin") String vin, @Path("mcc") String countryCode);

    @Headers("Accept: application/json")
    @GET("/if9/jlr/vehicles/{vin}/subscriptionpackages")
    b_2<SubscriptionResponse> getSubscriptions(@Path("vin") String vin);

    // ---- Services (commands) ----

    /** Body: serviceName, pin. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.AuthenticateRequest-v2+json; charset=utf-8",
            "Accept: application/json"})
    @POST("/if9/jlr/vehicles/{vin}/users/{userId}/authenticate")
    b_2<JlrAuthToken> authenticateService(@Path("vin") String vin, @Path("userId") String userId, @Body JsonObject body);

    @Headers("Accept: application/json")
    @GET("/if9/jlr/vehicles/{vin}/services?active=true")
    b_2<ServicesList> getServices(@Path("vin") String vin);

    @Headers("Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json")
    @GET("/if9/jlr/vehicles/{vin}/services/{serviceId}")
    b_2<ServiceStatusResponse> getServiceStatus(@Path("vin") String vin, @Path("serviceId") String serviceId);

    /** Body: token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/healthstatus")
    b_2<ServiceStatusResponse> refreshHealthStatus(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v2+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/lock")
    b_2<ServiceStatusResponse> lockVehicle(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v2+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/unlock")
    b_2<ServiceStatusResponse> unlockVehicle(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/honkBlink")
    b_2<ServiceStatusResponse> honkBlink(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token, serviceParameters [PRECONDITIONING=START|STOP, TARGET_TEMPERATURE_CELSIUS]. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @POST("/if9/jlr/vehicles/{vin}/preconditioning")
    b_2<ServiceStatusResponse> togglePreconditioning(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token, serviceParameters [CHARGE_NOW_SETTING=FORCE_ON|FORCE_OFF]. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @POST("/if9/jlr/vehicles/{vin}/chargeProfile")
    b_2<ServiceStatusResponse> toggleCharging(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token, serviceCommand, endTime. Transport, service and privacy modes. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v2+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/prov")
    b_2<ServiceStatusResponse> setProvisioningMode(@Path("vin") String vin, @Body JsonObject body);

    // ---- Charging periods and departure timers ----

    @Headers("Accept: application/vnd.wirelesscar.ngtp.if9.TariffSettings-v1+json")
    @GET("/if9/jlr/vehicles/{vin}/tariffs")
    b_2<TariffResponse> getTariffs(@Path("vin") String vin);

    /** Body: token, tariffSettings. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @POST("/if9/jlr/vehicles/{vin}/chargeProfile")
    b_2<ServiceStatusResponse> createChargingPeriod(@Path("vin") String vin, @Body JsonObject body);

    @Headers("Accept: application/vnd.wirelesscar.ngtp.if9.DepartureTimerSettings-v1+json")
    @GET("/if9/jlr/vehicles/{vin}/departuretimers")
    b_2<VehicleDepartureTimersResponse> getDepartureTimers(@Path("vin") String vin);

    /** Body: token, departureTimerSetting.timers [one full timer]. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @POST("/if9/jlr/vehicles/{vin}/chargeProfile")
    b_2<ServiceStatusResponse> createDepartureTimer(@Path("vin") String vin, @Body JsonObject body);

    /** Body: token, departureTimerSetting.timers [timerIndex only]. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @POST("/if9/jlr/vehicles/{vin}/chargeProfile")
    b_2<ServiceStatusResponse> deleteDepartureTimer(@Path("vin") String vin, @Body JsonObject body);

    // ---- Wake-up timer ----

    @Headers("Accept: application/vnd.wirelesscar.ngtp.if9.VehicleWakeupTime-v2+json")
    @GET("/if9/jlr/vehicles/{vin}/wakeuptime")
    b_2<WakeupTimeJsonResponse> getWakeupTime(@Path("vin") String vin);

    /** Body: serviceCommand START, startTime (epoch ms), token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/swu")
    b_2<ServiceStatusResponse> setWakeupTime(@Path("vin") String vin, @Body JsonObject body);

    /** Body: serviceCommand END, token. */
    @Headers({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @POST("/if9/jlr/vehicles/{vin}/swu")
    b_2<ServiceStatusResponse> deleteWakeupTime(@Path("vin") String vin, @Body JsonObject body);

    // ---- Trips ----

    @Headers("Accept: application/vnd.ngtp.org.triplist-v2+json")
    @GET("/if9/jlr/vehicles/{vin}/trips?count=1000")
    b_2<TripsResponse> getTrips(@Path("vin") String vin);

    @Headers("Accept: application/vnd.ngtp.org.triplist-v2+json")
    @GET("/if9/jlr/vehicles/{vin}/trips/{tripId}/route?pageSize=1000&page=0")
    b_2<TripWaypoints> getTrip(@Path("vin") String vin, @Path("tripId") long tripId);

    @DELETE("/if9/jlr/vehicles/{vin}/trips/{tripId}")
    b_2<Void> deleteTrip(@Path("vin") String vin, @Path("tripId") long tripId);
}
