/*
 * Runs the seed-trade wrappers against a local server seeded with two users and two seed
 * varieties: fish under category 11 with product type 1, and shrimp under 21 with type 2. Before
 * each test RxHttp gets a client whose interceptors redirect requests to that server and add the
 * stored token as Authorization, so login() decides who every later call acts as. One test
 * publishes, lists, edits and deletes sale listings; the other checks that a purchase request
 * needs a login and that only its publisher can delete it.
 */
package com.melrivex.zgsc.rxhttp.seedingSelection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonParser;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.ServerAddressInterceptor;
import com.melrivex.zgsc.rxhttp.Url;
import com.melrivex.zgsc.utils.TokenUtils;
import com.melrivex.joinxutil.util.XUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SeedTradeServerTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        XUtil.init(RuntimeEnvironment.getApplication());
        // Keys and strings here are unquoted or single-quoted; JsonParser.parseString reads them
        // leniently.
        server = StandInServer.startForTest(JsonParser.parseString("{"
                + "users:[{userId:'7',phoneNum:'13800000001',password:'a',fullName:'Li'},"
                + "{userId:'8',phoneNum:'13800000002',password:'b',fullName:'Wu'}],"
                + "seedVarieties:[{name:'鱼类',productType:'1',children:[{id:'11',name:'草鱼'}]},"
                + "{name:'虾类',productType:'2',children:[{id:'21',name:'南美白对虾'}]}]}").getAsJsonObject());
        // Until BaseApiRetrofit builds the client, the test client adds the server setting and the token.
        RxHttp.init(new OkHttpClient.Builder()
                .addInterceptor(new ServerAddressInterceptor(server.address()))
                .addInterceptor(chain -> TokenUtils.getToken() == null ? chain.proceed(chain.request())
                        : chain.proceed(chain.request().newBuilder().header("Authorization", TokenUtils.getToken()).build()))
                .build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void login(String phone, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", "MOBILE");
        params.put("userName", phone);
        params.put("password", password);
        // The password is sent as given and the server compares it unchanged, so "a" matches user
        // 7; the returned token is then added to every later call.
        TokenUtils.setToken(HttpWrapper.login(Url.LOGIN, params).blockingFirst().getToken());
    }

    /**
     * A listing with only the product name and category id; the tests expect category 11 to be
     * listed under kind "1" and 21 under "2".
     */
    private static Map<String, Object> sale(String product, String categoryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("product", product);
        params.put("categoryId", categoryId);
        return params;
    }

    @Test
    public void publishedListingIsListedByKindAndOwnerThenEditedAndDeleted() {
        login("13800000001", "a");
        String id = SeedHttpWrapper.addMzcs(sale("草鱼苗", "11")).blockingFirst();
        SeedHttpWrapper.addMzcs(sale("虾苗", "21")).blockingFirst();

        // Filtered by kind "1", only the first listing comes back, though user 7 published two.
        List<SeedMzcsListBean> fish = SeedHttpWrapper.getMzcsLists(10, 1, "1").blockingFirst();
        assertEquals(1, fish.size());
        assertEquals("草鱼苗", fish.get(0).getProduct());
        // The owner list for user "7" has both listings, one of each kind.
        assertEquals(2, SeedHttpWrapper.getMzcsManagerLists(10, 1, "7").blockingFirst().size());

        SeedHttpWrapper.updateMzcs(id, sale("大草鱼苗", "11")).blockingFirst();
        assertEquals("大草鱼苗", SeedHttpWrapper.getMzcsDetails(id).blockingFirst().getProduct());

        SeedHttpWrapper.deleteMzcs(id).blockingFirst();
        // After the delete, the unfiltered first page holds only the shrimp listing.
        assertEquals("虾苗", SeedHttpWrapper.getMzcsLists(10, 1).blockingFirst().get(0).getProduct());
        assertEquals(1, SeedHttpWrapper.getMzcsLists(10, 1).blockingFirst().size());
    }

    @Test
    public void publishingNeedsLoginAndOnlyTheOwnerDeletes() {
        // With no token, the interceptor sends no Authorization header.
        TokenUtils.clearToken();
        try {
            SeedHttpWrapper.addMzqg(sale("求购草鱼", "11")).blockingFirst();
            fail("publishing without login");
        } catch (RuntimeException expected) {
            // The caught exception wraps the request's error, whose message the test expects to be
            // the status 401.
            assertEquals("401", expected.getCause().getLocalizedMessage());
        }
        login("13800000001", "a");
        String id = SeedHttpWrapper.addMzqg(sale("求购草鱼", "11")).blockingFirst();
        // Logging in again replaces the stored token, so the delete below runs as user 8, not as
        // the publisher.
        login("13800000002", "b");
        try {
            SeedHttpWrapper.deleteMzqg(id).blockingFirst();
            // fail throws an AssertionError, which the catch below does not take.
            fail("another user's request deleted");
        } catch (RuntimeException expected) {
            // The rejected delete leaves user 7's request in the list.
            assertTrue(SeedHttpWrapper.getMzqgLists(10, 1).blockingFirst().size() == 1);
        }
    }
}
