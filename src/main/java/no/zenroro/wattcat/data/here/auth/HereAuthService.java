package no.zenroro.wattcat.data.here.auth;

import ba.p_2;

import ie.b_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The token request body is sent as given, and the reply is parsed into HereAuth.
 */
public interface HereAuthService {
    @POST("/oauth2/token")
    b_2<HereAuth> authenticateUser(
            @Body p_2 jsonBody
    );
}
