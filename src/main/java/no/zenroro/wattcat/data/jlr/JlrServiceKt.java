/*
 * Retrofit endpoint that requests a vehicle's status by VIN, including inactive entries. It asks
 * for the versioned health-status JSON through the Accept header.
 */
package no.zenroro.wattcat.data.jlr;

import retrofit2.Response;

import kb.d_2;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

public interface JlrServiceKt {

    @Headers("Accept: application/vnd.ngtp.org.if9.healthstatus-v3+json")
    @GET("/if9/jlr/vehicles/{vin}/status?includeInactive=true")
    public Object getVehicleStatus(@Path("vin") String vin, d_2<? super Response<VehicleStatusJsonResponse>> cont);

}
