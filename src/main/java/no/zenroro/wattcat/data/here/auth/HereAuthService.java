/*
 * Posts a JSON body to the OAuth2 token path and reads the reply as a HereAuth.
 */
package no.zenroro.wattcat.data.here.auth;

import com.google.gson.JsonObject;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HereAuthService {
    @POST("/oauth2/token")
    Call<HereAuth> authenticateUser(
            @Body JsonObject jsonBody
    );
}
