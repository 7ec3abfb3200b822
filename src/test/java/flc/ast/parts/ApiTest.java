/*
 * Checks how the app-server observers turn replies into a success flag, a message and a value,
 * against a real HTTP server on a free local port. Before each test the server starts and a
 * KmApiService is built on its address. Each test fills replies, then run sends one call through
 * BaseApi.handleCall, using an observer that wraps a recording callback, and waits for the result.
 * The recorded array holds success, message and value in that order, and assertResult compares
 * them. SPUtils keeps what the string and switch observers store, so later asserts in a test read
 * what earlier calls left.
 */
package flc.ast.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.api.KeyInfoObserver;
import app.api.KmApiClient;
import app.api.ResultCodeObserver;
import app.api.StringResultObserver;
import app.api.SwitchObserver;
import app.api.SwitchStateCallback;
import app.api.SwitchValueCallback;
import app.api.UrlObserver;
import flc.ast.TestSupport;
import retrofit2.Call;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.KmApiService;
import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

/** The app-server observers on replies from a server on this machine, and on no reply. */
public class ApiTest extends TestSupport {
    /** Reply bodies by request path and query; any other request is answered 500 with no body. */
    private final Map<String, String> replies = new HashMap<>();
    private HttpServer server;
    private KmApiService service;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the client URL below reads the one chosen,
        // so runs never clash on a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The key is the path plus the query as sent; for example, getUrl("k") arrives as
            // /api/url?key=k, so each entry must match the service's encoding exactly.
            String body = replies.get(exchange.getRequestURI().toString());
            if (body == null) {
                // A length of -1 sends the 500 with no body, so the observers see only the status,
                // whose reason phrase becomes the message.
                exchange.sendResponseHeaders(500, -1);
            } else {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The byte length, not the character count, is sent so that a body with non-ASCII
                // text stays whole.
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            // Closing the exchange also ends the 500 case, which opens no body stream, so the
            // client is not left waiting.
            exchange.close();
        });
        server.start();
        // The base URL ends in a slash so that the service's relative paths resolve under /api/.
        service = (KmApiService) new KmApiClient("http://127.0.0.1:" + server.getAddress().getPort() + "/api/").createApiService();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void observersTurnRepliesIntoResults() throws Exception {
        replies.put("/api/keyInfo?key=k", "{\"code\":0,\"message\":\"ok\",\"data\":{}}");
        replies.put("/api/url?key=k", "{\"code\":7,\"message\":\"expired\",\"data\":{\"url\":\"http://a.b/c\"}}");
        replies.put("/api/url?key=gone", "{\"code\":4,\"message\":\"gone\"}");
        replies.put("/api/value?key=k", "{\"code\":0,\"message\":\"ok\",\"data\":\"v1\"}");
        replies.put("/api/value?key=empty", "{\"code\":0,\"message\":\"ok\",\"data\":\"\"}");

        // Index 2 is the value: with code 0 the key-info observer passes on the parsed data, even
        // when it is an empty object.
        assertTrue(run(service.getKeyInfo("k"), cb -> new KeyInfoObserver(cb))[2] instanceof KmKeyInfo);
        // A nonzero code fails both the URL and the code observers, whatever the transport says.
        assertResult(run(service.getUrl("k"), cb -> new UrlObserver(cb)), false, "expired", "http://a.b/c");
        // With no data in the reply the URL is null, while the message still comes from the body.
        assertResult(run(service.getUrl("gone"), cb -> new UrlObserver(cb)), false, "gone", null);
        assertResult(run(service.getUrl("k"), cb -> new ResultCodeObserver(cb)), false, "expired", false);
        // The code observer's value repeats its success flag, so code 0 gives true and true.
        assertResult(run(service.getKeyInfo("k"), cb -> new ResultCodeObserver(cb)), true, "ok", true);
        // A string reply is kept under the observer's key; an empty one leaves what is kept.
        assertResult(run(service.getValue("k"), cb -> new StringResultObserver(cb, "kept")), true, "ok", "v1");
        // The empty string still comes back as the value, but the store is skipped: the next
        // assert still finds v1 from the call before.
        assertResult(run(service.getValue("empty"), cb -> new StringResultObserver(cb, "kept")), true, "ok", "");
        assertEquals("v1", SPUtils.getInstance().getString("kept"));
    }

    @Test
    public void noReplyGivesFalseAndTheTransportMessage() throws Exception {
        // No reply is set for key none, so each call gets the server's 500; the value is null
        // everywhere except the code observer, which gives false.
        assertNoReply(run(service.getKeyInfo("none"), cb -> new KeyInfoObserver(cb)), null);
        assertNoReply(run(service.getUrl("none"), cb -> new UrlObserver(cb)), null);
        assertNoReply(run(service.getKeyInfo("none"), cb -> new ResultCodeObserver(cb)), false);
        assertNoReply(run(service.getValue("none"), cb -> new StringResultObserver(cb, "notKept")), null);
        assertNoReply(run(service.getSwitch("none"), cb -> new SwitchObserver(cb)), null);
        // Nothing was stored under this key, so SPUtils returns its empty default.
        assertEquals("", SPUtils.getInstance().getString("notKept"));
    }

    @Test
    public void switchCallbacksCacheTheirSwitch() throws Exception {
        replies.put("/api/switch?name=off", "{\"code\":0,\"message\":\"ok\",\"data\":{\"value\":0}}");
        replies.put("/api/switch?name=unset", "{\"code\":0,\"message\":\"ok\",\"data\":{\"value\":-1}}");
        replies.put("/api/switch?name=three", "{\"code\":0,\"message\":\"ok\",\"data\":{\"value\":3}}");
        String payKey = AppSwitchApi.getCacheKey("getPaySwitch");

        // The pay switch: a fresh 0 is off and is kept; with no reply the kept one still says off.
        assertResult(run(service.getSwitch("off"), cb -> new SwitchObserver(new SwitchStateCallback(cb, 0))), true, "ok", false);
        assertEquals("{\"value\":0}", SPUtils.getInstance().getString(payKey));
        // This relies on the value stored by the first pay-switch call above; the kept {"value":0}
        // still reads as off.
        assertEquals(false, run(service.getSwitch("none"), cb -> new SwitchObserver(new SwitchStateCallback(cb, 0)))[2]);
        // The free-use switch has nothing kept, so with no reply it counts as on.
        assertEquals(true, run(service.getSwitch("none"), cb -> new SwitchObserver(new SwitchStateCallback(cb, 1)))[2]);

        // Value switches: -1 is neither kept nor on; 3 is kept but not on; raw mode passes 3 on.
        assertEquals(false, run(service.getSwitch("unset"), cb -> new SwitchObserver(new SwitchValueCallback("v", cb, 0)))[2]);
        // This must be checked before the value-3 call, which stores under the same key v.
        assertEquals("", SPUtils.getInstance().getString("v"));
        assertEquals(false, run(service.getSwitch("three"), cb -> new SwitchObserver(new SwitchValueCallback("v", cb, 2)))[2]);
        assertEquals("{\"value\":3}", SPUtils.getInstance().getString("v"));
        assertEquals(3, run(service.getSwitch("three"), cb -> new SwitchObserver(new SwitchValueCallback("raw", cb, 5)))[2]);
        // With no reply, raw mode yields 2 rather than the 3 passed on from the last reply.
        assertEquals(2, run(service.getSwitch("none"), cb -> new SwitchObserver(new SwitchValueCallback("raw", cb, 5)))[2]);
    }

    /** The result call's reply gives the observer built on a recording callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object[] run(Call<?> call, java.util.function.Function<IReqRetCallback, BaseApi.IObserverCallback> observer) throws Exception {
        // A one-slot holder lets the lambda set the result, since the locals it captures must be
        // effectively final.
        Object[][] result = new Object[1][];
        // The raw Call cast lets one helper take calls of any reply type.
        BaseApi.handleCall((Call) call, observer.apply((success, msg, value) -> result[0] = new Object[]{success, msg, value}));
        // The callback may come after handleCall returns, so the helper waits until something is
        // recorded.
        waitFor(() -> result[0] != null);
        return result[0];
    }

    private static void assertResult(Object[] result, boolean success, String msg, Object value) {
        assertEquals(success, result[0]);
        assertEquals(msg, result[1]);
        assertEquals(value, result[2]);
    }

    private static void assertNoReply(Object[] result, Object value) {
        // Internal Server Error is the reason phrase of the 500 the server sends for any request
        // it has no reply for.
        assertResult(result, false, "Internal Server Error", value);
    }
}
