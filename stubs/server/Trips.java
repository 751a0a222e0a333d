// Part of the server stand-in: the recorded trips of a vehicle, a trip's route (waypoints) and
// deleting a trip, answered only for the vehicles of the token's user; seeded from trips.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class Trips {

    private static final String TRIP = "/if9/jlr/vehicles/([^/]+)/trips/(\\d+)";

    private Trips() {
    }

    static void register(WattCatServer server) throws IOException {
        JsonObject trips = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/trips.json")), StandardCharsets.UTF_8)).getAsJsonObject();

        server.route("GET", "/if9/jlr/vehicles/([^/]+)/trips", true, request -> {
            JsonArray list = of(server, trips, request);
            if (list == null) return Vehicles.forbidden();
            int count = Integer.parseInt(request.query.getOrDefault("count", "1000"));
            JsonArray summaries = new JsonArray();
            for (int i = 0; i < Math.min(count, list.size()); i++) {
                JsonObject summary = list.get(i).getAsJsonObject().deepCopy();
                summary.remove("waypoints");
                summaries.add(summary);
            }
            JsonObject answer = new JsonObject();
            answer.add("trips", summaries);
            return WattCatServer.json(200, answer);
        });
        server.route("GET", TRIP + "/route", true, request -> {
            JsonArray list = of(server, trips, request);
            if (list == null) return Vehicles.forbidden();
            JsonObject trip = find(list, request.path.group(2));
            if (trip == null) return WattCatServer.json(404, WattCatServer.error("No such trip"));
            JsonObject answer = new JsonObject();
            answer.add("waypoints", trip.get("waypoints"));
            return WattCatServer.json(200, answer);
        });
        server.route("DELETE", TRIP, true, request -> {
            JsonArray list = of(server, trips, request);
            if (list == null) return Vehicles.forbidden();
            JsonObject trip = find(list, request.path.group(2));
            if (trip == null) return WattCatServer.json(404, WattCatServer.error("No such trip"));
            list.remove(trip);
            return WattCatServer.status(204);
        });
    }

    /** The trips of the path's vehicle, or null when it is not the user's. */
    private static JsonArray of(WattCatServer server, JsonObject trips, WattCatServer.Request request) {
        if (server.vehicle(request) == null) return null;
        String vin = request.path.group(1);
        if (!trips.has(vin)) trips.add(vin, new JsonArray());
        return trips.getAsJsonArray(vin);
    }

    private static JsonObject find(JsonArray trips, String id) {
        for (JsonElement trip : trips) {
            if (trip.getAsJsonObject().get("id").getAsString().equals(id)) return trip.getAsJsonObject();
        }
        return null;
    }
}
