package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, seedling trade (SeedHttpWrapper's paths): sale listings and purchase requests
 * that logged-in users publish, edit and delete (only their own; a listing sent without pictures or
 * guarantees holds empty fileList/ensureList); pages of them filtered by
 * category, kind or owner, newest first. Administrator content from the data file: "dics" (the
 * dictionaries of getDics, e.g. productType and producted), "banners" ([{type, position,
 * frontFileList}]), "seedVarieties" (kinds [{name, productType, children:[{id, name, unit}]}]) and
 * "seedSpecs" ([{id, name, varietyId}]); a stored listing answers the specName of its specId. Also
 * file uploads (one address per file sent).
 */
public class SeedArea implements Area {
    private static final String SALE = APP + "fishery/api/seedlingSale/";
    private static final String PURCHASE = APP + "fishery/api/seedlingPurchase/";
    private final Map<String, Map<String, JsonObject>> listings = new LinkedHashMap<>();
    private StandInServer server;
    private int nextId = 1;
    private int nextFile = 1;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.route(APP + "sys/api/system/sysDictionary/getDics", call -> Reply.ok(admin("dics", new JsonObject())));
        server.route(APP + "fishery/api/banner/list", this::banners);
        server.route(APP + "fishery/api/seedlingVariety/tree", call -> Reply.ok(admin("seedVarieties", new JsonArray())));
        server.route(APP + "fishery/api/seedlingVariety/list", call -> Reply.ok(varieties(call.str("productType"))));
        server.route(APP + "fishery/api/seedlingSpec/list", call -> Reply.ok(filter("seedSpecs", "varietyId", call.str("varietyId"))));
        server.route(APP + "file/api/uploads", this::upload);
        for (String kind : new String[]{SALE, PURCHASE}) {
            Map<String, JsonObject> items = new LinkedHashMap<>();
            listings.put(kind, items);
            server.route(kind + "page", call -> page(items, call));
            server.route(kind + "add", call -> account().withUser(call, user -> add(items, user, call)));
            server.route(kind + "put", call -> account().withUser(call, user -> put(items, user, call)));
            server.routePrefix(kind + "delete/", call -> account().withUser(call, user -> delete(items, user, call)));
            server.routePrefix(kind + "get/", call -> {
                JsonObject item = items.get(call.lastSegment());
                return item == null ? Reply.fail("500", "信息不存在") : Reply.ok(item);
            });
        }
    }

    /** The sale listings (SALE) or purchase requests (PURCHASE) held now, oldest first. */
    public List<JsonObject> items(boolean sale) {
        return new ArrayList<>(listings.get(sale ? SALE : PURCHASE).values());
    }

    private AccountArea account() {
        return server.area(AccountArea.class);
    }

    private JsonElement admin(String key, JsonElement otherwise) {
        return server.admin().has(key) ? server.admin().get(key) : otherwise;
    }

    private JsonArray filter(String key, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement item : admin(key, new JsonArray()).getAsJsonArray()) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (value == null || v != null && value.equals(v.getAsString())) {
                out.add(item);
            }
        }
        return out;
    }

    private JsonElement banners(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement banner : filter("banners", "type", call.str("type"))) {
            JsonElement position = banner.getAsJsonObject().get("position");
            if (call.str("position") == null || position == null || call.str("position").equals(position.getAsString())) {
                out.add(banner);
            }
        }
        return Reply.ok(out);
    }

    /** The varieties of the kinds of that product type (all when none is given). */
    private JsonArray varieties(String productType) {
        JsonArray out = new JsonArray();
        for (JsonElement kind : filter("seedVarieties", "productType", productType)) {
            JsonObject k = kind.getAsJsonObject();
            for (JsonElement child : k.has("children") ? k.getAsJsonArray("children") : new JsonArray()) {
                JsonObject variety = child.getAsJsonObject().deepCopy();
                variety.addProperty("parentName", k.get("name").getAsString());
                out.add(variety);
            }
        }
        return out;
    }

    private boolean matches(JsonObject item, Call call) {
        for (String key : new String[]{"categoryId", "userId"}) {
            if (call.str(key) != null && !call.str(key).equals(text(item, key))) {
                return false;
            }
        }
        if (call.str("productType") != null) {
            for (JsonElement variety : varieties(call.str("productType"))) {
                if (variety.getAsJsonObject().get("id").getAsString().equals(text(item, "categoryId"))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonElement page(Map<String, JsonObject> items, Call call) {
        List<JsonObject> newestFirst = new ArrayList<>(items.values());
        java.util.Collections.reverse(newestFirst);
        newestFirst.removeIf(item -> !matches(item, call));
        return Reply.page(newestFirst, call);
    }

    private JsonElement add(Map<String, JsonObject> items, JsonObject user, Call call) {
        JsonObject item = call.params.deepCopy();
        String id = String.valueOf(nextId++);
        item.addProperty("id", id);
        item.addProperty("userId", user.get("userId").getAsString());
        item.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if (user.has("headImage")) {
            item.add("headImage", user.get("headImage"));
        }
        if (!item.has("fileList")) {
            item.add("fileList", new JsonArray());
        }
        if (!item.has("ensureList")) {
            item.add("ensureList", new JsonArray());
        }
        nameSpec(item);
        items.put(id, item);
        return Reply.ok(id);
    }

    private JsonElement put(Map<String, JsonObject> items, JsonObject user, Call call) {
        JsonObject item = items.get(call.str("id"));
        if (item == null || !user.get("userId").getAsString().equals(text(item, "userId"))) {
            return Reply.fail("500", "无权修改");
        }
        for (Map.Entry<String, JsonElement> entry : call.params.entrySet()) {
            if (!entry.getKey().equals("userId") && !entry.getKey().equals("createTime")) {
                item.add(entry.getKey(), entry.getValue());
            }
        }
        nameSpec(item);
        return Reply.ok("修改成功");
    }

    /** Sets the listing's specName to the name of the spec that its specId names. */
    private void nameSpec(JsonObject item) {
        for (JsonElement spec : admin("seedSpecs", new JsonArray()).getAsJsonArray()) {
            if (text(item, "specId") != null && text(item, "specId").equals(text(spec.getAsJsonObject(), "id"))) {
                item.add("specName", spec.getAsJsonObject().get("name"));
            }
        }
    }

    private JsonElement delete(Map<String, JsonObject> items, JsonObject user, Call call) {
        JsonObject item = items.get(call.lastSegment());
        if (item == null || !user.get("userId").getAsString().equals(text(item, "userId"))) {
            return Reply.fail("500", "无权删除");
        }
        items.remove(call.lastSegment());
        return Reply.ok("删除成功");
    }

    /** One address on this server per file part of the multipart body. */
    private JsonElement upload(Call call) {
        JsonArray out = new JsonArray();
        for (int at = call.body.indexOf("filename="); at >= 0; at = call.body.indexOf("filename=", at + 1)) {
            JsonObject file = new JsonObject();
            file.addProperty("url", server.address() + "files/" + nextFile++ + ".png");
            out.add(file);
        }
        return Reply.ok(out);
    }
}
