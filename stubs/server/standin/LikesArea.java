package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, the user's likes (type 1) and collections (type 2) across the content of the
 * data file: articles ("lectureInformation", informationType "1"), fishing videos ("fishing",
 * "4") and market reports ("marketInformation", "5"), as the user marked them through
 * {@link InteractionArea}; in pages of {fullName, title, typeName, imageUrl, informationType,
 * informationId, updateTime}.
 */
public class LikesArea implements Area {
    private static final String[][] KINDS = {
            {"lectureInformation", "id", "title", "1"},
            {"fishing", "fishingId", "fishingVideoName", "4"},
            {"marketInformation", "id", "title", "5"}};

    @Override
    public void register(StandInServer server) {
        server.route(APP + "fishery/api/lectureInformation/mine/likes/all", call -> server.area(AccountArea.class)
                .withUser(call, user -> Reply.page(mine(server, user, "2".equals(call.str("type")) ? "collectsStatus" : "likesStatus"), call)));
    }

    private static List<JsonObject> mine(StandInServer server, JsonObject user, String status) {
        List<JsonObject> rows = new ArrayList<>();
        for (String[] kind : KINDS) {
            if (!server.admin().has(kind[0])) {
                continue;
            }
            for (JsonElement e : server.admin().getAsJsonArray(kind[0])) {
                JsonObject item = e.getAsJsonObject();
                String id = text(item, kind[1]);
                if ("0".equals(server.area(InteractionArea.class).state(user, id, "").get(status).getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("informationId", id);
                    row.addProperty("informationType", kind[3]);
                    row.addProperty("title", text(item, kind[2]));
                    for (String key : new String[]{"fullName", "typeName", "imageUrl", "updateTime"}) {
                        if (item.has(key)) {
                            row.add(key, item.get(key));
                        }
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
