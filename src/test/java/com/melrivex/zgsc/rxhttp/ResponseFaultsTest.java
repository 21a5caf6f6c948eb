/*
 * Three Robolectric tests of the app's response handling run against a server that starts before
 * each test and stops after it. An echo route checks that a JSON body with a percent sign arrives
 * intact. A hand-built 502 response with an HTML body checks what ErrorInfo reports, and a Ysy
 * list with one broken row checks that the whole request fails.
 */
package com.melrivex.zgsc.rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melrivex.zgsc.bean.ConfiguredTank;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.param.RxHttp;
import standin.Reply;
import standin.StandInServer;

/** Requests through the app's client: the logging interceptor, error bodies, the Ysy row list. */
@RunWith(RobolectricTestRunner.class)
public class ResponseFaultsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = PageTestSupport.start("{}");
    }

    @After
    public void stopServer() {
        // Stopping in @After frees the server even when a test fails.
        server.stop();
    }

    @Test
    public void jsonBodyWithPercentSignIsSent() {
        // The route answers with the note parameter it read from the JSON body, so the reply holds
        // the text exactly as the server received it.
        server.route(StandInServer.APP + "notes", call -> Reply.ok(call.str("note")));

        String answer = RxHttp.postJson("notes").add("note", "鱼苗死亡率 30%").asString().blockingFirst();

        assertTrue(answer.contains("鱼苗死亡率 30%"));
    }

    @Test
    public void errorStatusWithAnHtmlPageGivesAnErrorInfo() {
        // No request is sent here; OkHttp's Response.Builder refuses to build without a request,
        // protocol, code and message, so a URL is filled in.
        Response response = new Response.Builder().request(new Request.Builder().url(server.address()).build())
                .protocol(Protocol.HTTP_1_1).code(502).message("Bad Gateway").build();

        ErrorInfo error = new ErrorInfo(new HttpStatusCodeException(response, "<html><body>502 Bad Gateway</body></html>"));

        assertNull(error.getCode());
    }

    @Test
    public void ysyRowThatIsNotJsonFailsTheList() {
        // The first row is valid JSON, but the second stops after its first key, so parsing that
        // row must fail.
        server.route(StandInServer.YSY + "ConfiguredTank/device",
                call -> Reply.ysyList(List.of("{\"Id\":\"D1\"}", "{\"DtuID\":")));

        try {
            HttpWrapperRC.getConfiguredTankDevice(new ConfiguredTank()).blockingFirst();
            // fail throws an AssertionError, which the RuntimeException catch below does not take,
            // so a list that came back still fails the test.
            fail("a row was dropped");
        } catch (RuntimeException e) {
            assertEquals("数据解析失败，请稍后再试", new ErrorInfo(e).getMsg());
        }
    }
}
