/*
 * Retrofit declaration for registering a client under a user: registerDevice posts a JSON body to
 * that user's clients path.
 */
package no.zenroro.wattcat.data.deviceregistration;

import com.google.gson.JsonObject;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import okhttp3.e0_2;

public interface DeviceRegistrationService {
    @POST("ifop/jlr/users/{username}/clients")
    Call<e0_2> registerDevice(@Path("username") String username, @Body JsonObject jsonBody);
}
