/*
 * Must be built before the service sends anything, because the constructor starts the server and
 * points the SDK settings and device id at it. The server's handler thread fills requests, and the
 * callback and config objects fill events. await and settle run the main looper while worker
 * threads finish.
 */
package com.bytedance.ttgame.module.rating;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.module.rating.api.IRatingViewCallback;
import com.bytedance.ttgame.module.rating.api.configration.IRatingConfig;
import com.bytedance.ttgame.module.rating.api.configration.IRatingUIConfig;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests and the example: the SDK config and device id, and the SDK
 * servers as a server on 127.0.0.1 that answers each path with the JSON put for it.
 */
class TestHost {
    static final String FEEDBACK = "https://feedback.example/form";

    /**
     * Concurrent collections, because the server's handler thread writes while the test thread
     * reads.
     */
    final Map<String, String> answers = new ConcurrentHashMap<>();
    final List<String> requests = new CopyOnWriteArrayList<>();
    final List<String> events = new CopyOnWriteArrayList<>();
    final HttpServer server;

    TestHost() throws Exception {
        // Port 0 asks the system for a free port; backlog 0 means its default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI() + " " + body);
            // Answers go by path alone, ignoring the query. A path without an answer gets 404 and
            // no body, which the length of -1 tells sendResponseHeaders.
            byte[] answer = answers.getOrDefault(exchange.getRequestURI().getPath(), "").getBytes();
            exchange.sendResponseHeaders(answer.length > 0 ? 200 : 404, answer.length > 0 ? answer.length : -1);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        ChannelConstants.GSDK_SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort();
        ChannelConstants.BSDK_SERVER_URL = ChannelConstants.GSDK_SERVER_URL;
        SdkCoreData.getInstance().getConfig().appId = "4321";
        SdkCoreData.getInstance().getConfig().feedbackUrl = FEEDBACK;
        AppLogContext.getInstance().setServerDeviceId("device-7");
    }

    /** A built-in dialog callback that notes each call by its name. */
    IRatingViewCallback callback() {
        // The proxy sends every call to the handler, including the default onShow and onDismiss,
        // and the handler records the method name; its boolean result is dropped for void methods.
        return (IRatingViewCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IRatingViewCallback.class}, (proxy, method, args) -> events.add(method.getName()));
    }

    /**
     * packageName is fixed to the value the store test expects, and goToFeedback records the
     * address rather than opening it.
     */
    IRatingConfig config(boolean serverJudge, boolean defaultDialog) {
        return new IRatingConfig() {
            public String packageName() {
                return "com.game";
            }

            public boolean needShowDefaultDialog() {
                return defaultDialog;
            }

            public IRatingUIConfig defaultUIConfig() {
                return new IRatingUIConfig() {
                };
            }

            public void goToFeedback(Context context, String feedbackUrl) {
                events.add("feedback " + feedbackUrl);
            }

            public boolean serverJudge() {
                return serverJudge;
            }
        };
    }

    /**
     * Polls up to 500 rounds, about five seconds of sleeping, then fails the test if the condition
     * is still false.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            settle(1);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Each round sleeps 10 ms for worker threads, then runs what they posted to the main looper.
     */
    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
