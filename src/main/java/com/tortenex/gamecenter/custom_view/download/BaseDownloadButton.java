/*
 * A button for one game that mirrors its download state and acts on that state when clicked.
 * refresh reads the status, percentage and speed from the DownloadManager singleton into the
 * GameBean. It then lets the subclass map these to currentState and the button's look, and
 * notifies the optional DownloadListener2. While the view is attached it is subscribed on
 * EventBus, and any posted DownloadItem with the same game id triggers refresh on the main thread.
 * onClick branches on currentState to pause, install, launch or queue the download.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.download.DownloadListener2;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏下载按钮：跟随下载进度刷新，点击时按状态 下载 / 暂停 / 继续 / 安装 / 打开。
 * currentState: 0 未下载, 1 连接中, 2 下载中, 3 已暂停, 4 下载失败, 5 下载完成, 6 已安装
 */
public abstract class BaseDownloadButton extends TextView implements View.OnClickListener {
    /**
     * The game this button shows; null until setGameBean is called, and refresh and onClick do
     * nothing while it is null.
     */
    protected GameBean currentDownload;
    /**
     * Set by refreshState; the codes are listed in the class comment.
     */
    protected int currentState;
    private DownloadListener2 downloadListener;

    public BaseDownloadButton(Context context) {
        this(context, null);
    }

    public BaseDownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    /** 按 currentDownload 的状态设置 currentState 与外观 */
    protected abstract void refreshState();

    public void setDownloadListener(DownloadListener2 downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setGameBean(GameBean gameBean) {
        currentDownload = gameBean;
        refresh();
    }

    public void refresh() {
        if (currentDownload == null) return;
        DownloadManager manager = DownloadManager.getInstance(getContext());
        DownloadItem item = manager.getItem(currentDownload.getGame_id());
        // State, progress and speed are copied onto the bean before refreshState runs, so the
        // subclass reads them from currentDownload.
        currentDownload.setState(manager.getDownloadStatus(currentDownload.getGame_id(), currentDownload.getGame_pkg()));
        currentDownload.setProgress(item.getPercentage());
        currentDownload.setSpeed(item.getmSpeed());
        refreshState();
        // The listener receives the new state and the updated bean only after the subclass has set
        // them.
        if (downloadListener != null) {
            downloadListener.onStatusChanged(currentState);
            downloadListener.onGameUpdated(currentDownload);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check prevents a second register when the view is attached again, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops events for a view that is off screen and releases the
        // bus's reference to it.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadChanged(DownloadItem item) {
        // Events for other games are ignored, and TextUtils.equals also treats two null ids as a
        // match.
        if (currentDownload != null && TextUtils.equals(item.getGameid(), currentDownload.getGame_id())) refresh();
    }

    @Override
    public void onClick(View v) {
        // A click does nothing without a game or a download URL.
        if (currentDownload == null || TextUtils.isEmpty(currentDownload.getDownload_url())) return;
        DownloadManager manager = DownloadManager.getInstance(getContext());
        DownloadItem item = manager.getItem(currentDownload.getGame_id());
        switch (currentState) {
            // Connecting or downloading: the click pauses the item.
            case 1:
            case 2:
                manager.pause(item);
                break;
            case 5:
                // Finished: installs the file at filePath + fileName, which for items queued here
                // is gameDir followed by the game id and ".apk".
                manager.installApk(item.getFilePath() + item.getFileName());
                break;
            case 6:
                manager.launchApp(currentDownload.getGame_pkg());
                break;
            default:
                // Covers states 0, 3 and 4 and any other value. A paused item keeps its stored
                // fields so it resumes; any other item is filled from the bean before being
                // queued.
                if (item.getDownloadState() != DownloadItem.DOWNLOAD_PAUSE) {
                    item.setGameid(currentDownload.getGame_id());
                    item.setGamename(currentDownload.getGame_name());
                    item.setAppid(currentDownload.getApp_id());
                    item.setPkgname(currentDownload.getGame_pkg());
                    item.setDownloadUrl(currentDownload.getDownload_url());
                    item.setPicurl(currentDownload.getIcon());
                    item.setFileSize(currentDownload.getSize());
                    item.setCategory(currentDownload.getCategory());
                    item.setGameintro(currentDownload.getGame_intro());
                    item.setFilePath(manager.gameDir);
                    item.setFileName(currentDownload.getGame_id() + ".apk");
                    item.setPageName(currentDownload.getPageName());
                    item.setPageAreaName(currentDownload.getPageAreaName());
                    item.setPagePosition(currentDownload.getPagePosition());
                    // DownloadManager 只重新开始已结束的条目
                    item.setDownloadState(DownloadItem.DOWNLOAD_SUCCESS);
                }
                // Inside a BaseDownloadActivity the activity handles the request; elsewhere the
                // item goes straight to the manager.
                if (getContext() instanceof BaseDownloadActivity)
                    ((BaseDownloadActivity) getContext()).requestDownload(item);
                else
                    manager.addItem(item);
                break;
        }
    }
}
