package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, magazine, market conditions and disease warnings: administrator content from
 * the data file. "magazines" are issues {id, particularYear, particularRecords, imageUrl,
 * articles: [{id, title, author, titleType}]}, answered by year (magazine/all, newest year first)
 * and as one issue's articles (magazine/article/list). "marketInformation" are market reports
 * {id, title, content, type (0 market, 1 pond), typeName, createBy, fullName, headImage,
 * imageUrl, videoUrl, createTime, updateTime, reads ("0" where the file gives none)}: pages
 * filtered by type, newest update first, and
 * one report with its read count and the caller's like, collect and follow state
 * ({@link InteractionArea}). "diseaseWarnings" {diseaseWarningId, title, year, month, sentDate,
 * content, affectInfo, diseaseControl, reads, ...}: pages, newest first, filtered by a numeric
 * year and month.
 */
public class MarketArea implements Area {

    @Override
    public void register(StandInServer server) {
        server.route(APP + "fishery/api/magazine/all", call -> Reply.ok(byYear(list(server, "magazines"))));
        server.route(APP + "fishery/api/magazine/article/list", call -> articles(server, call.str("magazineId")));
        server.route(APP + "fishery/api/marketInformation/page", call -> Reply.page(marketPage(server, call), call));
        server.routePrefix(APP + "fishery/api/marketInformation/get/", call -> marketDetail(server, call));
        server.route(APP + "fishery/api/diswarning/diseaseWarning/page", call -> Reply.page(warnings(server, call), call));
    }

    private static List<JsonObject> list(StandInServer server, String key) {
        List<JsonObject> all = new ArrayList<>();
        if (server.admin().has(key)) {
            for (JsonElement e : server.admin().getAsJsonArray(key)) {
                all.add(e.getAsJsonObject());
            }
        }
        return all;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonArray byYear(List<JsonObject> magazines) {
        Map<String, JsonArray> years = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject magazine : magazines) {
            JsonObject issue = magazine.deepCopy();
            issue.remove("articles");
            years.computeIfAbsent(text(magazine, "particularYear"), y -> new JsonArray()).add(issue);
        }
        JsonArray answer = new JsonArray();
        years.forEach((year, issues) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("key", year);
            entry.add("value", issues);
            answer.add(entry);
        });
        return answer;
    }

    private static JsonObject articles(StandInServer server, String magazineId) {
        for (JsonObject magazine : list(server, "magazines")) {
            if (text(magazine, "id").equals(magazineId)) {
                return Reply.ok(magazine.has("articles") ? magazine.get("articles") : new JsonArray());
            }
        }
        return Reply.fail("404", "期刊不存在");
    }

    private static List<JsonObject> marketPage(StandInServer server, Call call) {
        String type = call.str("type");
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject report : list(server, "marketInformation")) {
            if (type == null || type.equals(text(report, "type"))) {
                if (!report.has("reads")) {
                    report.addProperty("reads", "0");
                }
                page.add(report);
            }
        }
        page.sort(Comparator.comparing((JsonObject r) -> text(r, "updateTime")).reversed());
        return page;
    }

    private static JsonObject marketDetail(StandInServer server, Call call) {
        for (JsonObject report : list(server, "marketInformation")) {
            if (text(report, "id").equals(call.lastSegment())) {
                InteractionArea interaction = server.area(InteractionArea.class);
                JsonObject detail = report.deepCopy();
                detail.addProperty("readsNum", String.valueOf(interaction.read(call.lastSegment())));
                JsonObject user = server.area(AccountArea.class).user(call);
                interaction.state(user, call.lastSegment(), text(report, "createBy")).entrySet()
                        .forEach(e -> detail.add(e.getKey(), e.getValue()));
                return Reply.ok(detail);
            }
        }
        return Reply.fail("404", "行情不存在");
    }

    private static List<JsonObject> warnings(StandInServer server, Call call) {
        String year = call.str("year");
        String month = call.str("month");
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject warning : list(server, "diseaseWarnings")) {
            if (matches(year, text(warning, "year")) && matches(month, text(warning, "month"))) {
                page.add(warning);
            }
        }
        page.sort(Comparator.comparing((JsonObject w) -> text(w, "sentDate")).reversed());
        return page;
    }

    /** A filter that is no number (absent, "请选择") lets everything through. */
    private static boolean matches(String filter, String value) {
        return filter == null || !filter.matches("\\d+") || Integer.parseInt(filter) == parse(value);
    }

    private static int parse(String value) {
        return value.matches("\\d+") ? Integer.parseInt(value) : -1;
    }
}
