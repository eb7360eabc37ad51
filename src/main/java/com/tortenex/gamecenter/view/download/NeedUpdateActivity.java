/*
 * Lists the games that have updates, taken from App.getNeedUpdateGames. A button tap on a row
 * becomes a download, an install or a repeated request, depending on that game's update state.
 * Rows are addressed by index into that list, both for taps and when a download event finds the
 * matching game id. EventBus registration in initData is undone in onDestroy, and an
 * UpdateGamesChangeEvent reloads the whole list into the adapter.
 */
package com.tortenex.gamecenter.view.download;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.NeedUpdateGamesBean;
import com.tortenex.gamecenter.bean.event.UpdateGamesChangeEvent;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.download.adapter.NeedUpdateAdapter;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NeedUpdateActivity extends CommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.rv_need_update)
    RecyclerView rvNeedUpdate;
    private NeedUpdateAdapter adapter;
    private DownloadManager downloadManager;

    public static Intent newIntent(Context context) {
        return new Intent(context, NeedUpdateActivity.class);
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
    }

    @Override
    protected void initData() {
        // Binding comes first because rvNeedUpdate is used a few steps later in this method.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        downloadManager = DownloadManager.getInstance(this);
        adapter = new NeedUpdateAdapter(this, this);
        rvNeedUpdate.setLayoutManager(new LinearLayoutManager(this));
        rvNeedUpdate.setAdapter(adapter);
        // The adapter is filled from App.getNeedUpdateGames, the same source the click and event
        // handlers index by row position.
        adapter.setData(App.getNeedUpdateGames());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_need_update;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_button:
                // The button's tag holds its row position in the need-update list.
                int position = (int) v.getTag();
                handleUpdateAction(position);
                break;
        }
    }

    private void handleUpdateAction(int position) {
        final NeedUpdateGamesBean.UpdateGamesBean updateGamesBean = App.getNeedUpdateGames().get(position);
        // The matching DownloadItem is fetched from the manager by game id, then filled in or used
        // as it is, according to the update state.
        DownloadItem item = downloadManager.getItem(updateGamesBean.getGame_id());
        switch (updateGamesBean.getState()) {
            case 3840:
            case 3841:
            case 3844:
            case 3850:
                // For these four states the item's fields are copied from the update entry, the
                // file name becomes the game id plus .apk in downloadManager.gameDir, and the
                // state is set to 61441 before requestDownload.
                item.setPageName(updateGamesBean.getPageName());
                item.setPageAreaName(updateGamesBean.getPageAreaName());
                item.setPagePosition(updateGamesBean.getPagePosition());
                item.setAppid(updateGamesBean.getApp_id());
                item.setDownloadUrl(updateGamesBean.getDownload_url());
                item.setGameid(updateGamesBean.getGame_id());
                item.setFilePath(downloadManager.gameDir);
                item.setFileName(updateGamesBean.getGame_id() + ".apk");
                item.setPicurl(updateGamesBean.getIcon());
                item.setFileSize(updateGamesBean.getSize());
                item.setPkgname(updateGamesBean.getGame_pkg());
                item.setGamename(updateGamesBean.getGame_name());
                item.setCategory(updateGamesBean.getCategory());
                item.setGameintro(updateGamesBean.getGame_intro());
                item.setDownloadState(61441);
                requestDownload(item);
                break;
            case 3842:
                // The path is plain concatenation, so getFilePath must already end with a
                // separator.
                downloadManager.installApk(item.getFilePath() + item.getFileName());
                break;
            case 3845:
                // Requests the item again as it is, without refilling its fields.
                requestDownload(item);
                break;
        }
    }

    private void refreshGameItem(DownloadItem item) {
        // Linear search for the first entry with the item's game id; if none matches, nothing is
        // redrawn.
        for (int i = 0; i < App.getNeedUpdateGames().size(); i++) {
            NeedUpdateGamesBean.UpdateGamesBean updateGamesBean = App.getNeedUpdateGames().get(i);
            if (TextUtils.equals(item.getGameid(), updateGamesBean.getGame_id())) {
                if (adapter != null) {
                    adapter.refreshItem(i);
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadChange(DownloadItem item) {
        // Only these four states redraw the game's row; others are ignored.
        switch (item.getDownloadState()) {
            case 61441:
            case 61442:
            case 61445:
            case 61449:
                refreshGameItem(item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGameChange(UpdateGamesChangeEvent event) {
        adapter.setData(App.getNeedUpdateGames());
    }

}
