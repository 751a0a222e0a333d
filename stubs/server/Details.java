// Part of the server stand-in: the vehicle details screens' contact numbers by market (mobile
// country code), subscription packages, and the transport and service mode commands, seeded from
// details.json beside it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class Details {

    private Details() {
    }

    /** The mode command names, to the status key holding the date each mode ends. */
    private static final Map<String, String> MODES = Map.of(
            "transportModeStart", "TRANSPORT_MODE_STOP", "transportModeStop", "TRANSPORT_MODE_STOP",
            "protectionStrategy_serviceModeStart", "SERVICE_MODE_STOP",
            "protectionStrategy_serviceModeStop", "SERVICE_MODE_STOP");

    static void register(WattCatServer server) {
        JsonObject seed;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/details.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/contactinfo/([^/]+)", true, request -> {
            if (server.vehicle(request) == null) return Vehicles.forbidden();
            JsonArray contacts = seed.getAsJsonObject("contacts").getAsJsonArray(request.path.group(2));
            if (contacts == null) return WattCatServer.json(404, WattCatServer.error("No contacts for this market"));
            JsonObject answer = new JsonObject();
            answer.add("contactInfos", contacts);
            return WattCatServer.json(200, answer);
        });
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/subscriptionpackages", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return Vehicles.forbidden();
            JsonArray packages = seed.getAsJsonObject("subscriptions").getAsJsonArray(vehicle.get("vin").getAsString());
            JsonObject answer = new JsonObject();
            answer.add("subscriptionPackages", packages == null ? new JsonArray() : packages);
            return WattCatServer.json(200, answer);
        });
        // A mode runs until its end date; stopping a mode sets that date to now. A start whose end
        // date has passed is refused (400).
        server.commands.add("prov", "PROV", "PROV", body -> {
                    String command = Accounts.text(body, "serviceCommand");
                    return MODES.containsKey(command) && body.has("endTime")
                            && (command.endsWith("Stop") || body.get("endTime").getAsLong() > System.currentTimeMillis());
                },
                (vehicle, body) -> {
                    String end = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC)
                            .format(Instant.ofEpochMilli(body.get("endTime").getAsLong()));
                    vehicle.getAsJsonObject("coreStatus").addProperty(MODES.get(Accounts.text(body, "serviceCommand")), end);
                    return null;
                });
    }
}
