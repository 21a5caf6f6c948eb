package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stand-in backend: the envelopes the app's parsers read: {code:"200",msg,data}, a page
 * {data:{records}}, {code:200,rows} and the capitalised Ysy ones {Successed,ErrorMsg,List|Object}.
 */
public final class Reply {
    static final Gson GSON = new Gson();

    private Reply() {
    }

    public static JsonObject ok(Object data) {
        return envelope("200", "操作成功", data);
    }

    public static JsonObject fail(String code, String msg) {
        return envelope(code, msg, null);
    }

    public static JsonObject unauthorized() {
        return fail("401", "登录已失效，请重新登录");
    }

    private static JsonObject envelope(String code, String msg, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", GSON.toJsonTree(data));
        return reply;
    }

    /** One page (size, current from 1) of a list, as {records, total, size, current}. */
    public static JsonObject page(List<? extends JsonElement> all, Call call) {
        int size = call.integer("size", 10);
        int current = Math.max(1, call.integer("current", 1));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        return ok(page);
    }

    public static JsonObject rows(Object rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "查询成功");
        reply.add("rows", GSON.toJsonTree(rows));
        return reply;
    }

    public static JsonObject ysyList(Object list) {
        JsonObject reply = ysy(true, null);
        reply.add("List", GSON.toJsonTree(list));
        reply.addProperty("RecordCount", reply.getAsJsonArray("List").size());
        return reply;
    }

    public static JsonObject ysyObject(Object object) {
        JsonObject reply = ysy(true, null);
        reply.add("Object", GSON.toJsonTree(object));
        return reply;
    }

    public static JsonObject ysyFail(String errorMsg) {
        return ysy(false, errorMsg);
    }

    private static JsonObject ysy(boolean successed, String errorMsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Successed", successed);
        reply.addProperty("ErrorMsg", errorMsg);
        reply.addProperty("RecordCount", 0);
        return reply;
    }
}
