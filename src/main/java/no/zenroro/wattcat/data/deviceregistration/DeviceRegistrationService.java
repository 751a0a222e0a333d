package no.zenroro.wattcat.data.deviceregistration;

import com.google.gson.JsonObject;

import ie.b_2;

import ke.a_2;
import ke.o_2;
import ke.s_2;

import okhttp3.e0_2;

/**
 * Retrofit-style declaration; the username argument fills the {username} segment of the path.
 */
public interface DeviceRegistrationService {
    @o_2("ifop/jlr/users/{username}/clients")
    b_2<e0_2> registerDevice(@s_2("username") String username, @a_2 JsonObject jsonBody);
}
