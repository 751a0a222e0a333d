// Static pieces under one name: buildPreconditioningBody builds the app's preconditioning
// request body; parseString is Gson's JsonParser.parseString and addSuppressed Kotlin's
// Throwable.addSuppressed.
package app.json;

import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;

public final class JsonHelpers {

    private JsonHelpers() {
    }

    /** JsonParser.parseString */
    public static com.google.gson.JsonElement parseString(String json) {
        return com.google.gson.JsonParser.parseString(json);
    }

    /** addSuppressed */
    public static void addSuppressed(Throwable target, Throwable exception) {
        // Throwable.addSuppressed throws IllegalArgumentException when given itself, so the self
        // case is skipped.
        if (target != exception) {
            target.addSuppressed(exception);
        }
    }

    /**
     * The preconditioning command: {token, serviceParameters: [{key: PRECONDITIONING, value: START|STOP}
     * and, when starting, {key: TARGET_TEMPERATURE_CELSIUS, value: tenths of a degree, e.g. "210"}]}.
     */
    public static com.google.gson.JsonObject buildPreconditioningBody(JlrAuthToken token, boolean start, float temperatureCelsius) {
        com.google.gson.JsonArray parameters = new com.google.gson.JsonArray();
        // STOP sends only this parameter; START adds the target temperature.
        parameters.add(parameter("PRECONDITIONING", start ? "START" : "STOP"));
        if (start) {
            // Celsius times ten, rounded to an int by Math.round: 21.0 gives "210", and 20.96
            // gives 209.6, which rounds to "210".
            parameters.add(parameter("TARGET_TEMPERATURE_CELSIUS", String.valueOf(Math.round(temperatureCelsius * 10))));
        }
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        // The token string is read when the body is built, not when it is sent.
        body.addProperty("token", token.getToken());
        body.add("serviceParameters", parameters);
        return body;
    }

    /**
     * Every parameter is an object with string "key" and "value" members, the shape both entries
     * above share.
     */
    private static com.google.gson.JsonObject parameter(String key, String value) {
        com.google.gson.JsonObject parameter = new com.google.gson.JsonObject();
        parameter.addProperty("key", key);
        parameter.addProperty("value", value);
        return parameter;
    }
}
