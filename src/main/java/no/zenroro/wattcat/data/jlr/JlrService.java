package no.zenroro.wattcat.data.jlr;

import com.google.gson.JsonObject;

import ie.b_2;

import ke.a_2;
import ke.f_2;
import ke.k_2;
import ke.o_2;
import ke.s_2;
import ke.t_2;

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

    @k_2("Accept: application/vnd.wirelesscar.ngtp.if9.User-v3+json")
    @f_2("/if9/jlr/users")
    b_2<UserInfo> loginUser(@t_2("loginName") String email);

    @k_2("Accept: application/json")
    @f_2("/if9/jlr/users/{userId}/vehicles?primaryOnly=true")
    b_2<VehicleJsonResponse> getVehicles(@s_2("userId") String userId);

    @k_2("Accept: application/vnd.ngtp.org.VehicleAttributes-v3+json")
    @f_2("/if9/jlr/vehicles/{vin}/attributes")
    b_2<VehicleAttributesJsonResponse> getVehicleAttributes(@s_2("vin") String vin);

    /** Body: nickname, registrationNumber. Answers 204. */
    @k_2("Content-Type: application/vnd.ngtp.org.VehicleAttributes-v4+json; charset=utf-8")
    @o_2("/if9/jlr/vehicles/{vin}/attributes")
    b_2<Void> updateVehicleAttributes(@s_2("vin") String vin, @a_2 JsonObject body);

    @k_2("Accept: application/vnd.ngtp.org.if9.healthstatus-v3+json")
    @f_2("/if9/jlr/vehicles/{vin}/status?includeInactive=true")
    b_2<VehicleStatusJsonResponse> getVehicleStatus(@s_2("vin") String vin);

    @k_2("Accept: application/json")
    @f_2("/if9/jlr/vehicles/{vin}/position")
    b_2<PositionResponse> getVehiclePosition(@s_2("vin") String vin);

    @k_2("Accept: application/json")
    @f_2("/if9/jlr/geocode/reverse/{latitude}/{longitude}/en")
    b_2<ReverseGeoCodeResponse> reverseGeoCode(@s_2("latitude") String latitude, @s_2("longitude") String longitude);

    @k_2("Accept: application/json")
    @f_2("/if9/jlr/vehicles/{vin}/contactinfo/{mcc}")
    b_2<ContactInfoObject> getContactHelp(@s_2("vin") String vin, @s_2("mcc") String countryCode);

    @k_2("Accept: application/json")
    @f_2("/if9/jlr/vehicles/{vin}/subscriptionpackages")
    b_2<SubscriptionResponse> getSubscriptions(@s_2("vin") String vin);

    // ---- Services (commands) ----

    /** Body: serviceName, pin. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.AuthenticateRequest-v2+json; charset=utf-8",
            "Accept: application/json"})
    @o_2("/if9/jlr/vehicles/{vin}/users/{userId}/authenticate")
    b_2<JlrAuthToken> authenticateService(@s_2("vin") String vin, @s_2("userId") String userId, @a_2 JsonObject body);

    @k_2("Accept: application/json")
    @f_2("/if9/jlr/vehicles/{vin}/services?active=true")
    b_2<ServicesList> getServices(@s_2("vin") String vin);

    @k_2("Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json")
    @f_2("/if9/jlr/vehicles/{vin}/services/{serviceId}")
    b_2<ServiceStatusResponse> getServiceStatus(@s_2("vin") String vin, @s_2("serviceId") String serviceId);

    /** Body: token. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @o_2("/if9/jlr/vehicles/{vin}/healthstatus")
    b_2<ServiceStatusResponse> refreshHealthStatus(@s_2("vin") String vin, @a_2 JsonObject body);

    /** Body: token. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v2+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @o_2("/if9/jlr/vehicles/{vin}/lock")
    b_2<ServiceStatusResponse> lockVehicle(@s_2("vin") String vin, @a_2 JsonObject body);

    /** Body: token. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v2+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @o_2("/if9/jlr/vehicles/{vin}/unlock")
    b_2<ServiceStatusResponse> unlockVehicle(@s_2("vin") String vin, @a_2 JsonObject body);

    /** Body: token. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @o_2("/if9/jlr/vehicles/{vin}/honkBlink")
    b_2<ServiceStatusResponse> honkBlink(@s_2("vin") String vin, @a_2 JsonObject body);

    /** Body: token, serviceParameters [PRECONDITIONING=START|STOP, TARGET_TEMPERATURE_CELSIUS]. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @o_2("/if9/jlr/vehicles/{vin}/preconditioning")
    b_2<ServiceStatusResponse> togglePreconditioning(@s_2("vin") String vin, @a_2 JsonObject body);

    /** Body: token, serviceParameters [CHARGE_NOW_SETTING=FORCE_ON|FORCE_OFF]. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @o_2("/if9/jlr/vehicles/{vin}/chargeProfile")
    b_2<ServiceStatusResponse> toggleCharging(@s_2("vin") String vin, @a_2 JsonObject body);

    /** Body: token, serviceCommand, endTime. Transport, service and privacy modes. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v2+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @o_2("/if9/jlr/vehicles/{vin}/prov")
    b_2<ServiceStatusResponse> setProvisioningMode(@s_2("vin") String vin, @a_2 JsonObject body);

    // ---- Charging periods and departure timers ----

    @k_2("Accept: application/vnd.wirelesscar.ngtp.if9.TariffSettings-v1+json")
    @f_2("/if9/jlr/vehicles/{vin}/tariffs")
    b_2<TariffResponse> getTariffs(@s_2("vin") String vin);

    /** Body: token, tariffSettings. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @o_2("/if9/jlr/vehicles/{vin}/chargeProfile")
    b_2<ServiceStatusResponse> createChargingPeriod(@s_2("vin") String vin, @a_2 JsonObject body);

    @k_2("Accept: application/vnd.wirelesscar.ngtp.if9.DepartureTimerSettings-v1+json")
    @f_2("/if9/jlr/vehicles/{vin}/departuretimers")
    b_2<VehicleDepartureTimersResponse> getDepartureTimers(@s_2("vin") String vin);

    /** Body: token, departureTimerSetting.timers [one full timer]. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @o_2("/if9/jlr/vehicles/{vin}/chargeProfile")
    b_2<ServiceStatusResponse> createDepartureTimer(@s_2("vin") String vin, @a_2 JsonObject body);

    /** Body: token, departureTimerSetting.timers [timerIndex only]. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.PhevService-v1+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v5+json"})
    @o_2("/if9/jlr/vehicles/{vin}/chargeProfile")
    b_2<ServiceStatusResponse> deleteDepartureTimer(@s_2("vin") String vin, @a_2 JsonObject body);

    // ---- Wake-up timer ----

    @k_2("Accept: application/vnd.wirelesscar.ngtp.if9.VehicleWakeupTime-v2+json")
    @f_2("/if9/jlr/vehicles/{vin}/wakeuptime")
    b_2<WakeupTimeJsonResponse> getWakeupTime(@s_2("vin") String vin);

    /** Body: serviceCommand START, startTime (epoch ms), token. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @o_2("/if9/jlr/vehicles/{vin}/swu")
    b_2<ServiceStatusResponse> setWakeupTime(@s_2("vin") String vin, @a_2 JsonObject body);

    /** Body: serviceCommand END, token. */
    @k_2({"Content-Type: application/vnd.wirelesscar.ngtp.if9.StartServiceConfiguration-v3+json; charset=utf-8",
            "Accept: application/vnd.wirelesscar.ngtp.if9.ServiceStatus-v4+json"})
    @o_2("/if9/jlr/vehicles/{vin}/swu")
    b_2<ServiceStatusResponse> deleteWakeupTime(@s_2("vin") String vin, @a_2 JsonObject body);

    // ---- Trips ----

    @k_2("Accept: application/vnd.ngtp.org.triplist-v2+json")
    @f_2("/if9/jlr/vehicles/{vin}/trips?count=1000")
    b_2<TripsResponse> getTrips(@s_2("vin") String vin);

    @k_2("Accept: application/vnd.ngtp.org.triplist-v2+json")
    @f_2("/if9/jlr/vehicles/{vin}/trips/{tripId}/route?pageSize=1000&page=0")
    b_2<TripWaypoints> getTrip(@s_2("vin") String vin, @s_2("tripId") long tripId);

    @ke.b_2("/if9/jlr/vehicles/{vin}/trips/{tripId}")
    b_2<Void> deleteTrip(@s_2("vin") String vin, @s_2("tripId") long tripId);
}
