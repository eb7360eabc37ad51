/*
 * Checks how RemoteService routes server answers to a KResponse callback: an answer with error 0
 * reaches onFailure with its msg, and a missing response (HTTP 404) reaches onError with a
 * Throwable whose message mentions 404. Each test overrides only the callback it expects and
 * captures it in an AtomicReference. Callbacks arrive asynchronously, so await() runs queued
 * main-looper tasks and sleeps until one is set or about 10 seconds pass. A plain Application
 * keeps the test away from the app's own start-up code.
 */
package com.tortenex.userinfolibrary.net;

import android.app.Application;
import android.os.Looper;

import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RemoteService hands a failed `error` value to onFailure and an HTTP error (no data file) to onError. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteServiceTest {
    /**
     * Own instance started with the bare Application; its request log shows what RemoteService
     * sent.
     */
    private final ApiServer server = new ApiServer();

    @Before
    public void startServer() throws Exception {
        server.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void errorValueReachesOnFailure() throws Exception {
        server.put("t197sdk/v19_sdkgetuserinfo.json", "{\"error\":0,\"msg\":\"用户不存在\"}");
        final AtomicReference<String> failure = new AtomicReference<>();
        // SimpleKResponse lets the test override only onFailure; any other callback leaves failure
        // null and await fails.
        RemoteService.getInstance(RuntimeEnvironment.getApplication()).getUserInfo(new KResponse.SimpleKResponse<UserInfoBean>() {
            @Override
            public void onFailure(String message) {
                failure.set(message);
            }
        }, "1");
        await(failure);
        assertEquals("用户不存在", failure.get());
        // The first recorded request is this call, and its form body carries the reqdata field.
        assertTrue(server.requests().get(0).body.contains("reqdata="));
    }

    @Test
    public void missingFileReachesOnError() throws Exception {
        // Without the response file the server answers 404, which RemoteService treats as a
        // transport error rather than a failed error value.
        server.remove("t194sdk/sendvcode.json");
        final AtomicReference<Throwable> error = new AtomicReference<>();
        RemoteService.getInstance(RuntimeEnvironment.getApplication()).requestCodeType0(new KResponse.SimpleKResponse<CodeEntity>() {
            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        }, "13800000000");
        await(error);
        assertTrue(error.get().getMessage(), error.get().getMessage().contains("404"));
        // The recorded path has no .json suffix; the suffix belongs only to the server's response
        // file names.
        assertEquals("t194sdk/sendvcode", server.requests().get(0).path);
    }

    /**
     * Up to 1000 rounds of running pending main-looper tasks and sleeping 10 ms, about 10 seconds
     * in all, stopping as soon as a callback has set the value.
     */
    private static void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer within 10 s", result.get());
    }
}
