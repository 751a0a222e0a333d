// Part of the server stand-in: the release-notes collection (a document database's REST API)
// listing the over-the-air software updates per vehicle type, seeded from releasenotes.json. It
// needs the project header and filters on "vehicle=<type code>"; the documents are kept in
// server.data under "releaseNotes". They carry no valid signature, so the app refuses to
// download their notes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class ReleaseNotes {

    private ReleaseNotes() {
    }

    static void register(WattCatServer server) throws java.io.IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/releasenotes.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server.data.add("releaseNotes", seed.getAsJsonArray("documents"));
        String path = "/v1/database/collections/" + seed.get("collection").getAsString() + "/documents";
        server.route("GET", path, false, request -> {
            if (request.headers.getFirst("X-Appwrite-Project") == null) {
                return WattCatServer.json(401, WattCatServer.error("Project header missing"));
            }
            if (!server.data.has("releaseNotes")) return WattCatServer.json(404, WattCatServer.error("Collection not found"));
            String filter = request.query.getOrDefault("filters[]", "");
            int limit = Integer.parseInt(request.query.getOrDefault("limit", "25"));
            JsonArray documents = new JsonArray();
            for (JsonElement document : server.data.getAsJsonArray("releaseNotes")) {
                String vehicle = document.getAsJsonObject().get("vehicle").getAsString();
                if (documents.size() < limit && (filter.isEmpty() || filter.equals("vehicle=" + vehicle))) documents.add(document);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("sum", documents.size());
            answer.add("documents", documents);
            return WattCatServer.json(200, answer);
        });
    }
}
