// Part of the server stand-in: the user lookup and the vehicles' attributes, status, position and
// running services, each answered only for the vehicles of the token's user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Vehicles {

    private Vehicles() {
    }

    static void register(WattCatServer server) {
        server.route("GET", "/api/", false, Vehicles::avatar);
        server.route("GET", "/if9/jlr/users", true, request -> {
            JsonObject user = server.user(request.query.getOrDefault("loginName", ""));
            if (user == null || !user.get("email").getAsString().equalsIgnoreCase(request.user)) {
                return WattCatServer.json(404, WattCatServer.error("No such user"));
            }
            JsonObject info = new JsonObject();
            info.add("userId", user.get("userId"));
            info.add("loginName", user.get("email"));
            return WattCatServer.json(200, info);
        });
        server.route("GET", "/if9/jlr/users/([^/]+)/vehicles", true, request -> {
            JsonObject user = server.user(request.user);
            if (!user.get("userId").getAsString().equals(request.path.group(1))) {
                return WattCatServer.json(403, WattCatServer.error("Forbidden"));
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("vehicles")) {
                JsonObject vehicle = element.getAsJsonObject();
                if (!vehicle.get("userId").equals(user.get("userId"))) continue;
                JsonObject entry = new JsonObject();
                entry.add("userId", vehicle.get("userId"));
                entry.add("vin", vehicle.get("vin"));
                entry.add("role", vehicle.get("role"));
                list.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.add("vehicles", list);
            return WattCatServer.json(200, answer);
        });
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/attributes", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            return vehicle == null ? forbidden() : WattCatServer.json(200, vehicle.get("attributes"));
        });
        server.route("POST", "/if9/jlr/vehicles/([^/]+)/attributes", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return forbidden();
            for (Map.Entry<String, JsonElement> change : request.json().entrySet()) {
                vehicle.getAsJsonObject("attributes").add(change.getKey(), change.getValue());
            }
            return WattCatServer.status(204);
        });
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/status", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return forbidden();
            JsonObject statuses = new JsonObject();
            statuses.add("coreStatus", pairs(vehicle.getAsJsonObject("coreStatus")));
            statuses.add("evStatus", pairs(vehicle.getAsJsonObject("evStatus")));
            JsonObject answer = new JsonObject();
            answer.add("vehicleStatus", statuses);
            answer.add("vehicleAlerts", vehicle.get("alerts"));
            answer.add("lastUpdatedTime", vehicle.get("lastUpdatedTime"));
            return WattCatServer.json(200, answer);
        });
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/position", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return forbidden();
            JsonObject answer = new JsonObject();
            answer.add("position", vehicle.get("position"));
            return WattCatServer.json(200, answer);
        });
        server.route("GET", "/if9/jlr/geocode/reverse/([^/]+)/([^/]+)/([a-z]+)", true, request -> {
            // The address of the vehicle standing at that point.
            for (JsonElement element : server.data.getAsJsonArray("vehicles")) {
                JsonObject position = element.getAsJsonObject().getAsJsonObject("position");
                if (position.get("latitude").getAsString().equals(request.path.group(1))
                        && position.get("longitude").getAsString().equals(request.path.group(2))) {
                    JsonObject answer = new JsonObject();
                    answer.add("formattedAddress", element.getAsJsonObject().get("address"));
                    return WattCatServer.json(200, answer);
                }
            }
            return WattCatServer.json(404, WattCatServer.error("No address"));
        });
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/services", true, request -> {
            JsonObject vehicle = server.vehicle(request);
            if (vehicle == null) return forbidden();
            JsonArray running = new JsonArray();
            for (JsonElement service : server.services(vehicle)) {
                JsonObject entry = service.getAsJsonObject();
                if (entry.get("active").getAsBoolean()) {
                    running.add("/if9/jlr/vehicles/" + vehicle.get("vin").getAsString() + "/services/" + entry.get("customerServiceId").getAsString());
                }
            }
            if (running.isEmpty()) return WattCatServer.status(204);
            JsonObject answer = new JsonObject();
            answer.add("services", running);
            return WattCatServer.json(200, answer);
        });
    }

    /** The avatar service: a square PNG in the asked background colour. */
    static WattCatServer.Reply avatar(WattCatServer.Request request) throws java.io.IOException {
        int size = Integer.parseInt(request.query.getOrDefault("size", "64"));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(Integer.parseInt(request.query.getOrDefault("background", "2a2d36"), 16)));
        graphics.fillRect(0, 0, size, size);
        graphics.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return new WattCatServer.Reply(200, png.toByteArray(), "image/png");
    }

    static WattCatServer.Reply forbidden() {
        return WattCatServer.json(403, WattCatServer.error("Forbidden"));
    }

    /** A key/value map as the status lists' [{key, value}] form. */
    static JsonArray pairs(JsonObject values) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            JsonObject pair = new JsonObject();
            pair.addProperty("key", entry.getKey());
            pair.add("value", entry.getValue());
            list.add(pair);
        }
        return list;
    }
}
