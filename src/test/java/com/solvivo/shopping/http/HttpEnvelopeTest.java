package com.solvivo.shopping.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvivo.shopping.api.LoginApi;
import com.solvivo.shopping.bean.LoginBean;
import com.solvivo.shopping.rx.RxUtils;
import com.solvivo.shopping.utils.AccountHelper;
import com.solvivo.shopping.utils.EncryptUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Requests through RetrofitManager to a local server, unwrapped by RxUtils.apiChildTransformer. */
@RunWith(RobolectricTestRunner.class)
public class HttpEnvelopeTest {

    private HttpServer server;
    private final Map<String, String> replies = new HashMap<>();
    private final Map<String, String> bodies = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                for (int n; (n = is.read(buf)) != -1; ) in.write(buf, 0, n);
            }
            bodies.put(path, in.toString("UTF-8"));
            tokens.put(path, exchange.getRequestHeaders().getFirst("token"));
            byte[] out = replies.get(path).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty("shopping.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        LoginBean user = new LoginBean();
        user.setUserId("u1");
        user.setToken("tk1");
        AccountHelper.login(user);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("shopping.baseUrl");
    }

    private static class Result<T> {
        T value;
        Throwable error;
        boolean done;
        boolean onMainThread;
    }

    private <T> Result<T> run(Observable<HttpResult<T>> call) throws InterruptedException {
        Result<T> r = new Result<>();
        call.compose(RxUtils.<T>apiChildTransformer()).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                r.value = t;
                r.onMainThread = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onComplete() {
                r.done = true;
            }

            @Override
            public void onError(Throwable e) {
                r.error = e;
                r.done = true;
            }
        });
        // Results arrive on the main thread.
        for (int i = 0; i < 500 && !r.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return r;
    }

    @Test
    public void successWithDataIsUnwrappedAndTheRequestCarriesBodyAndToken() throws Exception {
        replies.put("/organization/queryLoginForBusiness",
                "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"userId\":\"9\",\"token\":\"t9\",\"changePasswdFlag\":\"1\"}}");
        Result<LoginBean> r = run(RetrofitManager.create(LoginApi.class)
                .login(PackagePostData.queryLoginForWeb("boss", EncryptUtils.encryptMD5ToString("a12345"), "shoppingbusiness")));

        assertEquals("t9", r.value.getToken());
        assertTrue(r.onMainThread);
        assertEquals("1", r.value.getChangePasswdFlag());
        JsonObject sent = JsonParser.parseString(bodies.get("/organization/queryLoginForBusiness")).getAsJsonObject();
        assertEquals("boss", sent.get("userName").getAsString());
        assertEquals("AF8F9DFFA5D420FBC249141645B962EE", sent.get("password").getAsString());
        assertEquals("shoppingbusiness", sent.get("loginType").getAsString());
        assertEquals("tk1", tokens.get("/organization/queryLoginForBusiness"));
    }

    @Test
    public void successWithoutDataStillReachesOnNext() throws Exception {
        replies.put("/organization/updateCorpPassword", "{\"code\":\"0\",\"msg\":\"ok\"}");
        Result<Object> r = run(RetrofitManager.create(LoginApi.class)
                .updateCorpPassword(PackagePostData.updateCorpPassword("A", "B")));
        assertNotNull(r.value);
        assertEquals(null, r.error);
    }

    @Test
    public void errorCodeBecomesApiExceptionWithServerCodeAndMessage() throws Exception {
        replies.put("/organization/updateCorpPassword", "{\"code\":\"52\",\"msg\":\"数据已变更\",\"data\":{}}");
        Result<Object> r = run(RetrofitManager.create(LoginApi.class)
                .updateCorpPassword(PackagePostData.updateCorpPassword("A", "B")));
        assertEquals(null, r.value);
        assertEquals("52", ((ApiException) r.error).getCode());
        assertEquals("数据已变更", r.error.getMessage());
    }
}
