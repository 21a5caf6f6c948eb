package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, the home page, news and current fishing: administrator content from the data
 * file (the home banner, "banners" with type and position "0", is SeedArea's). "notices"
 * [{title, informationType, linkUrl}] are answered whole; "marketFirstPage" (the home market
 * table, {specName, categoryName, market, price}) in pages; "fishing" videos {fishingId,
 * fishingVideoName, fishingVideoUrl, imageUrl, videoPlayTime, fishingMessages, createBy, ...} in
 * pages, newest first, and one with its play count and the caller's like, collect and follow
 * state ({@link InteractionArea}); "lectureInformation" articles {id, type (0 news, 1 policy,
 * 2 norms, 3 science), informationType (its name), title, content, createBy, fullName,
 * updateTime, reads ("0" where the file gives none), ...} in pages filtered by type ("-1" or none:
 * all), and one with its read count
 * and the caller's state.
 */
public class HomeArea implements Area {

    @Override
    public void register(StandInServer server) {
        server.route(APP + "fishery/api/notice/list", call -> Reply.ok(array(server, "notices")));
        server.route(APP + "fishery/api/advertise/list", call -> Reply.ok(array(server, "adverts")));
        server.route(APP + "fishery/api/marketFirstPage/page", call -> Reply.page(list(server, "marketFirstPage"), call));
        server.route(APP + "fishery/api/fishing/page", call -> Reply.page(newest(list(server, "fishing")), call));
        server.routePrefix(APP + "fishery/api/fishing/get/", call -> detail(server, call, "fishing", "fishingId", "videoPlayNum"));
        server.route(APP + "fishery/api/lectureInformation/page", call -> Reply.page(articles(server, call.str("informationType")), call));
        server.routePrefix(APP + "fishery/api/lectureInformation/get/", call -> detail(server, call, "lectureInformation", "id", "readsNum"));
    }

    private static JsonArray array(StandInServer server, String key) {
        return server.admin().has(key) ? server.admin().getAsJsonArray(key) : new JsonArray();
    }

    private static List<JsonObject> list(StandInServer server, String key) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : array(server, key)) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static List<JsonObject> newest(List<JsonObject> all) {
        all.sort(Comparator.comparing((JsonObject o) -> text(o, "updateTime")).reversed());
        return all;
    }

    private static List<JsonObject> articles(StandInServer server, String type) {
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject article : list(server, "lectureInformation")) {
            if (type == null || type.isEmpty() || "-1".equals(type) || type.equals(text(article, "type"))) {
                if (!article.has("reads")) {
                    article.addProperty("reads", "0");
                }
                page.add(article);
            }
        }
        return newest(page);
    }

    private static JsonObject detail(StandInServer server, Call call, String key, String idKey, String countKey) {
        String id = call.lastSegment();
        for (JsonObject item : list(server, key)) {
            if (text(item, idKey).equals(id)) {
                InteractionArea interaction = server.area(InteractionArea.class);
                JsonObject detail = item.deepCopy();
                detail.addProperty(countKey, String.valueOf(interaction.read(id)));
                JsonObject user = server.area(AccountArea.class).user(call);
                interaction.state(user, id, text(item, "createBy")).entrySet()
                        .forEach(e -> detail.add(e.getKey(), e.getValue()));
                return Reply.ok(detail);
            }
        }
        return Reply.fail("404", "内容不存在");
    }
}
