package no.zenroro.wattcat.data.here.auth;

import com.google.gson.JsonObject;

import ie.b_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The token request body is sent as given, and the reply is parsed into HereAuth.
 */
public interface HereAuthService {
    @POST("/oauth2/token")
    b_2<HereAuth> authenticateUser(
            @Body JsonObject jsonBody
    );
}
