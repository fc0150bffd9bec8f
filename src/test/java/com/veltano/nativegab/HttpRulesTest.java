/*
 * Tests the networking layer directly: GsonHelper's lenient parsing, how RequestResultCallBack
 * reports success and each kind of failure, and what OkHttpUtil sends on the wire. A local
 * HttpServer serves a fixed reply for each path. Its /echo handler stores every request it
 * receives in seen. call wraps a request in a callback that stores either the parsed data or an
 * "error code: msg" string, then polls until one of them arrives, so each test reads a single
 * value.
 */
package com.veltano.nativegab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.bean.CollectDynamicBean;
import com.veltano.nativegab.function.http.OkHttpUtil;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;
import com.veltano.nativegab.util.GsonHelper;
import com.veltano.nativegab.util.SettingCacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Rules under every network job: GsonHelper's adapters, RequestCallBack's outcomes, OkHttpUtil's requests. */
public class HttpRulesTest extends AppTest {

    private HttpServer server;
    private String base;
    /** What the last request to /echo carried: method, query, Content-Type, Cookie and body. */
    private final AtomicReference<String[]> seen = new AtomicReference<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, and base is built from the port that was
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", ex -> {
            // Each request overwrites the snapshot, so assertions see only the latest request, and
            // an absent query or header is stored as null.
            seen.set(new String[]{ex.getRequestMethod(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders().getFirst("Cookie"),
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            send(ex, 200, "{\"code\":200,\"msg\":\"成功\"}");
        });
        // The remaining paths cover these outcomes: a business refusal with code 400, an HTTP 502,
        // an empty body with status 200, a "t" that is a string where a list is expected, and a
        // valid list.
        server.createContext("/refused", ex -> send(ex, 200, "{\"code\":400,\"msg\":\"验证码错误\"}"));
        server.createContext("/down", ex -> send(ex, 502, "Bad Gateway"));
        server.createContext("/blank", ex -> send(ex, 200, ""));
        server.createContext("/wrong-t", ex -> send(ex, 200, "{\"code\":200,\"msg\":\"成功\",\"t\":\"oops\"}"));
        server.createContext("/steps", ex -> send(ex, 200,
                "{\"code\":200,\"msg\":\"成功\",\"t\":[{\"dynamicType\":2,\"happenTime\":1704780000000}]}"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    private static void send(com.sun.net.httpserver.HttpExchange ex, int status, String body) throws java.io.IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        // The length is the UTF-8 byte count. For the empty body it is 0, which HttpServer treats
        // as a chunked reply with no content.
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** Runs one request given its callback; the data, or "error code: msg". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object call(Consumer<RequestResultCallBack> request) {
        AtomicReference<Object> got = new AtomicReference<>();
        request.accept(new RequestResultCallBack<Object>() {
            @Override
            public void onSussceful(Object t) {
                got.set(t);
            }

            @Override
            public void onFailure(String errMsg, int code) {
                got.set("error " + code + ": " + errMsg);
            }
        });
        // Either callback method fills the reference, so the poll ends on failure as well as on
        // success.
        waitFor(() -> got.get() != null);
        return got.get();
    }

    private <T> Object get(String url, Class<T> cls, Param... params) {
        return call(cb -> OkHttpUtil.getInstance().requestAsyncGetEnqueue(url, cb, cls, params));
    }

    @Test
    public void gsonAdaptersReadNullsEmptiesAndOddNumbers() {
        GsonHelper gson = GsonHelper.getInstance();
        // This row traces each fallback: a null id becomes "", an empty or null money becomes 0.0,
        // a non-numeric helpCount becomes 0, and a numeric status becomes the text "20".
        CollectCaseBean.TBean row = gson.toType("{\"id\":null,\"money\":\"\",\"completeMoney\":null,"
                + "\"helpCount\":\"abc\",\"status\":20}", CollectCaseBean.TBean.class);
        assertEquals("", row.getId());
        assertEquals(0.0, row.getMoney(), 0);
        assertEquals(0.0, row.getCompleteMoney(), 0);
        assertEquals(0, row.getHelpCount());
        assertEquals("20", row.getStatus());
        // Surrounding spaces are tolerated. A helpCount of 12.5 gives 0 rather than 12, and a
        // field absent from the JSON stays null.
        row = gson.toType(" {\"money\":1500.5,\"helpCount\":12.5,\"createMember\":\"赵静\"} ", CollectCaseBean.TBean.class);
        assertEquals(1500.5, row.getMoney(), 0);
        assertEquals(0, row.getHelpCount());
        assertEquals("赵静", row.getCreateMember());
        assertNull(row.getPhotoPath());
        assertEquals(3, gson.toType("{\"helpCount\":\"3\"}", CollectCaseBean.TBean.class).getHelpCount());
        assertEquals(0, gson.toType("{\"code\":null}", BaseResponsePojo.class).getCode());
        // Blank input, and an array where an object is expected, both return null without
        // throwing. A null element inside a float array reads as 0.
        assertNull(gson.toType("  ", BaseResponsePojo.class));
        assertNull(gson.toType("[1,2]", BaseResponsePojo.class));
        assertEquals(0f, gson.toType("[2.5,null]", float[].class)[1], 0);
        assertEquals(1500.5, gson.toList("[{\"money\":1500.5}]", CollectCaseBean.TBean.class).get(0).getMoney(), 0);
    }

    @Test
    public void requestCallBackTellsSuccessRefusalAndErrors() {
        // Only /steps yields data, and a refusal passes on the server's own code and message. The
        // other failures all report code 0: the network message for the 502 and the refused
        // connection, and the generic message for unreadable replies.
        Object ok = get(base + "/steps", CollectDynamicBean.class);
        assertEquals(2, ((CollectDynamicBean) ok).getT().get(0).getDynamicType());
        assertEquals(1704780000000L, ((CollectDynamicBean) ok).getT().get(0).getHappenTime());
        assertEquals("error 400: 验证码错误", get(base + "/refused", BaseResponsePojo.class));
        assertEquals("error 0: 请求失败，请稍后再试", get(base + "/blank", BaseResponsePojo.class));
        assertEquals("error 0: 您的网络状况不佳，请检查网络连接", get(base + "/down", BaseResponsePojo.class));
        assertEquals("error 0: 请求失败，请稍后再试", get(base + "/wrong-t", CollectDynamicBean.class));
        // The server is stopped here so that the next request meets a closed port.
        String closed = base;
        server.stop(0);
        assertEquals("error 0: 您的网络状况不佳，请检查网络连接", get(closed + "/steps", CollectDynamicBean.class));
    }

    @Test
    public void requestsCarryQueryFormJsonAndSessionCookie() {
        // The saved token goes out as the third_session cookie.
        SettingCacheUtil.getInstance().saveToken("tok-7");
        OkHttpUtil http = OkHttpUtil.getInstance();
        get(base + "/echo", BaseResponsePojo.class, new Param("pageNo", 2), new Param("pageSize", 10));
        // A GET puts its params only in the query, in the given order, with no Content-Type and an
        // empty body.
        assertEquals(Arrays.asList("GET", "pageNo=2&pageSize=10", null, "third_session=tok-7", ""),
                Arrays.asList(seen.get()));
        get(base + "/echo", BaseResponsePojo.class);
        assertNull(seen.get()[1]);
        get(base + "/echo?x=0", BaseResponsePojo.class, new Param("q", "a b&c=d#e"), new Param("name", "李明"));
        assertEquals("x=0&q=a%20b%26c%3Dd%23e&name=%E6%9D%8E%E6%98%8E", seen.get()[1]);

        // The array post sends a form body: the named params first, then each list entry under a
        // repeated photo key, with each slash encoded as %2F.
        call(cb -> http.requestAsyncPostArray(base + "/echo", Arrays.asList("/a.png", "/b.png"), cb,
                BaseResponsePojo.class, new Param("id", "9"), new Param("name", "李明")));
        assertEquals("POST", seen.get()[0]);
        assertEquals("application/x-www-form-urlencoded", seen.get()[2]);
        assertEquals("id=9&name=%E6%9D%8E%E6%98%8E&photo=%2Fa.png&photo=%2Fb.png", seen.get()[4]);

        // The NullParam variant drops params whose value is empty or null, while the plain JSON
        // variant below writes a null value as JSON null.
        call(cb -> http.requestAsyncPostJsonNullParam(base + "/echo", cb, BaseResponsePojo.class,
                new Param("a", "1"), new Param("b", ""), new Param("c", (String) null)));
        assertEquals("application/json; charset=utf-8", seen.get()[2]);
        assertEquals("{\"a\":\"1\"}", seen.get()[4]);
        call(cb -> http.requestAsyncPostJson(base + "/echo", cb, BaseResponsePojo.class,
                new Param("a", "1"), new Param("c", (String) null)));
        assertEquals("{\"a\":\"1\",\"c\":null}", seen.get()[4]);
    }
}
