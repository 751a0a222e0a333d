// Part of the server stand-in: charging. The CP command on .../chargeProfile whose body holds
// CHARGE_NOW_SETTING pauses (FORCE_OFF) or resumes (FORCE_ON) the vehicle's charging; the one whose
// body holds tariffSettings stores the preferred charging period, read back by GET .../tariffs.
// Periods are seeded from charging.json (a vehicle without one has all zones at 00:00: off).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class Charging {

    private Charging() {
    }

    static void register(WattCatServer server) throws java.io.IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/charging.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement element : server.data.getAsJsonArray("vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            String vin = vehicle.get("vin").getAsString();
            vehicle.add("tariffSettings", seed.has(vin) ? seed.get(vin) : JsonParser.parseString(
                    "{\"tariffs\":[{\"tariffIndex\":0,\"tariffDefinition\":{\"enabled\":true,\"tariffZone\":["
                            + "{\"bandType\":\"PEAK\",\"zoneName\":\"TARIFF_ZONE_A\",\"endTime\":{\"hour\":0,\"minute\":0}},"
                            + "{\"bandType\":\"OFFPEAK\",\"zoneName\":\"TARIFF_ZONE_B\",\"endTime\":{\"hour\":0,\"minute\":0}}]}}]}"));
        }
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/tariffs", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return Vehicles.forbidden();
            JsonObject answer = new JsonObject();
            answer.add("tariffSettings", vehicle.get("tariffSettings"));
            return WattCatServer.json(200, answer);
        });
        server.commands.add("chargeProfile", "CP", "CP", body -> Commands.parameter(body, "CHARGE_NOW_SETTING") != null,
                Charging::chargeNow, body -> body.get("serviceParameters"));
        server.commands.add("chargeProfile", "CP", "CP", body -> body.has("tariffSettings"), (vehicle, body) -> {
            vehicle.add("tariffSettings", body.get("tariffSettings"));
            return null;
        });
    }

    /** FORCE_OFF pauses a charging vehicle, FORCE_ON resumes a paused or waiting one; else it fails. */
    private static String chargeNow(JsonObject vehicle, JsonObject body) {
        boolean start = "FORCE_ON".equals(Commands.parameter(body, "CHARGE_NOW_SETTING"));
        String state = Commands.ev(vehicle, "EV_CHARGING_STATUS");
        boolean canChange = start ? state.equals("PAUSED") || state.equals("WAITINGTOCHARGE") : state.equals("CHARGING");
        if (!canChange) return start ? "notPaused" : "notCharging";
        vehicle.getAsJsonObject("evStatus").addProperty("EV_CHARGING_STATUS", start ? "CHARGING" : "PAUSED");
        return null;
    }
}
