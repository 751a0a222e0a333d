/*
 * Declares one GET request for up to 50 documents, sending the vehicle string as the filters[]
 * query parameter.
 */
package no.zenroro.wattcat.data.dalnevo;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DalneVoService {

    @GET("/v1/database/collections/5f8b6153a7828/documents?limit=50")
    Call<DalneVoReponse> getSotaUpdateInfosForVehicle(@Query("filters[]") String vehicle);

}
