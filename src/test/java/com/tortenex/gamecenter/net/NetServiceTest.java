/*
 * Starts an ApiServer around each test and makes one NetService call. It pumps the main looper
 * until the callback fills an AtomicReference. It then checks the parsed bean, the code passed to
 * onSuccess and the path the server logged first.
 */
package com.tortenex.gamecenter.net;

import android.app.Application;
import android.os.Looper;

import com.tortenex.gamecenter.bean.DownloadStateBean;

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

/** A NetService call goes to the API stand-in and its ResponseCallBack gets the bean parsed from the data file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetServiceTest {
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
    public void checkDownloadOpenReceivesTheParsedBean() throws Exception {
        final AtomicReference<DownloadStateBean> bean = new AtomicReference<>();
        final AtomicReference<Integer> page = new AtomicReference<>();
        // onError throws, so an error answer fails the test with its code and message instead of
        // leaving await to time out.
        NetService.getInstance(RuntimeEnvironment.getApplication()).checkDownloadOpen(new ResponseCallBack<DownloadStateBean>() {
            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public void onSuccess(int code, DownloadStateBean result) {
                page.set(code);
                bean.set(result);
            }

            @Override
            public void onError(int code, String msg, Throwable throwable) {
                throw new AssertionError(code + " " + msg, throwable);
            }
        });
        await(bean);
        assertTrue(bean.get().isApp_state());
        assertEquals(-1, (int) page.get());
        assertEquals("smallApp/smallAppOpenClose", server.requests().get(0).path);
    }

    /**
     * Idles the main looper, where the callback is delivered, up to 1000 times with a 10 ms sleep
     * each, and stops as soon as the reference is set. After roughly 10 s plus the idling time it
     * asserts that an answer arrived.
     */
    static void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer within 10 s", result.get());
    }
}
