/*
 * Posts a JSON body to the token endpoint and returns the reply parsed as IncontrolAuth.
 */
package no.zenroro.wattcat.data.auth;

import com.google.gson.JsonObject;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthService {
    @POST("/ifas/jlr/tokens/tokensSSO")
    Call<IncontrolAuth> getAuth(@Body JsonObject jsonRequest);
}
