package no.zenroro.wattcat.data.jlr.services;

import ba.m_2;
import ba.p_2;

import com.google.gson.annotations.SerializedName;

/**
 * A key with a JSON value: a plain text for most keys, an object for settings such as
 * DEPARTURETIMER_SETTINGS.
 */
public class ServiceParameter {

    @SerializedName("key")
    private final String key;

    @SerializedName("value")
    private final m_2 value;

    public ServiceParameter(String key, m_2 value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The value as an object; only for object values.
     */
    public p_2 getValue() {
        return value.d();
    }

    /**
     * A text value as it was sent; any other value as its JSON text, or "" when absent.
     */
    public String getValueAsString() {
        if (value == null) return "";
        if (value instanceof m_2.Primitive) return ((m_2.Primitive) value).value.getAsString();
        return value.toString();
    }
}
