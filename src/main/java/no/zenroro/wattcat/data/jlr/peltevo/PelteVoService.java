/*
 * Declares the Retrofit calls for Guardian Mode: getStatus and getGuardianAlert read state,
 * enablePelteVo arms it, and the two DELETE calls disarm it and clear the alert. Each method
 * returns an unexecuted Call, so nothing is sent until the caller runs execute or enqueue. The
 * arming call carries its token in the JSON body, while the DELETE calls carry it as a header.
 */
package no.zenroro.wattcat.data.jlr.peltevo;

import com.google.gson.JsonObject;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.DELETE;

/**
 * Guardian Mode on the IF9 host: alarm state, alerts, and the calls that arm and disarm it.
 * Disarming and clearing carry the service token in the X-servicetoken header.
 */
public interface PelteVoService {

    /**
     * The Accept type names the versioned schema the answer is parsed as.
     */
    @Headers("Accept: application/vnd.wirelesscar.ngtp.if9.GuardianStatus-v1+json")
    @GET("/if9/jlr/vehicles/{vin}/gm/alarms")
    Call<PelteVoStatus> getStatus(@Path("vin") String vin);

    @Headers("Accept: application/vnd.wirelesscar.ngtp.if9.GuardianAlert-v1+json")
    @GET("/if9/jlr/vehicles/{vin}/gm/alerts")
    Call<GuardianAlert> getGuardianAlert(@Path("vin") String vin);

    /** Body: token, status ACTIVE, endTime (epoch ms). Answers 201. */
    @Headers("Content-Type: application/vnd.wirelesscar.ngtp.if9.GuardianAlarmList-v1+json; charset=utf-8")
    @POST("/if9/jlr/vehicles/{vin}/gm/alarms")
    Call<Void> enablePelteVo(@Path("vin") String vin, @Body JsonObject body);

    /** Answers 204. type is "INSTANT". */
    @DELETE("/if9/jlr/vehicles/{vin}/gm/alarms/{type}")
    Call<Void> removePelteVo(@Header("X-servicetoken") String token, @Path("vin") String vin, @Path("type") String type);

    /** Answers 204. */
    @DELETE("/if9/jlr/vehicles/{vin}/gm/alerts")
    Call<Void> deleteGuardianAlert(@Header("X-servicetoken") String token, @Path("vin") String vin);
}
