// Part of the server stand-in: the vehicles' departure timers, seeded from departures.json, read
// through GET .../departuretimers and changed by the CP command on .../chargeProfile whose body holds
// departureTimerSetting (a full timer adds or replaces the timer of its index, an index alone deletes it).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class Departures {

    private Departures() {
    }

    static void register(WattCatServer server) throws java.io.IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/departures.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement vehicle : server.data.getAsJsonArray("vehicles")) {
            String vin = vehicle.getAsJsonObject().get("vin").getAsString();
            vehicle.getAsJsonObject().add("departureTimers", seed.has(vin) ? seed.get(vin) : new JsonArray());
        }
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/departuretimers", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return Vehicles.forbidden();
            JsonArray timers = vehicle.getAsJsonArray("departureTimers");
            // With no timers the vehicle answers with an empty body.
            if (timers.isEmpty()) return WattCatServer.status(200);
            JsonObject setting = new JsonObject();
            setting.add("timers", timers);
            JsonObject answer = new JsonObject();
            answer.add("departureTimerSetting", setting);
            return WattCatServer.json(200, answer);
        });
        server.commands.add("chargeProfile", "CP", "CP", body -> body.has("departureTimerSetting"), (vehicle, body) -> {
            JsonArray timers = vehicle.getAsJsonArray("departureTimers");
            for (JsonElement element : requested(body)) {
                JsonObject timer = element.getAsJsonObject();
                int index = timer.get("timerIndex").getAsInt();
                for (int i = timers.size() - 1; i >= 0; i--) {
                    if (timers.get(i).getAsJsonObject().get("timerIndex").getAsInt() == index) timers.remove(i);
                }
                if (timer.has("departureTime")) timers.add(timer.deepCopy());
            }
            return null;
        }, Departures::parameters);
    }

    private static JsonArray requested(JsonObject body) {
        return body.getAsJsonObject("departureTimerSetting").getAsJsonArray("timers");
    }

    /** The service's DEPARTURETIMER_SETTINGS: each timer's index and definition, JSON null for a delete. */
    private static JsonElement parameters(JsonObject body) {
        JsonArray timers = new JsonArray();
        for (JsonElement element : requested(body)) {
            JsonObject definition = element.getAsJsonObject().deepCopy();
            JsonObject timer = new JsonObject();
            timer.add("timerIndex", definition.remove("timerIndex"));
            timer.add("departureTimerDefinition", definition.has("departureTime") ? definition : JsonNull.INSTANCE);
            timers.add(timer);
        }
        JsonObject value = new JsonObject();
        value.add("timers", timers);
        JsonObject parameter = new JsonObject();
        parameter.addProperty("key", "DEPARTURETIMER_SETTINGS");
        parameter.add("value", value);
        JsonArray parameters = new JsonArray();
        parameters.add(parameter);
        return parameters;
    }
}
