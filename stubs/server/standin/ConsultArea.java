package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, remote consultation (YchzHttpWrapper's diagnosis server): experts given under
 * "experts" in the data file ({userId, nickName, idcartImg, jobTitle, employer, introduction,
 * province, breeds:[{breedsId, breedsName}]}), the breed tree built from "breeds", and the cases
 * farmers submit: listed for the farmer and for the chosen expert, answered (diagnosis) or
 * referred to another expert by that expert only.
 */
public class ConsultArea implements Area {
    private static final String DIAGNOSE = APP + "diagnose/api/fish/";
    private static final int PAGE = 10;
    private final List<JsonObject> cases = new ArrayList<>();
    private StandInServer server;
    private long nextId = 1;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.route(DIAGNOSE + "sysUser/getBanerUsrEnt", call -> Reply.ok(experts(call, "province", call.str("province"))));
        server.route(DIAGNOSE + "sysUser/allUsrExp", call -> Reply.ok(experts(call, null, null)));
        server.route(DIAGNOSE + "sysUser/allUsrEnt", call -> Reply.ok(experts(call, "userId", call.str("userId"))));
        server.route(DIAGNOSE + "sysBreeds/treeselect", call -> Reply.ok(breedTree()));
        server.route(DIAGNOSE + "sysConsultationCase/addCase", call -> accounts().withUser(call, user -> addCase(user, call)));
        server.route(DIAGNOSE + "sysConsultation/sysList", call -> accounts().withUser(call, user -> Reply.ok(list(call))));
        server.route(DIAGNOSE + "sysConsultationCase/all", call -> accounts().withUser(call, user -> Reply.ok(caseRecords(call))));
        server.route(DIAGNOSE + "sysConsultationCase/updateCase", call -> accounts().withUser(call, user -> answer(user, call)));
        server.route(DIAGNOSE + "sysConsultationCase/turnCase", call -> accounts().withUser(call, user -> refer(user, call)));
    }

    /** The cases submitted so far, oldest first. */
    public List<JsonObject> cases() {
        return new ArrayList<>(cases);
    }

    private AccountArea accounts() {
        return server.area(AccountArea.class);
    }

    private JsonArray adminList(String key) {
        return server.admin().has(key) ? server.admin().getAsJsonArray(key) : new JsonArray();
    }

    private JsonObject expert(String userId) {
        for (JsonElement e : adminList("experts")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Experts, narrowed by one field when given and by the breed they know (spBreedsId). */
    private JsonArray experts(Call call, String field, String value) {
        String breed = call.str("spBreedsId");
        JsonArray result = new JsonArray();
        for (JsonElement e : adminList("experts")) {
            JsonObject expert = e.getAsJsonObject();
            if (value != null && !value.isEmpty() && (!expert.has(field) || !expert.get(field).getAsString().equals(value))) {
                continue;
            }
            if (breed != null && !breed.isEmpty() && !knows(expert, breed)) {
                continue;
            }
            result.add(expert);
        }
        return result;
    }

    private static boolean knows(JsonObject expert, String breedId) {
        if (expert.has("breeds")) {
            for (JsonElement b : expert.getAsJsonArray("breeds")) {
                if (b.getAsJsonObject().get("breedsId").getAsString().equals(breedId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The breeds as a tree of {id, parentId, label, img, children} under one root. */
    private JsonArray breedTree() {
        JsonArray roots = new JsonArray();
        JsonObject root = node(0, 0, "全部", null);
        fill(root, 0);
        roots.add(root);
        return roots;
    }

    private void fill(JsonObject parent, int parentId) {
        JsonArray children = new JsonArray();
        for (JsonElement e : adminList("breeds")) {
            JsonObject breed = e.getAsJsonObject();
            if (breed.get("parentId").getAsInt() == parentId && breed.get("breedsId").getAsInt() != parentId) {
                JsonObject child = node(breed.get("breedsId").getAsInt(), parentId, breed.get("breedsName").getAsString(),
                        breed.has("img") ? breed.get("img").getAsString() : null);
                fill(child, breed.get("breedsId").getAsInt());
                children.add(child);
            }
        }
        parent.add("children", children);
    }

    private static JsonObject node(int id, int parentId, String label, String img) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("parentId", parentId);
        node.addProperty("label", label);
        node.addProperty("img", img);
        return node;
    }

    private JsonElement addCase(JsonObject user, Call call) {
        JsonObject record = call.params.deepCopy();
        if (record.get("speciaId") == null || expert(call.str("speciaId")) == null) {
            return Reply.fail("500", "请选择专家");
        }
        long id = nextId++;
        record.addProperty("consultationId", id);
        record.addProperty("consultationCaseId", id);
        record.addProperty("userId", user.get("userId").getAsLong());
        record.addProperty("status", 0);
        record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        cases.add(record);
        return Reply.ok(withPeople(record));
    }

    /** One page (pageNum from 1) of the cases of a farmer (userId) or an expert (speciauserId) in one status. */
    private JsonArray list(Call call) {
        String farmer = call.str("userId");
        String expertId = call.str("speciauserId");
        String status = call.str("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : cases) {
            if ((farmer == null || record.get("userId").getAsString().equals(farmer))
                    && (expertId == null || record.get("speciaId").getAsString().equals(expertId))
                    && (status == null || record.get("status").getAsString().equals(status))) {
                found.add(record);
            }
        }
        int pageNum = Math.max(1, call.integer("pageNum", 1));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * PAGE; i < Math.min(found.size(), pageNum * PAGE); i++) {
            JsonObject record = found.get(i);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"consultationId", "typicalSymptoms", "createTime", "breedsName", "provinceName", "farmingArea", "status"}) {
                item.add(key, record.get(key));
            }
            item.add("farmingname", record.get("farmingMethodsName"));
            JsonObject farmerUser = withPeople(record).getAsJsonObject("user");
            item.add("username", farmerUser == null ? null : farmerUser.get("nickName"));
            JsonObject expert = expert(record.get("speciaId").getAsString());
            if (expert != null) {
                JsonObject speciauser = new JsonObject();
                speciauser.add("idcartImg", expert.get("idcartImg"));
                speciauser.add("nickname", expert.get("nickName"));
                item.add("speciauser", speciauser);
            }
            page.add(item);
        }
        return page;
    }

    private JsonObject find(Call call) {
        for (JsonObject record : cases) {
            if (record.get("consultationId").getAsString().equals(call.str("consultationId"))) {
                return record;
            }
        }
        return null;
    }

    private JsonArray caseRecords(Call call) {
        JsonArray result = new JsonArray();
        JsonObject record = find(call);
        if (record != null) {
            result.add(withPeople(record));
        }
        return result;
    }

    /** The case as the app reads it: the farmer (user) and the expert (speciaUser) filled in. */
    private JsonObject withPeople(JsonObject record) {
        JsonObject copy = record.deepCopy();
        JsonObject expert = expert(record.get("speciaId").getAsString());
        if (expert != null) {
            JsonObject speciaUser = new JsonObject();
            speciaUser.add("nickName", expert.get("nickName"));
            copy.add("speciaUser", speciaUser);
        }
        for (JsonElement e : adminList("users")) {
            JsonObject farmer = e.getAsJsonObject();
            if (farmer.get("userId").getAsString().equals(record.get("userId").getAsString())) {
                JsonObject user = new JsonObject();
                user.add("nickName", farmer.get("fullName"));
                user.add("phonenumber", farmer.get("phoneNum"));
                copy.add("user", user);
            }
        }
        return copy;
    }

    /** A case the caller may act on: open (status 0) and addressed to the caller as its expert. */
    private JsonObject ownOpenCase(JsonObject user, Call call) {
        JsonObject record = find(call);
        if (record == null || record.get("status").getAsInt() != 0
                || !record.get("speciaId").getAsString().equals(user.get("userId").getAsString())) {
            return null;
        }
        return record;
    }

    private JsonElement answer(JsonObject user, Call call) {
        JsonObject record = ownOpenCase(user, call);
        if (record == null) {
            return Reply.fail("500", "无权处理该病例");
        }
        record.addProperty("diagnoseResult", call.str("diagnoseResult"));
        record.addProperty("handOpinions", call.str("handOpinions"));
        record.addProperty("status", 1);
        return Reply.ok("回复成功");
    }

    private JsonElement refer(JsonObject user, Call call) {
        JsonObject record = ownOpenCase(user, call);
        String to = call.str("speciaId");
        if (record == null) {
            return Reply.fail("500", "无权处理该病例");
        }
        if (to == null || expert(to) == null) {
            return Reply.fail("500", "请选择转诊专家");
        }
        record.addProperty("speciaId", to);
        return Reply.ok("转诊成功");
    }
}
