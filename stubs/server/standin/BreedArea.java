package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, breeds and breeding modes (APTSModel's sync): the lists given under "breeds"
 * and "breedingModes" in the data file; the breed tree (treeselect) is built from "breeds".
 */
public class BreedArea implements Area {
    @Override
    public void register(StandInServer server) {
        server.route(APP + "diagnose/api/fish/sysBreeds/all", call -> Reply.ok(list(server, "breeds")));
        server.route(APP + "diagnose/api/fish/sysBreedingMode/all", call -> Reply.ok(list(server, "breedingModes")));
        server.route(APP + "diagnose/api/fish/sysBreeds/treeselect", call -> Reply.ok(tree(list(server, "breeds"), 0)));
    }

    /** The breeds under parentId as a tree {id, parentId, label, img, children}. */
    private static JsonArray tree(JsonArray breeds, int parentId) {
        JsonArray nodes = new JsonArray();
        for (JsonElement element : breeds) {
            JsonObject breed = element.getAsJsonObject();
            if (breed.get("parentId").getAsInt() == parentId) {
                JsonObject node = new JsonObject();
                int id = breed.get("breedsId").getAsInt();
                node.addProperty("id", id);
                node.addProperty("parentId", parentId);
                node.addProperty("label", breed.get("breedsName").getAsString());
                node.addProperty("img", breed.has("img") ? breed.get("img").getAsString() : "");
                node.add("children", tree(breeds, id));
                nodes.add(node);
            }
        }
        return nodes;
    }

    private static JsonArray list(StandInServer server, String key) {
        return server.admin().has(key) ? server.admin().getAsJsonArray(key) : new JsonArray();
    }
}
