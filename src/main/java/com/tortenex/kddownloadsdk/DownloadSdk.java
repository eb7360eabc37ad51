/*
 * Downloads files on a pool of three threads and reports each state change by posting a copy of
 * the DownloadItem. start puts the item in the active map with a fresh token object and queues
 * download. pause, cancel and remove take that entry out and cancel the HTTP call. The worker
 * checks its token before each state post and each buffer it writes, so a stopped run ends quietly
 * even if the same item has already been started again. The item list and the saved rows leave out
 * the update package, which is recognised by its gameid.
 */
package com.tortenex.kddownloadsdk;

import com.tortenex.kddownloadsdk.beans.DownloadItem;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载引擎：用 OkHttp 把 downloadUrl 下载到 filePath + fileName（暂停后按已下载长度续传），
 * 每次状态或进度变化都把 DownloadItem 经 EventBus 发出，条目（除更新包外）存在 LitePal 里。
 * 状态：WAIT → LINK（连接中）→ START → DOWNLOADING… → SUCCESS；连不上为 LINK_FAIL，服务端出错或中断为 FAILURE；
 * 另有 PAUSE、CANCEL。percentage 以千分计。
 */
public class DownloadSdk {
    /**
     * Minimum milliseconds between DOWNLOADING posts and speed updates; progress fields change on
     * every buffer but are published at most this often.
     */
    private static final long PROGRESS_INTERVAL = 500;
    private static DownloadSdk instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * At most three transfers run at once; later starts wait in the pool queue, already posted as
     * WAIT.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /** 进行中的条目，值为本次下载的标记；暂停 / 取消时移除 */
    private final Map<DownloadItem, Object> active = new ConcurrentHashMap<>();
    /**
     * Current HTTP call per item, so stop can cancel a connect or read that is blocked.
     */
    private final Map<DownloadItem, Call> calls = new ConcurrentHashMap<>();
    /**
     * Loaded lazily by getItems; a Vector, so single calls from worker and UI threads are
     * synchronized.
     */
    private List<DownloadItem> items;

    public static synchronized DownloadSdk getInstance() {
        if (instance == null) instance = new DownloadSdk();
        return instance;
    }

    public void enableDebug() {
        DownloadConfig.debug = true;
    }

    /** 订阅者以 @Subscribe 方法接收 DownloadItem */
    public void register(Object subscriber) {
        // Skips registration when the subscriber is already registered, since EventBus rejects a
        // second registration.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public synchronized List<DownloadItem> getItems() {
        if (items == null) {
            items = new Vector<>(DataSupport.where("gameid != ?", DownloadItem.UPADATE_ID).find(DownloadItem.class));
            for (DownloadItem item : items) {
                int state = item.getDownloadState();
                // Items left mid-transfer by an earlier run have no worker, so they are shown as
                // paused; the change stays in memory and is not saved here.
                if (state != DownloadItem.DOWNLOAD_SUCCESS && state != DownloadItem.DOWNLOAD_FAILURE
                        && state != DownloadItem.DOWNLOAD_CANCEL && state != DownloadItem.DOWNLOAD_LINK_FAIL)
                    item.setDownloadState(DownloadItem.DOWNLOAD_PAUSE);
            }
        }
        return items;
    }

    public void start(final DownloadItem item) {
        // A second start while the same item is running is ignored; matching uses the item's
        // equals and hashCode.
        if (active.containsKey(item)) return;
        // getItems runs before add because of the short-circuit, so items is loaded by then.
        if (!isUpdate(item) && !getItems().contains(item)) items.add(item);
        // Restarting a finished item deletes the old file, so the download starts from byte 0
        // instead of resuming past the end.
        if (item.getDownloadState() == DownloadItem.DOWNLOAD_SUCCESS) file(item).delete();
        item.setIsCancel(false);
        // A new token for each start lets a worker tell its run apart from an earlier run of the
        // same item that has not exited yet.
        final Object token = new Object();
        active.put(item, token);
        // WAIT is posted at once on the caller's thread, before the pool picks up the task.
        post(item, DownloadItem.DOWNLOAD_WAIT);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(item, token);
            }
        });
    }

    /** 进行中则暂停，否则（已暂停、失败）继续 */
    public void pause(DownloadItem item) {
        // stop returns true only when a run was live; otherwise the item starts again and resumes
        // from the current file length.
        if (stop(item)) post(item, DownloadItem.DOWNLOAD_PAUSE);
        else start(item);
    }

    public void cancel(DownloadItem item) {
        stop(item);
        item.setIsCancel(true);
        file(item).delete();
        item.setCurrentProgress(0L);
        item.setPercentage(0);
        post(item, DownloadItem.DOWNLOAD_CANCEL);
    }

    public void remove(DownloadItem item, boolean deleteFile) {
        stop(item);
        getItems().remove(item);
        item.delete();
        if (deleteFile) file(item).delete();
    }

    private boolean stop(DownloadItem item) {
        // Cancelling the call makes a blocked execute or read throw; the worker then finds its
        // token gone and posts nothing.
        boolean running = active.remove(item) != null;
        Call call = calls.remove(item);
        if (call != null) call.cancel();
        return running;
    }

    private void download(DownloadItem item, Object token) {
        File file = file(item);
        // The bytes already on disk set the resume offset; a missing file gives 0.
        long done = file.length();
        Response response = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // Always requests from the current length, for example bytes=1048576- after 1 MiB, or
            // bytes=0- for a new file.
            Call call = client.newCall(new Request.Builder().url(item.getDownloadUrl())
                    .header("Range", "bytes=" + done + "-").build());
            // Stored before LINK is posted, so a stop during the connect can cancel it.
            calls.put(item, call);
            // Ends here if the item was paused or cancelled before this thread picked it up.
            if (!step(item, token, DownloadItem.DOWNLOAD_LINK)) return;
            try {
                response = call.execute();
            } catch (IOException e) {
                DownloadLogger.logError("connect failed: " + e);
                finish(item, token, DownloadItem.DOWNLOAD_LINK_FAIL);
                return;
            }
            // Any non-2xx reply, including 416 when the range starts at or past the end, is a
            // FAILURE rather than a LINK_FAIL.
            if (!response.isSuccessful()) {
                DownloadLogger.logError("HTTP " + response.code() + " for " + item.getDownloadUrl());
                finish(item, token, DownloadItem.DOWNLOAD_FAILURE);
                return;
            }
            // Any status other than 206 means the server ignored Range and is sending the whole
            // file, so counting restarts at 0 and the file is overwritten below.
            if (response.code() != 206) done = 0;
            if (!step(item, token, DownloadItem.DOWNLOAD_START)) return;
            ResponseBody body = response.body();
            // Total is the resume offset plus the remaining length; for example, 400 done plus 600
            // remaining gives 1000. An unknown length gives -1.
            long total = body.contentLength() < 0 ? -1 : done + body.contentLength();
            item.setProgressCount(total);
            // If the folder cannot be created, opening the stream throws and the run ends as
            // FAILURE.
            file.getParentFile().mkdirs();
            in = body.byteStream();
            // Appends only when resuming after a 206; otherwise the file is truncated.
            out = new FileOutputStream(file, done > 0);
            byte[] buffer = new byte[8192];
            long lastTime = System.currentTimeMillis(), lastDone = done;
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (active.get(item) != token) return;
                out.write(buffer, 0, n);
                done += n;
                item.setCurrentProgress(done);
                // Counted per mille; for example, 250 of 1000 bytes gives 250. With an unknown
                // total it stays 0.
                item.setPercentage(total > 0 ? (int) (done * 1000 / total) : 0);
                long now = System.currentTimeMillis();
                if (now - lastTime >= PROGRESS_INTERVAL) {
                    // Speed in KB/s over the last interval; for example, 512000 bytes in 500 ms
                    // gives 512000*1000/1024/500 = 1000.
                    item.setmSpeed((int) ((done - lastDone) * 1000 / 1024 / (now - lastTime)));
                    lastTime = now;
                    lastDone = done;
                    if (!step(item, token, DownloadItem.DOWNLOADING)) return;
                }
            }
            // Closed before SUCCESS is posted, so the file is complete when subscribers react; the
            // later close in finally has no further effect.
            out.close();
            // Replaces the reported total, which may have been -1, with the real byte count.
            item.setProgressCount(done);
            item.setPercentage(1000);
            item.setmSpeed(0);
            item.setFinishDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
            finish(item, token, DownloadItem.DOWNLOAD_SUCCESS);
        } catch (IOException e) {
            DownloadLogger.logError("download failed: " + e);
            finish(item, token, DownloadItem.DOWNLOAD_FAILURE);
        } finally {
            CloseUtils.closeQuietly(in);
            CloseUtils.closeQuietly(out);
            if (response != null) CloseUtils.closeQuietly(response.body());
            // Clears the map entries on every exit path, but only for this run's token, so a newer
            // start of the same item keeps its entries.
            if (active.remove(item, token)) calls.remove(item);
        }
    }

    /** 本次下载仍有效时发出状态，否则（已暂停 / 取消）返回 false */
    private boolean step(DownloadItem item, Object token, int state) {
        // Compares by identity with this run's token; a missing entry gives null, which never
        // matches.
        if (active.get(item) != token) return false;
        post(item, state);
        return true;
    }

    /** 本次下载仍有效时结束它并发出最终状态 */
    private void finish(DownloadItem item, Object token, int state) {
        // The two-argument remove succeeds only while this token is current, so each run posts at
        // most one final state.
        if (active.remove(item, token)) {
            calls.remove(item);
            post(item, state);
        }
    }

    private void post(DownloadItem item, int state) {
        item.setDownloadState(state);
        // Update-package items are never indexed or saved. Other items are saved on every state
        // except DOWNLOADING, which keeps database writes out of the frequent progress posts.
        if (!isUpdate(item)) {
            item.setPosition(getItems().indexOf(item));
            if (state != DownloadItem.DOWNLOADING) item.save();
        }
        DownloadLogger.logDebug(item.getGameid() + " state " + Integer.toHexString(state) + " " + item.getPercentage());
        // 订阅者在主线程稍后读取事件，发出的是此刻状态的副本
        EventBus.getDefault().post(item.clone());
    }

    private static boolean isUpdate(DownloadItem item) {
        return DownloadItem.UPADATE_ID.equals(item.getGameid());
    }

    private static File file(DownloadItem item) {
        // Plain concatenation, so filePath must end with a path separator.
        return new File(item.getFilePath() + item.getFileName());
    }
}
