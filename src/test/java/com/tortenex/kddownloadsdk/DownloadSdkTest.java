/*
 * Runs the real DownloadSdk against a local ApiServer and checks the states it posts on the
 * default EventBus, plus the file left on disk. download() makes a DownloadItem whose game id is
 * the server path, starts it, and blocks on a latch that onDownloadEvent releases at the first
 * terminal state for that id. Events for other items are ignored, and repeated DOWNLOADING
 * progress events are left out of the recorded sequence, so the tests can compare exact state
 * lists. LitePalApplication is the test application because the SDK keeps its items through
 * LitePal.
 */
package com.tortenex.kddownloadsdk;

import com.tortenex.gamecenter.R;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** DownloadSdk fetches a file from the API stand-in to disk, posting each state; a missing file ends in FAILURE. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class DownloadSdkTest {
    /**
     * 16 characters repeated 4096 times gives 65,536 ASCII characters, so the byte count on disk
     * equals CONTENT.length().
     */
    private static final String CONTENT = "0123456789abcdef".repeat(4096);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Own instance rather than Screens.server(), serving only the file added in setUp; the
     * missing-file test relies on nothing else being served.
     */
    private final ApiServer server = new ApiServer();
    /**
     * Terminal and phase states in arrival order; adds are synchronized because the subscriber may
     * run on whichever thread posts the event.
     */
    private final List<Integer> states = new ArrayList<>();
    /**
     * Released once, at the first success, failure or link-failure event; reading states after
     * await sees every add made before countDown.
     */
    private final CountDownLatch finished = new CountDownLatch(1);
    private DownloadItem item;

    @Before
    public void setUp() throws Exception {
        server.put("download/game.apk", CONTENT).start(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onDownloadEvent(DownloadItem event) {
        // item is null until download() runs, and the game id check drops events for any other
        // download.
        if (item == null || !item.getGameid().equals(event.getGameid())) return;
        int state = event.getDownloadState();
        // DOWNLOADING is skipped because it repeats with each progress step, which would make the
        // expected sequence depend on transfer timing.
        if (state != DownloadItem.DOWNLOADING) synchronized (states) {
            states.add(state);
        }
        if (state == DownloadItem.DOWNLOAD_SUCCESS || state == DownloadItem.DOWNLOAD_FAILURE
                || state == DownloadItem.DOWNLOAD_LINK_FAIL) finished.countDown();
    }

    private File download(String path) throws Exception {
        item = new DownloadItem();
        item.setGameid(path);
        item.setDownloadUrl(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + path);
        // The trailing slash matters because the final path is built by concatenating file path
        // and file name, as on the return line.
        item.setFilePath(folder.getRoot().getAbsolutePath() + "/");
        item.setFileName("game.apk");
        DownloadSdk.getInstance().start(item);
        // Fails with this message if no terminal state arrives within 20 seconds.
        assertTrue("download did not finish", finished.await(20, TimeUnit.SECONDS));
        return new File(item.getFilePath() + item.getFileName());
    }

    @Test
    public void downloadsFileToDisk() throws Exception {
        File file = download("download/game.apk");
        assertEquals(Arrays.asList(DownloadItem.DOWNLOAD_WAIT, DownloadItem.DOWNLOAD_LINK, DownloadItem.DOWNLOAD_START,
                DownloadItem.DOWNLOAD_SUCCESS), states);
        assertEquals(CONTENT, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // A finished download reports 1000 here, not 100.
        assertEquals(1000, item.getPercentage().intValue());
        assertEquals(CONTENT.length(), item.getProgressCount().longValue());
        // The finished item stays in the SDK's item list after success.
        assertTrue(DownloadSdk.getInstance().getItems().contains(item));
    }

    @Test
    public void missingFileEndsFailed() throws Exception {
        File file = download("download/missing.apk");
        // A missing file goes from LINK straight to FAILURE, with no START, and leaves no file
        // behind.
        assertEquals(Arrays.asList(DownloadItem.DOWNLOAD_WAIT, DownloadItem.DOWNLOAD_LINK, DownloadItem.DOWNLOAD_FAILURE), states);
        assertFalse(file.exists());
    }
}
