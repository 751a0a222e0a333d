// Part of the server stand-in: sign-in, token refresh, device registration and the HERE account.
package server;

import com.google.gson.JsonObject;

import java.util.UUID;

final class Accounts {

    private Accounts() {
    }

    static void register(WattCatServer server) {
        server.route("POST", "/ifas/jlr/tokens/tokensSSO", false, request -> {
            JsonObject body = request.json();
            String email = null;
            if ("password".equals(text(body, "grant_type"))) {
                JsonObject user = server.user(text(body, "username"));
                if (user != null && user.get("password").getAsString().equals(text(body, "password"))) {
                    email = user.get("email").getAsString();
                }
            } else if ("refresh_token".equals(text(body, "grant_type"))) {
                email = server.refreshTokens.remove(text(body, "refresh_token"));
            }
            if (email == null) return WattCatServer.json(401, WattCatServer.error("invalid_grant"));
            JsonObject auth = new JsonObject();
            server.issueTokens(email, auth);
            auth.addProperty("authorization_token", UUID.randomUUID().toString());
            auth.addProperty("expires_in", 86400);
            auth.addProperty("token_type", "bearer");
            return WattCatServer.json(200, auth);
        });
        server.route("POST", "/ifop/jlr/users/([^/]+)/clients", true, request -> {
            JsonObject body = request.json();
            if (!request.path.group(1).equalsIgnoreCase(request.user) || text(body, "deviceID") == null) {
                return WattCatServer.json(400, WattCatServer.error("Bad registration"));
            }
            server.user(request.user).addProperty("deviceId", text(body, "deviceID"));
            return WattCatServer.status(204);
        });
        server.route("POST", "/oauth2/token", false, request -> {
            JsonObject body = request.json();
            JsonObject account = null;
            for (var element : server.data.getAsJsonArray("hereUsers")) {
                JsonObject here = element.getAsJsonObject();
                boolean byPassword = "password".equals(text(body, "grantType"))
                        && here.get("email").getAsString().equalsIgnoreCase(text(body, "email"))
                        && here.get("password").getAsString().equals(text(body, "password"));
                boolean byRefresh = "refresh_token".equals(text(body, "grantType"))
                        && here.has("refreshToken") && here.get("refreshToken").getAsString().equals(text(body, "refreshToken"));
                if (byPassword || byRefresh) account = here;
            }
            if (account == null) return WattCatServer.json(401, WattCatServer.error("Invalid credentials"));
            String access = UUID.randomUUID().toString();
            account.addProperty("accessToken", access);
            account.addProperty("refreshToken", UUID.randomUUID().toString());
            server.accessTokens.put(access, account.get("email").getAsString());
            JsonObject auth = new JsonObject();
            auth.addProperty("accessToken", access);
            auth.addProperty("tokenType", "bearer");
            auth.addProperty("expiresIn", 86399);
            auth.addProperty("refreshToken", account.get("refreshToken").getAsString());
            auth.addProperty("userId", account.get("userId").getAsString());
            return WattCatServer.json(200, auth);
        });
    }

    static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
