/*
 * Keeps users keyed by phone number, starting from deep copies of the data file's users, with
 * later registrations added after them. Sessions map a random UUID token to the same user object,
 * so edits made through a session change the stored user. Each SMS code is a random six-digit
 * number kept per phone; a new send replaces it, and a matching SMS login, registration or
 * password reset removes it. Handlers that need the caller go through withUser, which answers
 * unauthorized when the Authorization value has no session. A new registration gets userId 10000
 * plus the new user count, so with two seeded users the first one gets 10003.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.StandInServer.APP;

/**
 * Stand-in backend, accounts: SMS codes, register, login (password or SMS code), user info and
 * its edit, logout, password reset, invite code, device and push ids. Users given under "users"
 * in the data file ({userId, phoneNum, password as the app sends it, fullName, userType, ...})
 * are there from the start; "inviteActivityStatus" and "promoCodes" set the invitation activity.
 * Other areas find the logged-in user of a call with {@link #user(Call)}.
 */
public class AccountArea implements Area {
    private static final String[] FIXED = {"userId", "password", "userType"};
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> deviceIds = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject admin;

    @Override
    public void register(StandInServer server) {
        admin = server.admin();
        if (admin.has("users")) {
            for (JsonElement user : admin.getAsJsonArray("users")) {
                JsonObject copy = user.getAsJsonObject().deepCopy();
                users.put(copy.get("phoneNum").getAsString(), copy);
            }
        }
        for (String path : new String[]{"sys/api/code/phoneSmsLogin", "sys/api/code/phoneSmsRegister", "sys/api/code/phoneSmsPwd"}) {
            server.route(APP + path, this::sendSmsCode);
        }
        server.route(APP + "sso/api/auth/login", this::login);
        server.route(APP + "sso/api/auth/smsLogin", this::smsLogin);
        server.route(APP + "sso/api/auth/logout", this::logout);
        server.route(APP + "fishery/api/userCommon/register", this::register);
        server.route(APP + "fishery/api/userCommon/webRegister", this::register);
        server.route(APP + "fishery/api/userCommon/userInfo", call -> withUser(call, user -> Reply.ok(publicView(user))));
        server.route(APP + "fishery/api/userCommon/put", call -> withUser(call, user -> improve(user, call)));
        server.route(APP + "user/api/system/sysUser/forgetPwd", this::resetPassword);
        server.route(APP + "fishery/api/invitedActivity/inputPromoCode", call -> withUser(call, user -> promoCode(user, call)));
        server.route(APP + "fishery/api/invitedActivity/auth", call -> Reply.ok(inviteStatus()));
        server.route(APP + "fishery/api/phoneSerialNumber/add", call -> {
            deviceIds.add(call.str("serialNumber"));
            return Reply.ok("添加成功");
        });
        server.route(APP + "fishery/api/msgSend/jpush/add", call -> withUser(call, user -> {
            user.addProperty("jpushId", call.str("registrationId"));
            return Reply.ok("添加成功");
        }));
    }

    interface UserHandler {
        JsonElement handle(JsonObject user) throws Exception;
    }

    /** The logged-in user of the call (by its token), or null. */
    public JsonObject user(Call call) {
        return call.token == null ? null : sessions.get(call.token);
    }

    /** Runs the handler for the logged-in user; without one the answer is code 401. */
    public JsonElement withUser(Call call, UserHandler handler) throws Exception {
        JsonObject user = user(call);
        return user == null ? Reply.unauthorized() : handler.handle(user);
    }

    /** The last SMS code sent to the phone (what its owner would read). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Every user, in the order registered. */
    public List<JsonObject> users() {
        return new ArrayList<>(users.values());
    }

    public JsonObject userByPhone(String phone) {
        return users.get(phone);
    }

    public List<String> deviceIds() {
        return new ArrayList<>(deviceIds);
    }

    private JsonElement sendSmsCode(Call call) {
        String phone = call.str("phoneNum");
        if (phone == null || phone.length() != 11) {
            return Reply.fail("500", "手机号码格式不正确");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return Reply.ok("验证码已发送");
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    private JsonElement startSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        return Reply.ok(result);
    }

    private JsonElement login(Call call) {
        JsonObject user = users.get(String.valueOf(call.str("userName")));
        if (user == null || !user.get("password").getAsString().equals(call.str("password"))) {
            return Reply.fail("500", "用户名或密码错误");
        }
        return startSession(user);
    }

    private JsonElement smsLogin(Call call) {
        String phone = call.str("userName");
        JsonObject user = users.get(String.valueOf(phone));
        if (!codeMatches(phone, call.str("smsCode"))) {
            return Reply.fail("500", "验证码错误");
        }
        if (user == null) {
            return Reply.fail("500", "该手机号未注册");
        }
        smsCodes.remove(phone);
        return startSession(user);
    }

    private JsonElement logout(Call call) {
        if (call.token != null) {
            sessions.remove(call.token);
        }
        return Reply.ok("退出成功");
    }

    private JsonElement register(Call call) {
        String phone = call.str("phoneNum") != null ? call.str("phoneNum") : call.str("userName");
        String code = call.str("smsCode") != null ? call.str("smsCode") : call.str("authCode");
        if (phone == null || call.str("password") == null) {
            return Reply.fail("500", "手机号和密码不能为空");
        }
        if (users.containsKey(phone)) {
            return Reply.fail("500", "该手机号已注册");
        }
        if (!codeMatches(phone, code)) {
            return Reply.fail("500", "验证码错误");
        }
        JsonObject user = call.params.deepCopy();
        user.remove("smsCode");
        user.remove("authCode");
        user.addProperty("userId", String.valueOf(10000 + users.size() + 1));
        user.addProperty("phoneNum", phone);
        if (!user.has("fullName")) {
            user.addProperty("fullName", phone);
        }
        user.addProperty("userType", 1);
        users.put(phone, user);
        smsCodes.remove(phone);
        return Reply.ok("注册成功");
    }

    private JsonElement improve(JsonObject user, Call call) {
        call.params.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
        if (call.params.has("breedingTypeList")) {
            user.addProperty("breedingType", call.params.get("breedingTypeList").toString());
        }
        for (String key : FIXED) {
            user.add(key, users.get(user.get("phoneNum").getAsString()).get(key));
        }
        return Reply.ok("修改成功");
    }

    private JsonElement resetPassword(Call call) throws Exception {
        String phone = call.str("phoneNum");
        JsonObject user = users.get(String.valueOf(phone));
        if (!codeMatches(phone, call.str("authCode"))) {
            return Reply.fail("500", "验证码错误");
        }
        if (user == null) {
            return Reply.fail("500", "该手机号未注册");
        }
        // The reset page sends the new password as typed; login sends it as PasswordJiami makes it.
        user.addProperty("password", md5(call.str("newPassword")));
        smsCodes.remove(phone);
        return Reply.ok("修改成功");
    }

    private JsonElement promoCode(JsonObject user, Call call) {
        String code = call.str("promoCode");
        JsonArray codes = admin.has("promoCodes") ? admin.getAsJsonArray("promoCodes") : new JsonArray();
        if (code == null || !codes.contains(new com.google.gson.JsonPrimitive(code))) {
            return Reply.fail("500", "邀请码无效");
        }
        user.addProperty("promoCode", code);
        return Reply.ok("提交成功");
    }

    private JsonObject inviteStatus() {
        JsonObject status = new JsonObject();
        status.addProperty("activityStatus", admin.has("inviteActivityStatus") ? admin.get("inviteActivityStatus").getAsString() : "1");
        return status;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static JsonObject publicView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        return view;
    }
}
