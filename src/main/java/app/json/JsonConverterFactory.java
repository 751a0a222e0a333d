package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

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

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    // converter that writes values of the type as JSON request bodies
    @Override
    public final f_2 a(Type type) {
        // Looked up on every call.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    // converter that reads JSON response bodies into values of the type
    @Override
    public final f_2<e0_2, ?> b(Type type, Annotation[] annotations, b0_2 retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new g_2(gson, adapter);
    }
}
