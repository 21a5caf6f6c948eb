package com.melrivex.zgsc.rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.fragment.diseaseWarning.DiseaseBean;
import com.melrivex.zgsc.rxhttp.entity.LoginResultEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.param.RxHttp;
import standin.AccountArea;
import standin.Reply;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The seed text uses unquoted keys and single quotes, which Gson's JsonParser.parseString
        // reads because it parses leniently.
        JsonObject data = JsonParser.parseString("{"
                + "users:[{userId:'7',phoneNum:'13800000001',password:'secret',fullName:'Li',userType:1}],"
                + "breeds:[{breedsId:1,parentId:0,ancestors:'0',breedsName:'鱼类'},"
                + "{breedsId:2,parentId:1,ancestors:'0,1',breedsName:'草鱼'}]}").getAsJsonObject();
        server = StandInServer.startForTest(data);
        // Until BaseApiRetrofit builds the client, the test client takes its server setting alone.
        RxHttp.init(new OkHttpClient.Builder()
                .addInterceptor(new ServerAddressInterceptor(server.address()))
                .build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds password-login parameters; the appKey is always 'MOBILE'.
     */
    private static Map<String, Object> login(String user, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", "MOBILE");
        params.put("userName", user);
        params.put("password", password);
        return params;
    }

    @Test
    public void breedSyncRequestComesBackAsBreeds() {
        // Both seeded breeds come back in seed order; the second, '草鱼', has parent 1.
        List<Breed> breeds = YchzHttpWrapper.getBreedlist().blockingFirst();

        assertEquals(2, breeds.size());
        assertEquals("草鱼", breeds.get(1).getBreedsName());
        assertEquals(1, breeds.get(1).getParentId());
        // The first logged request must be a POST to the breed list path, so the wrapper's method
        // and path are checked too.
        assertTrue(server.received().get(0).startsWith("POST /chinaFishery/diagnose/api/fish/sysBreeds/all"));
    }

    @Test
    public void loginWithPasswordGivesToken() {
        LoginResultEntity result = HttpWrapper.login(Url.LOGIN, login("13800000001", "secret")).blockingFirst();

        assertNotNull(result.getToken());
    }

    @Test
    public void wrongPasswordFailsWithServerCodeAndMessage() {
        try {
            HttpWrapper.login(Url.LOGIN, login("13800000001", "wrong")).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            // The server's code '500' is carried in the localized message and its text '用户名或密码错误'
            // in the message.
            ParseException error = (ParseException) e.getCause();
            assertEquals("500", error.getLocalizedMessage());
            assertEquals("用户名或密码错误", error.getMessage());
        }
    }

    @Test
    public void smsCodeLogsInOnlyWithTheCodeSent() {
        HttpWrapper.getLoginCode("13800000001").blockingFirst();
        // Reads the code the server stored for this phone when the code was requested.
        String code = server.area(AccountArea.class).smsCode("13800000001");
        Map<String, Object> params = new HashMap<>();
        params.put("userName", "13800000001");
        params.put("smsCode", code);

        assertNotNull(HttpWrapper.login(Url.SMSLOGIN, params).blockingFirst().getToken());
        try {
            // Reusing the same code must fail with '验证码错误', because a code serves once.
            HttpWrapper.login(Url.SMSLOGIN, params).blockingFirst();
            fail("a code serves once");
        } catch (RuntimeException expected) {
            assertEquals("验证码错误", expected.getCause().getMessage());
        }
    }

    @Test
    public void userInfoWithoutTokenIsUnauthorized() {
        try {
            // No login happened in this test, so no token is sent and the server answers with 401.
            HttpWrapper.getUserInfo().blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals("401", e.getCause().getLocalizedMessage());
        }
    }

    @Test
    public void recordsOfAPageComeBackAsTheList() {
        // Three records are served paged; with page 2 of size 2 only the third record is left,
        // giving a list of 1.
        server.route(StandInServer.APP + MsgUrl.GET_DISEASE_WARNING, call -> Reply.page(List.of(
                JsonParser.parseString("{title:'a'}"), JsonParser.parseString("{title:'b'}"),
                JsonParser.parseString("{title:'c'}")), call));

        List<DiseaseBean> page = HttpMsgWrapper.getDiseaseWarningData(2, 2).blockingFirst();

        assertEquals(1, page.size());
    }

    @Test
    public void pageErrorWithoutDataKeepsTheServerMessage() {
        // An error reply without data must still pass its code and message through to the caller.
        server.route(StandInServer.APP + MsgUrl.GET_DISEASE_WARNING, call -> Reply.fail("500", "查询失败"));

        try {
            HttpMsgWrapper.getDiseaseWarningData(2, 1).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals("500", e.getCause().getLocalizedMessage());
            assertEquals("查询失败", e.getCause().getMessage());
        }
    }

    @Test
    public void rowsComeBackAsTheListAndNoRowsAsAnError() {
        // 'rows' answers with one row and 'none' with no rows, so an empty row list must fail with
        // a ParseException instead of giving an empty list.
        server.route(StandInServer.APP + "rows", call -> Reply.rows(List.of(JsonParser.parseString("{breedsName:'鲈鱼'}"))));
        server.route(StandInServer.APP + "none", call -> Reply.rows(List.of()));

        assertEquals("鲈鱼", RxHttp.postJson("rows").asResponseRowsList(Breed.class).blockingFirst().get(0).getBreedsName());
        try {
            RxHttp.postJson("none").asResponseRowsList(Breed.class).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ParseException);
        }
    }

    @Test
    public void ysyObjectWithSuccessedFalseFailsWithItsMessage() {
        server.route(StandInServer.YSY + "ConfiguredTank", call -> Reply.ysyFail("塘口不存在"));

        try {
            RxHttp.get("http://webapi.company.example:8891/api/ConfiguredTank").asResponseYsyObject(Breed.class).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            // The failure carries the message from the server's reply.
            assertEquals("塘口不存在", e.getCause().getMessage());
        }
    }
}
