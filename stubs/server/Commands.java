// Part of the server stand-in: service tokens and remote commands. A command carries a service
// token, which stays valid for its vehicle and service until it expires; the command is accepted
// with 202 and a service id and runs on the vehicle's state at once, and its service reports
// Running, then (a moment later on the server's clock) Successful or Failed, to the status polls.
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

    /** How long a service token stays valid. */
    private static final long TOKEN_LIFETIME_MS = 15 * 60_000L;
    /** How long the vehicle takes to report the end of a command it has run. */
    private static final long RUN_MS = 2_000L;

    private final WattCatServer server;
    /** Issued service tokens, to "vin serviceName" and the time the token expires. */
    private final Map<String, Map.Entry<String, Long>> tokens = new HashMap<>();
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

    /** True for a service token issued for this vehicle and service that has not expired. */
    public boolean validToken(String token, JsonObject vehicle, String serviceName) {
        Map.Entry<String, Long> issued = tokens.get(token);
        return issued != null && issued.getKey().equals(vehicle.get("vin").getAsString() + " " + serviceName)
                && System.currentTimeMillis() < issued.getValue();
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
        tokens.put(token, Map.entry(vehicle.get("vin").getAsString() + " " + serviceName,
                System.currentTimeMillis() + TOKEN_LIFETIME_MS));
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
            if (!validToken(Accounts.text(body, "token"), vehicle, command.serviceName)) {
                return WattCatServer.json(401, WattCatServer.error("Invalid service token"));
            }
            JsonObject service = new JsonObject();
            service.addProperty("customerServiceId", (++serviceCounter) + "_" + System.currentTimeMillis() + "_1_@" + command.serviceType);
            service.addProperty("serviceType", command.serviceType);
            service.addProperty("status", "Started");
            service.addProperty("active", true);
            if (parameters.containsKey(command.effect)) service.add("serviceParameters", parameters.get(command.effect).apply(body));
            server.services(vehicle).add(service);
            WattCatServer.Reply accepted = WattCatServer.json(202, service.deepCopy());
            // The vehicle runs the command on its own, whether or not anyone polls its service.
            String failure = command.effect.apply(vehicle, body);
            service.addProperty("status", "Running");
            java.util.concurrent.CompletableFuture.delayedExecutor(RUN_MS, java.util.concurrent.TimeUnit.MILLISECONDS).execute(() -> {
                synchronized (server) {
                    service.addProperty("status", failure == null ? "Successful" : "Failed");
                    if (failure != null) service.addProperty("failureDescription", failure);
                    service.addProperty("active", false);
                }
            });
            return accepted;
        }
        return WattCatServer.json(400, WattCatServer.error("Unknown command"));
    }

    /** A poll: reports how far the service has got. */
    private WattCatServer.Reply status(WattCatServer.Request request) {
        JsonObject vehicle = server.vehicle(request);
        if (vehicle == null) return Vehicles.forbidden();
        for (JsonElement element : server.services(vehicle)) {
            JsonObject service = element.getAsJsonObject();
            if (!service.get("customerServiceId").getAsString().equals(request.path.group(2))) continue;
            return WattCatServer.json(200, service.deepCopy());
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
