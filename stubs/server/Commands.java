// Part of the server stand-in: service tokens and remote commands. A command carries a service
// token; it is accepted with 202 and a service id, runs on the vehicle's state, and its service
// reports Running, then Successful or Failed, to the status polls.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class Commands {

    /** What a command does to the vehicle: null when done, else why it failed. */
    public interface Effect {
        String apply(JsonObject vehicle, JsonObject body);
    }

    private static final class Command {
        final String serviceName;
        final String serviceType;
        final Predicate<JsonObject> accepts;
        final Effect effect;

        Command(String serviceName, String serviceType, Predicate<JsonObject> accepts, Effect effect) {
            this.serviceName = serviceName;
            this.serviceType = serviceType;
            this.accepts = accepts;
            this.effect = effect;
        }
    }

    /** Services that ask for the user's PIN. */
    private static final Set<String> PIN_SERVICES = Set.of("RDL", "RDU", "PROV", "GM");

    private final WattCatServer server;
    /** Issued service tokens, to "vin serviceName". */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<Command>> byPath = new HashMap<>();
    private int serviceCounter;

    private Commands(WattCatServer server) {
        this.server = server;
    }

    static Commands register(WattCatServer server) {
        Commands commands = new Commands(server);
        server.route("POST", "/if9/jlr/vehicles/([^/]+)/users/([^/]+)/authenticate", true, commands::authenticate);
        server.route("GET", "/if9/jlr/vehicles/([^/]+)/services/([^/]+)", true, commands::status);
        commands.add("lock", "RDL", "RDL", body -> true, (vehicle, body) -> lock(vehicle, true));
        commands.add("unlock", "RDU", "RDU", body -> true, (vehicle, body) -> lock(vehicle, false));
        commands.add("honkBlink", "HBLF", "HBLF", body -> true, (vehicle, body) -> null);
        commands.add("healthstatus", "VHS", "VHS", body -> true, (vehicle, body) -> {
            vehicle.addProperty("lastUpdatedTime", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)));
            return null;
        });
        commands.add("preconditioning", "ECC", "ECC", body -> true, (vehicle, body) -> {
            String state = "START".equals(parameter(body, "PRECONDITIONING")) ? "PRECLIM" : "OFF";
            if ("PRECLIM".equals(state) && Integer.parseInt(ev(vehicle, "EV_STATE_OF_CHARGE")) < 20) return "batteryTooLow";
            vehicle.getAsJsonObject("evStatus").addProperty("EV_PRECONDITION_OPERATING_STATUS", state);
            return null;
        });
        return commands;
    }

    /**
     * Adds a command on POST /if9/jlr/vehicles/{vin}/{path}. Several commands may share a path:
     * the first whose accepts(body) holds takes the request.
     */
    public void add(String path, String serviceName, String serviceType, Predicate<JsonObject> accepts, Effect effect) {
        List<Command> list = byPath.get(path);
        if (list == null) {
            list = new ArrayList<>();
            byPath.put(path, list);
            List<Command> shared = list;
            server.route("POST", "/if9/jlr/vehicles/([^/]+)/" + path, true, request -> run(request, shared));
        }
        list.add(new Command(serviceName, serviceType, accepts, effect));
    }

    /** As add; the service then reports parameters(body) as its serviceParameters. */
    public void add(String path, String serviceName, String serviceType, Predicate<JsonObject> accepts, Effect effect,
                    java.util.function.Function<JsonObject, JsonElement> parameters) {
        add(path, serviceName, serviceType, accepts, effect);
        this.parameters.put(effect, parameters);
    }

    private final Map<Effect, java.util.function.Function<JsonObject, JsonElement>> parameters = new HashMap<>();

    /** Uses up a service token issued for this vehicle and service; false when it is no such token. */
    public boolean consumeToken(String token, JsonObject vehicle, String serviceName) {
        return token != null && (vehicle.get("vin").getAsString() + " " + serviceName).equals(tokens.remove(token));
    }

    private WattCatServer.Reply authenticate(WattCatServer.Request request) {
        JsonObject vehicle = server.vehicle(request);
        JsonObject user = server.user(request.user);
        if (vehicle == null || !user.get("userId").getAsString().equals(request.path.group(2))) return Vehicles.forbidden();
        JsonObject body = request.json();
        String serviceName = Accounts.text(body, "serviceName");
        String pin = Accounts.text(body, "pin");
        boolean pinNeeded = PIN_SERVICES.contains(serviceName);
        if ((pinNeeded || (pin != null && !pin.isEmpty())) && !user.get("pin").getAsString().equals(pin)) {
            return WattCatServer.json(401, WattCatServer.error("Invalid PIN"));
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, vehicle.get("vin").getAsString() + " " + serviceName);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return WattCatServer.json(200, answer);
    }

    private WattCatServer.Reply run(WattCatServer.Request request, List<Command> commands) {
        JsonObject vehicle = server.vehicle(request);
        if (vehicle == null) return Vehicles.forbidden();
        JsonObject body = request.json();
        for (Command command : commands) {
            if (!command.accepts.test(body)) continue;
            String token = Accounts.text(body, "token");
            if (token == null || !(vehicle.get("vin").getAsString() + " " + command.serviceName).equals(tokens.remove(token))) {
                return WattCatServer.json(401, WattCatServer.error("Invalid service token"));
            }
            JsonObject service = new JsonObject();
            service.addProperty("customerServiceId", (++serviceCounter) + "_" + System.currentTimeMillis() + "_1_@" + command.serviceType);
            service.addProperty("serviceType", command.serviceType);
            service.addProperty("status", "Started");
            service.addProperty("active", true);
            service.add("request", body);
            if (parameters.containsKey(command.effect)) service.add("serviceParameters", parameters.get(command.effect).apply(body));
            server.services(vehicle).add(service);
            pending.put(service, command);
            return WattCatServer.json(202, service.deepCopy());
        }
        return WattCatServer.json(400, WattCatServer.error("Unknown command"));
    }

    private final Map<JsonObject, Command> pending = new java.util.IdentityHashMap<>();

    /** A poll: Started becomes Running; the next poll runs the command and reports its end. */
    private WattCatServer.Reply status(WattCatServer.Request request) {
        JsonObject vehicle = server.vehicle(request);
        if (vehicle == null) return Vehicles.forbidden();
        for (JsonElement element : server.services(vehicle)) {
            JsonObject service = element.getAsJsonObject();
            if (!service.get("customerServiceId").getAsString().equals(request.path.group(2))) continue;
            String status = service.get("status").getAsString();
            if ("Started".equals(status)) {
                service.addProperty("status", "Running");
            } else if ("Running".equals(status)) {
                Command command = pending.remove(service);
                String failure = command.effect.apply(vehicle, service.getAsJsonObject("request"));
                service.addProperty("status", failure == null ? "Successful" : "Failed");
                if (failure != null) service.addProperty("failureDescription", failure);
                service.addProperty("active", false);
            }
            JsonObject answer = service.deepCopy();
            answer.remove("request");
            return WattCatServer.json(200, answer);
        }
        return WattCatServer.json(404, WattCatServer.error("No such service"));
    }

    /** The value of a service parameter in a command body, or null. */
    public static String parameter(JsonObject body, String key) {
        if (!body.has("serviceParameters")) return null;
        for (JsonElement element : body.getAsJsonArray("serviceParameters")) {
            JsonObject parameter = element.getAsJsonObject();
            if (key.equals(Accounts.text(parameter, "key"))) return Accounts.text(parameter, "value");
        }
        return null;
    }

    static String ev(JsonObject vehicle, String key) {
        return vehicle.getAsJsonObject("evStatus").get(key).getAsString();
    }

    private static String lock(JsonObject vehicle, boolean lock) {
        JsonObject core = vehicle.getAsJsonObject("coreStatus");
        core.addProperty("DOOR_IS_ALL_DOORS_LOCKED", lock ? "TRUE" : "FALSE");
        core.addProperty("THEFT_ALARM_STATUS", lock ? "ALARM_ARMED" : "UNKNOWN");
        return null;
    }
}
