// Part of the server stand-in: the vehicles' wake-up timer. GET .../wakeuptime reports when the
// vehicle goes into deep sleep, until when a wake-up can be scheduled and for how late, and the
// wake-up set; the SWU command on .../swu sets one (START, startTime in epoch ms) or removes it
// (END); a start time in the past is refused. The dates are offsets from the server's start,
// seeded from wakeup.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

final class Wakeup {

    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC);

    private Wakeup() {
    }

    static void register(WattCatServer server) throws java.io.IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/wakeup.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement element : server.data.getAsJsonArray("vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            JsonObject offsets = seed.getAsJsonObject(vehicle.get("vin").getAsString());
            if (offsets == null) continue;
            JsonObject wakeup = new JsonObject();
            wakeup.addProperty("vehicleSleepDate", now + TimeUnit.HOURS.toMillis(offsets.get("vehicleSleepInHours").getAsLong()));
            if (offsets.has("scheduleAcceptanceEndInHours")) {
                wakeup.addProperty("scheduleAcceptanceEnd", now + TimeUnit.HOURS.toMillis(offsets.get("scheduleAcceptanceEndInHours").getAsLong()));
                wakeup.addProperty("wakeupAcceptanceEnd", now + TimeUnit.DAYS.toMillis(offsets.get("wakeupAcceptanceEndInDays").getAsLong()));
            }
            vehicle.add("wakeup", wakeup);
        }
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/wakeuptime", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return Vehicles.forbidden();
            JsonObject wakeup = vehicle.has("wakeup") ? vehicle.getAsJsonObject("wakeup") : new JsonObject();
            JsonObject schedule = new JsonObject();
            for (String name : new String[]{"vehicleSleepDate", "scheduleAcceptanceEnd", "wakeupAcceptanceEnd", "wakeupTime"}) {
                if (wakeup.has(name)) schedule.addProperty(name, FORMAT.format(Instant.ofEpochMilli(wakeup.get(name).getAsLong())));
            }
            schedule.addProperty("wakeupTimeSet", wakeup.has("wakeupTime"));
            JsonObject answer = new JsonObject();
            answer.add("scheduleWakeup", schedule);
            return WattCatServer.json(200, answer);
        });
        server.commands.add("swu", "SWU", "SWU",
                // A start time that has passed is refused at once (400).
                body -> "START".equals(Accounts.text(body, "serviceCommand")) && body.has("startTime")
                        && body.get("startTime").getAsLong() > System.currentTimeMillis(), (vehicle, body) -> {
            JsonObject wakeup = vehicle.getAsJsonObject("wakeup");
            long start = body.get("startTime").getAsLong();
            if (wakeup == null || !wakeup.has("wakeupAcceptanceEnd")
                    || start > wakeup.get("wakeupAcceptanceEnd").getAsLong()) return "startTimeOutOfRange";
            wakeup.addProperty("wakeupTime", start);
            return null;
        });
        server.commands.add("swu", "SWU", "SWU", body -> "END".equals(Accounts.text(body, "serviceCommand")), (vehicle, body) -> {
            JsonObject wakeup = vehicle.getAsJsonObject("wakeup");
            if (wakeup == null || wakeup.remove("wakeupTime") == null) return "noWakeupTimeSet";
            return null;
        });
    }
}
