/*
 * Wraps one key with its raw JSON value and gives two readings of it: as an object, or as plain
 * text.
 */
package no.zenroro.wattcat.data.jlr.services;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.google.gson.annotations.SerializedName;

/**
 * A key with a JSON value: a plain text for most keys, an object for settings such as
 * DEPARTURETIMER_SETTINGS.
 */
public class ServiceParameter {

    @SerializedName("key")
    private final String key;

    @SerializedName("value")
    private final JsonElement value;

    public ServiceParameter(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The value as an object; only for object values.
     */
    public JsonObject getValue() {
        // Callers must know the value is an object, because any other element makes
        // getAsJsonObject throw IllegalStateException.
        return value.getAsJsonObject();
    }

    /**
     * A text value as it was sent; any other value as its JSON text, or "" when absent.
     */
    public String getValueAsString() {
        if (value == null) return "";
        // Primitives lose their JSON quoting here, so the text "abc" gives abc and the number 5
        // gives 5.
        if (value instanceof JsonPrimitive) return ((JsonPrimitive) value).getAsString();
        return value.toString();
    }
}
