package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, self-diagnosis and the disease library (YchzHttpWrapper's zd* and
 * fishDiseaseinfo* endpoints), all from the data file: "portrayals" (symptoms {portrayalId,
 * portrayal, ministriesId, ministriesName, fishId, kindId, illnessId, percent}), "illnesses"
 * ({illnessId, illnessName, describe}), "diseaseInfos" (tree {id, label, children}) and
 * "diseaseContents" ({diseaseinfoId, title, content}).
 */
public class DiagnosisArea implements Area {
    private static final String MODULE = APP + "diagnose/api/fish/";

    @Override
    public void register(StandInServer server) {
        server.route(MODULE + "zdPortraya/all", call -> Reply.ok(filter(server, "portrayals", row ->
                matches(row, "fishId", call.str("fishId")) && matches(row, "kindId", call.str("kindId")))));
        server.route(MODULE + "zdPercent/list", call -> Reply.ok(percents(server, call.str("portrayalId"))));
        server.route(MODULE + "zdIllness/queryOne", call -> Reply.ok(filter(server, "illnesses", row ->
                matches(row, "illnessId", call.str("illnesszId")))));
        server.route(MODULE + "fishDiseaseinfo/treeselect", call -> Reply.ok(list(server, "diseaseInfos")));
        server.route(MODULE + "fishDiseaseinfoContent/all", call -> Reply.ok(filter(server, "diseaseContents", row ->
                matches(row, "diseaseinfoId", call.str("diseaseinfoId"))
                        || row.get("title").getAsString().contains(String.valueOf(call.str("diseaseinfoId"))))));
    }

    /** Per illness, the sum of the chosen symptoms' percents, highest first. */
    private static JsonArray percents(StandInServer server, String ids) {
        List<String> chosen = ids == null ? new ArrayList<>() : Arrays.asList(ids.split(","));
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonElement row : list(server, "portrayals")) {
            JsonObject portrayal = row.getAsJsonObject();
            if (chosen.contains(portrayal.get("portrayalId").getAsString())) {
                sums.merge(portrayal.get("illnessId").getAsString(), portrayal.get("percent").getAsDouble(), Double::sum);
            }
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement row : list(server, "illnesses")) {
            JsonObject illness = row.getAsJsonObject();
            Double sum = sums.get(illness.get("illnessId").getAsString());
            if (sum != null) {
                JsonObject percent = new JsonObject();
                percent.addProperty("illnessId", illness.get("illnessId").getAsInt());
                percent.addProperty("illnessName", illness.get("illnessName").getAsString());
                percent.addProperty("percent", String.valueOf(Math.round(Math.min(sum, 100))));
                result.add(percent);
            }
        }
        result.sort((a, b) -> Integer.compare(b.get("percent").getAsInt(), a.get("percent").getAsInt()));
        JsonArray array = new JsonArray();
        result.forEach(array::add);
        return array;
    }

    interface Test {
        boolean test(JsonObject row);
    }

    private static JsonArray filter(StandInServer server, String key, Test test) {
        JsonArray result = new JsonArray();
        for (JsonElement row : list(server, key)) {
            if (test.test(row.getAsJsonObject())) {
                result.add(row);
            }
        }
        return result;
    }

    /** No value asked for matches every row. */
    private static boolean matches(JsonObject row, String key, String value) {
        return value == null || value.isEmpty() || (row.has(key) && row.get(key).getAsString().equals(value));
    }

    static JsonArray list(StandInServer server, String key) {
        return server.admin().has(key) ? server.admin().getAsJsonArray(key) : new JsonArray();
    }
}
