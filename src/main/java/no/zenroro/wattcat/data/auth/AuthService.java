package no.zenroro.wattcat.data.auth;

import com.google.gson.JsonObject;

import ie.b_2;

import ke.a_2;
import ke.o_2;

/**
 * The path is resolved against the region host chosen in RetrofitAuthInstance.
 */
public interface AuthService {
    @o_2("/ifas/jlr/tokens/tokensSSO")
    b_2<IncontrolAuth> getAuth(@a_2 JsonObject jsonRequest);
}
