package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, what users do with any piece of content (article, market report, video...,
 * by its informationId): comments and replies (publish/getTree, add, delete), likes and collects
 * ("0" = do, "1" = undo), following an author, and the totals. All of it needs a login and is
 * kept in memory. Other areas read a user's state with {@link #state(JsonObject, String, String)}
 * and count reads with {@link #read(String)}.
 */
public class InteractionArea implements Area {
    private final Map<String, JsonObject> comments = new LinkedHashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Set<String>> collects = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Integer> reads = new HashMap<>();
    private int nextId = 1;

    @Override
    public void register(StandInServer server) {
        AccountArea account = server.area(AccountArea.class);
        server.route(APP + "fishery/api/publish/getTree", call -> Reply.ok(tree(call.str("informationId"))));
        server.route(APP + "fishery/api/publish/add", call -> account.withUser(call, user -> addComment(user, call)));
        server.routePrefix(APP + "fishery/api/publish/delete/", call -> account.withUser(call, user -> delete(user, call.lastSegment())));
        server.route(APP + "fishery/api/lectureInformation/likes/put",
                call -> account.withUser(call, user -> toggle(likes, call.str("informationId"), user, call.str("likesStatus"))));
        server.route(APP + "fishery/api/lectureInformation/collects/put",
                call -> account.withUser(call, user -> toggle(collects, call.str("informationId"), user, call.str("collectsStatus"))));
        server.route(APP + "fishery/api/lectureInformation/follow/put",
                call -> account.withUser(call, user -> toggle(follows, call.str("followId"), user, call.str("status"))));
        server.routePrefix(APP + "fishery/api/lectureInformation/likes/all/", call -> Reply.ok(totals(call.lastSegment())));
    }

    /** Counts one read of the content and gives the new count. */
    public int read(String informationId) {
        return reads.merge(informationId, 1, Integer::sum);
    }

    /**
     * The user's likesStatus, collectsStatus and followStatus (of the author) as the app reads
     * them: "0" done, "1" not; none without a user.
     */
    public JsonObject state(JsonObject user, String informationId, String authorId) {
        JsonObject state = new JsonObject();
        if (user != null) {
            String userId = user.get("userId").getAsString();
            state.addProperty("likesStatus", has(likes, informationId, userId) ? "0" : "1");
            state.addProperty("collectsStatus", has(collects, informationId, userId) ? "0" : "1");
            state.addProperty("followStatus", has(follows, authorId, userId) ? "0" : "1");
        }
        return state;
    }

    /** The comments kept (top level, each with its "children"), oldest first. */
    public List<JsonObject> comments() {
        return new ArrayList<>(comments.values());
    }

    private static boolean has(Map<String, Set<String>> sets, String key, String userId) {
        return sets.containsKey(key) && sets.get(key).contains(userId);
    }

    private JsonElement toggle(Map<String, Set<String>> sets, String key, JsonObject user, String status) {
        if (key == null || status == null) {
            return Reply.fail("500", "参数错误");
        }
        Set<String> users = sets.computeIfAbsent(key, k -> new HashSet<>());
        String userId = user.get("userId").getAsString();
        if ("0".equals(status)) {
            users.add(userId);
        } else {
            users.remove(userId);
        }
        return Reply.ok("操作成功");
    }

    private JsonObject totals(String informationId) {
        JsonObject totals = new JsonObject();
        totals.addProperty("readsTotal", reads.getOrDefault(informationId, 0));
        totals.addProperty("likesTotal", likes.getOrDefault(informationId, Set.of()).size());
        totals.addProperty("collectsTotal", collects.getOrDefault(informationId, Set.of()).size());
        return totals;
    }

    private JsonArray tree(String informationId) {
        JsonArray tree = new JsonArray();
        for (JsonObject comment : comments.values()) {
            if (comment.get("informationId").getAsString().equals(informationId)) {
                tree.add(comment);
            }
        }
        return tree;
    }

    private JsonElement addComment(JsonObject user, Call call) {
        String content = call.str("content");
        String parentId = call.str("parentId");
        if (content == null || content.trim().isEmpty() || call.str("informationId") == null) {
            return Reply.fail("500", "评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        String id = String.valueOf(nextId++);
        comment.addProperty("id", id);
        comment.addProperty("content", content);
        comment.addProperty("parentId", parentId == null ? "0" : parentId);
        comment.addProperty("informationId", call.str("informationId"));
        comment.addProperty("publishDate", call.str("publishDate"));
        comment.addProperty("userId", user.get("userId").getAsString());
        comment.addProperty("userName", call.str("userName"));
        if (parentId == null || "0".equals(parentId)) {
            comment.add("children", new JsonArray());
            comments.put(id, comment);
        } else {
            JsonObject parent = comments.get(parentId);
            if (parent == null) {
                return Reply.fail("404", "评论不存在");
            }
            parent.getAsJsonArray("children").add(comment);
        }
        return Reply.ok(id);
    }

    private JsonElement delete(JsonObject user, String id) {
        String userId = user.get("userId").getAsString();
        JsonObject comment = comments.get(id);
        if (comment != null) {
            if (!comment.get("userId").getAsString().equals(userId)) {
                return Reply.fail("500", "只能删除自己的评论");
            }
            comments.remove(id);
            return Reply.ok("删除成功");
        }
        for (JsonObject parent : comments.values()) {
            JsonArray children = parent.getAsJsonArray("children");
            for (int i = 0; i < children.size(); i++) {
                JsonObject child = children.get(i).getAsJsonObject();
                if (child.get("id").getAsString().equals(id)) {
                    if (!child.get("userId").getAsString().equals(userId)) {
                        return Reply.fail("500", "只能删除自己的评论");
                    }
                    children.remove(i);
                    return Reply.ok("删除成功");
                }
            }
        }
        return Reply.fail("404", "评论不存在");
    }
}
