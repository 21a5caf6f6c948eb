package standin;

import com.google.gson.JsonArray;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, breeds and breeding modes (APTSModel's sync): the lists given under "breeds"
 * and "breedingModes" in the data file.
 */
public class BreedArea implements Area {
    @Override
    public void register(StandInServer server) {
        server.route(APP + "diagnose/api/fish/sysBreeds/all", call -> Reply.ok(list(server, "breeds")));
        server.route(APP + "diagnose/api/fish/sysBreedingMode/all", call -> Reply.ok(list(server, "breedingModes")));
    }

    private static JsonArray list(StandInServer server, String key) {
        return server.admin().has(key) ? server.admin().getAsJsonArray(key) : new JsonArray();
    }
}
