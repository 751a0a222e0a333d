package no.zenroro.wattcat.data.here.auth;

import com.google.gson.JsonObject;

import ie.b_2;

import ke.a_2;
import ke.o_2;

/**
 * The token request body is sent as given, and the reply is parsed into HereAuth.
 */
public interface HereAuthService {
    @o_2("/oauth2/token")
    b_2<HereAuth> authenticateUser(
            @a_2 JsonObject jsonBody
    );
}
