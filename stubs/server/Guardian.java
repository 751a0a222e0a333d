// Part of the server stand-in: Guardian mode, an alarm that watches the parked vehicle until an
// end time. GET .../gm/alarms gives its state (it ends by itself at the end time), POST arms it
// until an end time at most 24 h ahead (201), DELETE .../gm/alarms/INSTANT disarms it (204);
// GET .../gm/alerts gives the latest alert, DELETE clears it (204). Arming takes a GM service
// token in the body, disarming and clearing in the X-servicetoken header. Seeded from guardian.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

final class Guardian {

    private Guardian() {
    }

    static void register(WattCatServer server) throws java.io.IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/guardian.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement element : server.data.getAsJsonArray("vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            JsonObject state = seed.getAsJsonObject(vehicle.get("vin").getAsString());
            JsonObject guardian = new JsonObject();
            guardian.addProperty("endTime", state == null ? 0 : now + TimeUnit.HOURS.toMillis(state.get("endInHours").getAsLong()));
            if (state != null && state.has("alert")) {
                JsonObject alert = new JsonObject();
                alert.addProperty("violationTime", now - TimeUnit.MINUTES.toMillis(state.getAsJsonObject("alert").get("minutesAgo").getAsLong()));
                alert.add("alertType", state.getAsJsonObject("alert").get("alertType"));
                guardian.add("alert", alert);
            }
            vehicle.add("guardian", guardian);
        }
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/gm/alarms", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return Vehicles.forbidden();
            long endTime = vehicle.getAsJsonObject("guardian").get("endTime").getAsLong();
            JsonObject answer = new JsonObject();
            answer.addProperty("status", endTime > System.currentTimeMillis() ? "ACTIVE" : "INACTIVE");
            answer.addProperty("endTime", endTime);
            return WattCatServer.json(200, answer);
        });
        server.route("POST", "/if9/jlr/vehicles/([^/]+)/gm/alarms", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return Vehicles.forbidden();
            JsonObject body = request.json();
            if (!server.commands.validToken(Accounts.text(body, "token"), vehicle, "GM")) return invalidToken();
            long endTime = body.has("endTime") ? body.get("endTime").getAsLong() : 0;
            long time = System.currentTimeMillis();
            if (!"ACTIVE".equals(Accounts.text(body, "status")) || endTime <= time || endTime > time + TimeUnit.HOURS.toMillis(24)) {
                return WattCatServer.json(400, WattCatServer.error("endTimeOutOfRange"));
            }
            vehicle.getAsJsonObject("guardian").addProperty("endTime", endTime);
            return WattCatServer.status(201);
        });
        server.route("DELETE", "/if9/jlr/vehicles/([^/]+)/gm/alarms/([^/]+)", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return Vehicles.forbidden();
            if (!server.commands.validToken(request.headers.getFirst("X-servicetoken"), vehicle, "GM")) return invalidToken();
            if (!"INSTANT".equals(request.path.group(2))) return WattCatServer.json(400, WattCatServer.error("Unknown alarm type"));
            vehicle.getAsJsonObject("guardian").addProperty("endTime", 0);
            return WattCatServer.status(204);
        });
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/gm/alerts", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return Vehicles.forbidden();
            JsonElement alert = vehicle.getAsJsonObject("guardian").get("alert");
            return WattCatServer.json(200, alert == null ? new JsonObject() : alert);
        });
        server.route("DELETE", "/if9/jlr/vehicles/([^/]+)/gm/alerts", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return Vehicles.forbidden();
            if (!server.commands.validToken(request.headers.getFirst("X-servicetoken"), vehicle, "GM")) return invalidToken();
            vehicle.getAsJsonObject("guardian").remove("alert");
            return WattCatServer.status(204);
        });
    }

    private static WattCatServer.Reply invalidToken() {
        return WattCatServer.json(401, WattCatServer.error("Invalid service token"));
    }
}
