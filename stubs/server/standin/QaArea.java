package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, expert Q&A (YchzHttpWrapper's fishAsk/fishAnswer endpoints): the questions
 * given under "questions" in the data file, each {askId, userId, title, content, createTime,
 * fishAnswer:[{userId, content, isSelected, createTime}]}; asking and answering store new ones.
 */
public class QaArea implements Area {
    private static final String MODULE = APP + "diagnose/api/fish/";
    private JsonArray questions;
    private int nextId;

    @Override
    public void register(StandInServer server) {
        questions = server.admin().has("questions") ? server.admin().getAsJsonArray("questions").deepCopy() : new JsonArray();
        for (JsonElement question : questions) {
            nextId = Math.max(nextId, question.getAsJsonObject().get("askId").getAsInt());
        }
        AccountArea accounts = server.area(AccountArea.class);
        server.route(MODULE + "fishAsk/askandanswerlist", call -> Reply.ok(list(call, false)));
        server.route(MODULE + "fishAsk/myAnswerlist", call -> Reply.ok(list(call, true)));
        server.route(MODULE + "fishAsk/addQuestion", call -> accounts.withUser(call, user -> {
            if (blank(call.str("title")) || blank(call.str("content"))) {
                return Reply.fail("500", "标题和内容不能为空");
            }
            JsonObject question = new JsonObject();
            question.addProperty("askId", ++nextId);
            question.addProperty("userId", user.get("userId").getAsString());
            question.addProperty("title", call.str("title"));
            question.addProperty("content", call.str("content"));
            question.addProperty("createTime", now());
            question.add("fishAnswer", new JsonArray());
            questions.add(question);
            return Reply.ok("提问成功");
        }));
        server.route(MODULE + "fishAnswer/addFishAnswer", call -> accounts.withUser(call, user -> {
            JsonObject question = find(call.str("askId"));
            if (question == null || blank(call.str("content"))) {
                return Reply.fail("500", question == null ? "问题不存在" : "回答内容不能为空");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("userId", user.get("userId").getAsString());
            answer.addProperty("content", call.str("content"));
            answer.addProperty("isSelected", 0);
            answer.addProperty("createTime", now());
            question.getAsJsonArray("fishAnswer").add(answer);
            return Reply.ok("回答成功");
        }));
    }

    /** Newest first: one question by askId, a user's questions (or those they answered), only answered ones with isFalse=1. */
    private JsonArray list(Call call, boolean answeredBy) {
        String askId = call.str("askId");
        String userId = call.str("userId");
        JsonArray result = new JsonArray();
        for (int i = questions.size() - 1; i >= 0; i--) {
            JsonObject question = questions.get(i).getAsJsonObject();
            JsonArray answers = question.getAsJsonArray("fishAnswer");
            boolean mine = blank(userId) || (answeredBy ? answeredBy(answers, userId) : userId.equals(str(question, "userId")));
            if ((blank(askId) || askId.equals(question.get("askId").getAsString())) && mine
                    && (!"1".equals(call.str("isFalse")) || answers.size() > 0)) {
                JsonObject shown = question.deepCopy();
                shown.addProperty("answerSum", answers.size());
                result.add(shown);
            }
        }
        return result;
    }

    private static boolean answeredBy(JsonArray answers, String userId) {
        for (JsonElement answer : answers) {
            if (userId.equals(str(answer.getAsJsonObject(), "userId"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject find(String askId) {
        for (JsonElement question : questions) {
            if (question.getAsJsonObject().get("askId").getAsString().equals(askId)) {
                return question.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
