package app.json;

import ba.i_2;
import ba.x;

import ie.b0_2;
import ie.f_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.e0_2;

import r1.g_2;

/**
 * Both directions take their adapter from the same gson instance, so requests and responses share
 * one type mapping.
 */
public final class JsonConverterFactory extends f_2.a_2 {

    public final i_2 gson;

    public JsonConverterFactory(i_2 gson) {
        this.gson = gson;
    }

    // converter that writes values of the type as JSON request bodies
    @Override
    public final f_2 a(Type type) {
        // Looked up on every call.
        x adapter = gson.b(new ia.a_2<>(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    // converter that reads JSON response bodies into values of the type
    @Override
    public final f_2<e0_2, ?> b(Type type, Annotation[] annotations, b0_2 retrofit) {
        x adapter = gson.b(new ia.a_2<>(type));
        return new g_2(gson, adapter);
    }
}
