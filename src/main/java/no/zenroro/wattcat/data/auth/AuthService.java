package no.zenroro.wattcat.data.auth;

import com.google.gson.JsonObject;

import ie.b_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The path is resolved against the region host chosen in RetrofitAuthInstance.
 */
public interface AuthService {
    @POST("/ifas/jlr/tokens/tokensSSO")
    b_2<IncontrolAuth> getAuth(@Body JsonObject jsonRequest);
}
