package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.APP;
import static standin.StandInServer.YSY;

/**
 * Stand-in backend, intelligent control (HttpWrapperRC's device server, Ysy envelope, and the
 * company lookup on the main server). From the data file: "companies" [{entCode, orgId,
 * dtuDevices:"D1,D2"}], "dtuData" [DTU readings {Id, DtuDesc, CaptureTime, RY, PH, TP, ...}],
 * "pcbDevices" [{ID, DtuID, ChannelID, Desc, PCBType, CompanyID, State}], "ezviz" {accessToken,
 * devices:[{orgId, deviceSerial, cameraNo, deviceName, status}]}, "dtuHistory" {dtuId:
 * [{time:"yyyy-MM-dd HH:mm:ss", TP1, RY1, PH1, ...}]}, and the tanks there at the start under
 * "tanks" [{tankName, companyId, configuration}]. Tanks are added, edited and deleted here;
 * a relay switch changes the state the next read returns.
 */
public class IotArea implements Area {
    private static final String[] HISTORY_KEYS = {"TP1", "TP2", "RY1", "RY2", "PH1", "PH2"};
    private final Map<String, JsonObject> tanks = new LinkedHashMap<>();
    private final Map<String, Boolean> relayStates = new LinkedHashMap<>();
    private JsonObject admin;
    private int nextTankId = 1;

    @Override
    public void register(StandInServer server) {
        admin = server.admin();
        for (JsonElement device : list("pcbDevices")) {
            JsonObject d = device.getAsJsonObject();
            relayStates.put(relayId(d), d.has("State") && d.get("State").getAsBoolean());
        }
        for (JsonElement tank : list("tanks")) {
            String id = String.valueOf(nextTankId++);
            JsonObject copy = tank.getAsJsonObject().deepCopy();
            copy.addProperty("tankId", id);
            copy.addProperty("flag", flag(copy));
            tanks.put(id, copy);
        }
        server.route(YSY + "ConfiguredTank/Gets", call -> Reply.ysyList(tanksOf(call.str("companyId"))));
        server.route(YSY + "ConfiguredTank", call -> tanks.containsKey(call.str("tankId"))
                ? Reply.ysyObject(tanks.get(call.str("tankId"))) : Reply.ysyFail("塘口不存在"));
        server.route(YSY + "ConfiguredTank/add", this::addTank);
        server.route(YSY + "ConfiguredTank/edit", this::editTank);
        server.route(YSY + "ConfiguredTank/delete", call -> tanks.remove(call.str("tankId")) != null
                ? Reply.ysyObject("删除成功") : Reply.ysyFail("塘口不存在"));
        server.route(YSY + "ConfiguredTank/device", this::tankDevices);
        server.route(YSY + "PCBDevice/Gets2", this::pcbDevices);
        server.route(YSY + "PCBControl/Gets2", call -> Reply.ysyList(settings(call.str("DtuID"))));
        server.route(YSY + "PCBControl/Post2", this::setRelays);
        server.route(YSY + "DtuData/Get2", call -> Reply.ysyList(dtuData(call.str("Id"))));
        server.route(YSY + "Ezviz/GetDevices", this::ezvizDevices);
        server.route(YSY + "YsyCommonWaterMonitor/AppGet", this::history);
        server.routePrefix(APP + "enterprise/api/ent/getByCode/", this::company);
    }

    /** Whether the relay "DtuID+ChannelID" is switched on now. */
    public boolean relayOn(String relayId) {
        return Boolean.TRUE.equals(relayStates.get(relayId));
    }

    /** The tanks held now, by id. */
    public Map<String, JsonObject> tanks() {
        return tanks;
    }

    private JsonArray list(String key) {
        return admin.has(key) ? admin.getAsJsonArray(key) : new JsonArray();
    }

    private static String relayId(JsonObject device) {
        return device.get("DtuID").getAsString() + device.get("ChannelID").getAsString();
    }

    private List<JsonObject> tanksOf(String companyId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject tank : tanks.values()) {
            if (tank.get("companyId").getAsString().equals(companyId)) {
                result.add(tank);
            }
        }
        return result;
    }

    private JsonElement addTank(Call call) {
        String name = call.str("tankName");
        if (name == null || name.trim().isEmpty()) {
            return Reply.ysyFail("塘口名称不能为空");
        }
        JsonObject tank = call.params.deepCopy();
        String id = String.valueOf(nextTankId++);
        tank.addProperty("tankId", id);
        tank.addProperty("flag", flag(tank));
        if (tank.has("configuration")) {
            tank.getAsJsonObject("configuration").addProperty("tankId", id);
        }
        tanks.put(id, tank);
        return Reply.ysyObject(tank);
    }

    private JsonElement editTank(Call call) {
        String id = call.str("tankId");
        String name = call.str("tankName");
        if (!tanks.containsKey(id)) {
            return Reply.ysyFail("塘口不存在");
        }
        if (name == null || name.trim().isEmpty()) {
            return Reply.ysyFail("塘口名称不能为空");
        }
        JsonObject tank = call.params.deepCopy();
        tank.addProperty("flag", flag(tank));
        tanks.put(id, tank);
        return Reply.ysyObject(tank);
    }

    /** Bits 0 control, 1 power, 2 water speed, 3 water quality, 4 camera, as the tank list shows them. */
    private static int flag(JsonObject tank) {
        JsonObject conf = tank.has("configuration") ? tank.getAsJsonObject("configuration") : new JsonObject();
        String[] keys = {"remoteControlDeviceList", "powerConsumptionDtuList", "waterSpeedDtuList", "waterQualityDtuList", "cameraList"};
        int flag = 0;
        for (int bit = 0; bit < keys.length; bit++) {
            if (conf.has(keys[bit]) && conf.getAsJsonArray(keys[bit]).size() > 0) {
                flag |= 1 << bit;
            }
        }
        return flag;
    }

    private JsonElement tankDevices(Call call) {
        JsonObject conf = call.params.has("configuration") ? call.params.getAsJsonObject("configuration") : new JsonObject();
        List<String> rows = new ArrayList<>();
        for (JsonElement id : array(conf, "waterQualityDtuList")) {
            for (JsonObject reading : dtuData(id.getAsString())) {
                rows.add(reading.toString());
            }
        }
        for (JsonElement id : array(conf, "remoteControlDeviceList")) {
            for (JsonObject setting : settings(id.getAsString())) {
                rows.add(setting.toString());
            }
        }
        return Reply.ysyList(rows);
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : new JsonArray();
    }

    private JsonElement pcbDevices(Call call) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement device : list("pcbDevices")) {
            JsonObject d = device.getAsJsonObject();
            if (d.get("CompanyID").getAsString().equals(call.str("CompanyID"))
                    && d.get("PCBType").getAsString().equals(call.str("PCBType"))) {
                result.add(d);
            }
        }
        return Reply.ysyList(result);
    }

    /** The relay states of the comma-separated "DtuID+ChannelID" ids, as PCBSettingsEntity rows. */
    private List<JsonObject> settings(String ids) {
        List<JsonObject> result = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (JsonElement device : list("pcbDevices")) {
                JsonObject d = device.getAsJsonObject();
                if (!relayId(d).equals(id)) {
                    continue;
                }
                boolean on = relayOn(id);
                JsonObject setting = new JsonObject();
                setting.addProperty("DtuID", id);
                setting.add("ChannelID", d.get("ChannelID"));
                setting.addProperty("Desc", on ? "运行中" : "待命中");
                setting.add("Device", d);
                setting.add("Hand", mode(on));
                setting.add("Auto", mode(false));
                JsonObject timer = mode(false);
                timer.add("Setting", new JsonArray());
                setting.add("Timer", timer);
                result.add(setting);
            }
        }
        return result;
    }

    private static JsonObject mode(boolean running) {
        JsonObject mode = new JsonObject();
        mode.addProperty("running", running);
        mode.addProperty("state", running);
        return mode;
    }

    private JsonElement setRelays(Call call) {
        boolean on = Boolean.parseBoolean(call.str("State"));
        for (String id : call.str("DtuID").split(",")) {
            if (!relayStates.containsKey(id)) {
                return Reply.ysyFail("设备不存在: " + id);
            }
            relayStates.put(id, on);
        }
        return Reply.ysyObject(true);
    }

    private List<JsonObject> dtuData(String ids) {
        List<JsonObject> result = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (JsonElement reading : list("dtuData")) {
                if (reading.getAsJsonObject().get("Id").getAsString().equals(id)) {
                    result.add(reading.getAsJsonObject());
                }
            }
        }
        return result;
    }

    private JsonElement company(Call call) {
        String code = call.lastSegment();
        for (JsonElement company : list("companies")) {
            if (company.getAsJsonObject().get("entCode").getAsString().equals(code)) {
                return Reply.ok(company);
            }
        }
        return Reply.fail("500", "企业不存在");
    }

    private JsonElement ezvizDevices(Call call) {
        JsonObject ezviz = admin.has("ezviz") ? admin.getAsJsonObject("ezviz") : new JsonObject();
        JsonArray devices = new JsonArray();
        for (JsonElement device : array(ezviz, "devices")) {
            if (device.getAsJsonObject().get("orgId").getAsString().equals(call.str("orgId"))) {
                devices.add(device);
            }
        }
        JsonObject data = new JsonObject();
        data.add("data", devices);
        JsonObject reply = new JsonObject();
        reply.add("accessToken", ezviz.get("accessToken"));
        reply.add("result", data);
        return reply;
    }

    /** Readings of one DTU between startdate and enddate (yyyy-MM-dd, both days included). */
    private JsonElement history(Call call) {
        JsonObject all = admin.has("dtuHistory") ? admin.getAsJsonObject("dtuHistory") : new JsonObject();
        String from = call.str("startdate");
        String to = call.str("enddate") + " 99";
        JsonArray dates = new JsonArray();
        JsonObject data = new JsonObject();
        for (String key : HISTORY_KEYS) {
            data.add(key, new JsonObject());
        }
        for (JsonElement element : array(all, call.str("dtuid"))) {
            JsonObject reading = element.getAsJsonObject();
            String time = reading.get("time").getAsString();
            if (time.compareTo(from) < 0 || time.compareTo(to) > 0) {
                continue;
            }
            dates.add(time);
            for (Map.Entry<String, JsonElement> value : reading.entrySet()) {
                if (!value.getKey().equals("time")) {
                    if (!data.has(value.getKey())) {
                        data.add(value.getKey(), new JsonObject());
                    }
                    data.getAsJsonObject(value.getKey()).add(time, value.getValue());
                }
            }
        }
        data.add("Date", dates);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.add("data", data);
        return reply;
    }
}
