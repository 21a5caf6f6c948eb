package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, messages and friends (MsgUrl): the system / industry / market message groups
 * and lists (admin "msgSend": [{title, type "0"/"1"/"2", createTime, linkId}]), the dictionaries
 * (admin "dics": {name: [{label, value}]}), user search and profiles (the users of AccountArea),
 * friend applications, acceptance, the address book, deletion and user reports. Friendships,
 * applications and reports change in memory.
 */
public class MsgArea implements Area {
    private static final String[] GROUPS = {"系统消息", "行业资讯", "市场行情"};
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final List<JsonObject> applications = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private AccountArea accounts;
    private JsonObject admin;

    @Override
    public void register(StandInServer server) {
        admin = server.admin();
        accounts = server.area(AccountArea.class);
        server.route(APP + "fishery/api/msgSend/information/home", call -> Reply.ok(groups()));
        server.route(APP + "fishery/api/msgSend/information/list", call -> withUser(call, user -> Reply.ok(messages(call.str("msgType")))));
        server.route(APP + "sys/api/system/sysDictionary/getDics", call -> Reply.ok(admin.has("dics") ? admin.get("dics") : new JsonObject()));
        server.route(APP + "fishery/api/userCommon/all", call -> withUser(call, user -> Reply.ok(search(call.str("keyword")))));
        server.route(APP + "fishery/api/userCommon/get/userIdList", call -> withUser(call, user -> Reply.ok(profiles(call.params.get("userIdList")))));
        server.route(APP + "fishery/api/exchangeFriend/get", call -> withUser(call, user -> Reply.ok(addressBook(id(user)))));
        server.route(APP + "fishery/api/exchangeFriend/get/ids", call -> withUser(call, user -> Reply.ok(friendsOf(id(user)))));
        server.route(APP + "fishery/api/exchangeFriend/apply/friend", call -> withUser(call, user -> apply(user, call.str("receiveId"))));
        server.route(APP + "fishery/api/exchangeFriend/get/notice", call -> withUser(call, user -> Reply.ok(notices(id(user)))));
        server.route(APP + "fishery/api/exchangeFriend/add", call -> withUser(call, user -> accept(id(user), call.str("friendId"))));
        server.route(APP + "fishery/api/exchangeFriend/delete", call -> withUser(call, user -> {
            friendsOf(id(user)).remove(call.str("friendId"));
            friendsOf(call.str("friendId")).remove(id(user));
            return Reply.ok("删除成功");
        }));
        server.route(APP + "fishery/api/complaint/add", call -> withUser(call, user -> {
            JsonObject report = call.params.deepCopy();
            report.addProperty("reporter", id(user));
            reports.add(report);
            return Reply.ok("举报成功");
        }));
    }

    private JsonElement withUser(Call call, AccountArea.UserHandler handler) throws Exception {
        return accounts.withUser(call, handler);
    }

    /** The reports received, oldest first. */
    public List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    private static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    private Set<String> friendsOf(String userId) {
        return friends.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private JsonObject user(String userId) {
        for (JsonObject user : accounts.users()) {
            if (id(user).equals(userId)) {
                return user;
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private JsonArray msgSend() {
        return admin.has("msgSend") ? admin.getAsJsonArray("msgSend") : new JsonArray();
    }

    private JsonArray groups() {
        JsonArray groups = new JsonArray();
        for (int type = 0; type < GROUPS.length; type++) {
            JsonObject group = new JsonObject();
            group.addProperty("title", GROUPS[type]);
            group.addProperty("total", messages(String.valueOf(type)).size());
            groups.add(group);
        }
        return groups;
    }

    private JsonArray messages(String type) {
        JsonArray list = new JsonArray();
        for (JsonElement m : msgSend()) {
            if (text(m.getAsJsonObject(), "type").equals(type)) {
                list.add(m);
            }
        }
        return list;
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"userId", "fullName", "headImage", "address", "phoneNum", "userType"}) {
            p.addProperty(key, text(user, key));
        }
        return p;
    }

    private JsonArray search(String keyword) {
        JsonArray found = new JsonArray();
        for (JsonObject user : accounts.users()) {
            if (keyword != null && !keyword.isEmpty() && (text(user, "fullName").contains(keyword)
                    || text(user, "phoneNum").contains(keyword) || id(user).equals(keyword))) {
                found.add(profile(user));
            }
        }
        return found;
    }

    private JsonArray profiles(JsonElement ids) {
        JsonArray found = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject user = user(id.getAsString());
                if (user != null) {
                    found.add(profile(user));
                }
            }
        }
        return found;
    }

    private JsonArray addressBook(String userId) {
        JsonArray book = new JsonArray();
        for (String friendId : friendsOf(userId)) {
            JsonObject friend = user(friendId);
            if (friend == null) {
                continue;
            }
            JsonObject value = new JsonObject();
            value.addProperty("friendId", friendId);
            value.addProperty("userId", userId);
            value.addProperty("fullName", text(friend, "fullName"));
            value.addProperty("head_image", text(friend, "headImage"));
            value.addProperty("state", "0");
            JsonArray values = new JsonArray();
            values.add(value);
            JsonObject entry = new JsonObject();
            entry.addProperty("key", text(friend, "fullName"));
            entry.add("value", values);
            book.add(entry);
        }
        return book;
    }

    private JsonElement apply(JsonObject poster, String receiveId) {
        if (receiveId == null || user(receiveId) == null) {
            return Reply.fail("500", "用户不存在");
        }
        for (JsonObject a : applications) {
            if (text(a, "postId").equals(id(poster)) && text(a, "receiveId").equals(receiveId) && text(a, "action").isEmpty()) {
                return Reply.ok("已申请");
            }
        }
        JsonObject application = new JsonObject();
        application.addProperty("postId", id(poster));
        application.addProperty("receiveId", receiveId);
        application.addProperty("fullName", text(poster, "fullName"));
        application.addProperty("headImage", text(poster, "headImage"));
        application.addProperty("action", "");
        applications.add(application);
        return Reply.ok("申请成功");
    }

    private JsonArray notices(String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : applications) {
            if (text(a, "receiveId").equals(userId)) {
                list.add(a.deepCopy());
            }
        }
        return list;
    }

    private JsonElement accept(String userId, String posterId) {
        boolean found = false;
        for (JsonObject a : applications) {
            if (text(a, "receiveId").equals(userId) && text(a, "postId").equals(posterId)) {
                a.addProperty("action", "1");
                found = true;
            }
        }
        if (!found) {
            return Reply.fail("500", "没有该好友申请");
        }
        friendsOf(userId).add(posterId);
        friendsOf(posterId).add(userId);
        return Reply.ok("添加成功");
    }
}
