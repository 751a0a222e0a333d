// Part of the server stand-in: HERE's saved places of the signed-in HERE account (list, read, add,
// edit, delete) and HERE's place search (autosuggest near a position, and a result's detail),
// seeded from places.json beside it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

final class Places {

    private static final String PLACE = "/scbe/v20/myCarPlace/([^/]+)";

    private Places() {
    }

    static void register(WattCatServer server) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/places.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject places = seed.getAsJsonObject("places");
        JsonArray search = seed.getAsJsonArray("search");

        server.route("GET", "/scbe/v20/myCarPlace", true, request -> {
            JsonArray mine = mine(server, places, request);
            int start = Integer.parseInt(request.query.getOrDefault("startIndex", "0"));
            int count = Integer.parseInt(request.query.getOrDefault("count", "100"));
            String q = request.query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            JsonArray matching = new JsonArray();
            for (JsonElement place : mine) {
                if (place.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) matching.add(place);
            }
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(matching.size(), start + count); i++) page.add(matching.get(i));
            return WattCatServer.json(200, list(page, matching.size()));
        });
        server.route("POST", "/scbe/v20/myCarPlace", true, request -> {
            JsonArray mine = mine(server, places, request);
            JsonArray added = request.json().getAsJsonArray("data");
            if (added == null || added.isEmpty()) return WattCatServer.json(400, WattCatServer.error("No place"));
            for (JsonElement place : added) {
                if (!place.getAsJsonObject().has("name")) return WattCatServer.json(400, WattCatServer.error("No name"));
            }
            mine.addAll(added);
            return WattCatServer.json(201, list(added, added.size()));
        });
        server.route("GET", PLACE, true, request -> {
            JsonObject place = find(mine(server, places, request), request.path.group(1));
            return place == null ? notFound() : WattCatServer.json(200, place);
        });
        server.route("PUT", PLACE, true, request -> {
            JsonObject place = find(mine(server, places, request), request.path.group(1));
            if (place == null) return notFound();
            JsonObject change = request.json();
            for (String key : new String[]{"name", "favoritePlaceId", "location"}) {
                if (change.has(key)) place.add(key, change.get(key));
            }
            place.addProperty("updatedTime", System.currentTimeMillis());
            return WattCatServer.json(200, place);
        });
        server.route("DELETE", PLACE, true, request -> {
            JsonArray mine = mine(server, places, request);
            JsonObject place = find(mine, request.path.group(1));
            if (place == null) return notFound();
            mine.remove(place);
            return WattCatServer.status(204);
        });

        // Place search: answered by the app's key, not by a user's token.
        server.route("GET", "/places/v1/autosuggest/?", false, request -> {
            String q = request.query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            String[] at = request.query.getOrDefault("at", "0,0").split(",");
            JsonArray results = new JsonArray();
            for (JsonElement element : search) {
                JsonObject entry = element.getAsJsonObject();
                if (q.isEmpty() || !entry.get("title").getAsString().toLowerCase(Locale.ROOT).contains(q)) continue;
                JsonArray position = entry.getAsJsonArray("position");
                JsonObject result = new JsonObject();
                result.add("title", entry.get("title"));
                result.add("id", entry.get("id"));
                result.add("resultType", entry.get("category"));
                result.addProperty("href", "https://places.hybrid.cc.api.here.com/places/v1/places/" + entry.get("id").getAsString());
                if (entry.has("vicinity")) result.add("vicinity", entry.get("vicinity"));
                result.add("position", position);
                result.addProperty("distance", metres(Double.parseDouble(at[0]), Double.parseDouble(at[1]),
                        position.get(0).getAsDouble(), position.get(1).getAsDouble()));
                results.add(result);
            }
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            return WattCatServer.json(200, answer);
        });
        server.route("GET", "/places/v1/places/([^/;]+)", false, request -> {
            for (JsonElement element : search) {
                JsonObject entry = element.getAsJsonObject();
                if (!entry.get("id").getAsString().equals(request.path.group(1))) continue;
                JsonObject location = new JsonObject();
                location.add("address", entry.get("address"));
                location.add("position", entry.get("position"));
                JsonObject detail = new JsonObject();
                detail.add("name", entry.get("title"));
                detail.add("placeId", entry.get("id"));
                detail.addProperty("view", "https://share.here.com/p/" + entry.get("id").getAsString());
                detail.add("location", location);
                return WattCatServer.json(200, detail);
            }
            return notFound();
        });
    }

    /** The saved places of the HERE account the token belongs to. */
    private static JsonArray mine(WattCatServer server, JsonObject places, WattCatServer.Request request) {
        String userId = null;
        for (JsonElement here : server.data.getAsJsonArray("hereUsers")) {
            if (here.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(request.user)) {
                userId = here.getAsJsonObject().get("userId").getAsString();
            }
        }
        if (userId == null) userId = "";
        if (!places.has(userId)) places.add(userId, new JsonArray());
        return places.getAsJsonArray(userId);
    }

    private static JsonObject find(JsonArray places, String id) {
        for (JsonElement place : places) {
            if (place.getAsJsonObject().get("id").getAsString().equals(id)) return place.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject list(JsonArray data, int total) {
        JsonObject answer = new JsonObject();
        answer.addProperty("count", data.size());
        answer.addProperty("total", total);
        answer.add("data", data);
        return answer;
    }

    private static WattCatServer.Reply notFound() {
        return WattCatServer.json(404, WattCatServer.error("No such place"));
    }

    /** Great-circle distance in whole metres. */
    private static int metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) Math.round(6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
