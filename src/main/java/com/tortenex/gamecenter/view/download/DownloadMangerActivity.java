/*
 * Shows the download list in a RecyclerView and lets the user open, select and delete entries.
 * DownloadManager owns the item list. The adapter holds the selection set, which the click and
 * check handlers here edit directly, and the header labels and delete-text color mirror that set.
 * Bulk deletion goes through the confirmation dialog and runs deleteTask, which ends by posting a
 * DELETE_COMPLETE string event that resets the edit UI. EventBus subscribers refresh rows on
 * download state changes and show or hide the update banner.
 */
package com.tortenex.gamecenter.view.download;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.UpdateGamesChangeEvent;
import com.tortenex.gamecenter.custom_view.CustomDialog;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.adapter.DowloadListAdapter;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is the click and checkbox listener for both its own views and the adapter rows, so
 * onClick also handles row ids such as card_view and delete_btn.
 */
public class DownloadMangerActivity extends BaseDownloadActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_edit)
    TextView btnEdit;
    @Bind(R.id.rv_download_list)
    RecyclerView rvDownloadList;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.all_select)
    TextView allSelect;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.tv_update_count)
    TextView tvUpdateCount;
    @Bind(R.id.ll_update)
    LinearLayout llUpdate;
    private LinearLayoutManager layoutManager;
    private DownloadManager downloadManager;
    private DowloadListAdapter listAdapter;
    private CustomDialog clearDialog;
    /**
     * True from the moment deletion is confirmed until DELETE_COMPLETE is handled; while it is
     * set, onEventMainThread drops download item events, so no row refresh runs during removal.
     */
    private boolean deleting = false;
    /**
     * Removal reads the adapter's selection, so it has to run before clearSelection. Resetting the
     * visible edit controls is left to onEvent, which receives the posted string.
     */
    private Runnable deleteTask = new Runnable() {
        @Override
        public void run() {
            downloadManager.removeItems(listAdapter.getSelectedItems());
            listAdapter.setEditMode(false);
            listAdapter.clearSelection();
            EventBus.getDefault().post("DELETE_COMPLETE");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadmanger);
        ButterKnife.bind(this);
        downloadManager = DownloadManager.getInstance(this);
        // Paired with unregister in onDestroy.
        downloadManager.register(this);
        initViews();
        // The dialog is built after the views, and onDestroy relies on clearDialog being non-null.
        initClearDialog();
    }

    private void initViews() {
        rvDownloadList.setItemAnimator(null);
        btnBack.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        allSelect.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        llUpdate.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDownloadList.setLayoutManager(layoutManager);
        // The adapter gets this activity as both click and check listener, so row taps arrive in
        // onClick and onCheckedChanged below, with the row position kept in the view tag.
        listAdapter = new DowloadListAdapter(this, downloadManager.getItems(), this, this);
        rvDownloadList.setAdapter(listAdapter);
        updateTitle();
        updateUpdateBanner();
    }

    private void updateTitle() {
        // With 4 items the title is the download_title format with 4 substituted; with none, a
        // fixed title is shown instead.
        int count = downloadManager.getItems().size();
        if (count == 0) {
            tvTitle.setText("下载管理");
        } else {
            String template = getResources().getString(R.string.download_title);
            tvTitle.setText(String.format(template, count));
            tvTitle.setText(String.format(template, count));
        }
    }

    private void updateUpdateBanner() {
        // The count comes from the App-wide list of games needing updates; with 2 such games the
        // banner is visible and shows 2.
        if (App.getNeedUpdateGames().size() > 0) {
            llUpdate.setVisibility(View.VISIBLE);
            tvUpdateCount.setText(String.format("当前您有 %1$s 款游戏可更新，", App.getNeedUpdateGames().size()));
        } else {
            llUpdate.setVisibility(View.GONE);
        }
    }

    private DialogInterface.OnClickListener deleteConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // Only the negative button starts deletion, and only when it comes from
                // clearDialog; every other button does nothing here.
                case DialogInterface.BUTTON_NEGATIVE:
                    if (dialog == clearDialog) {
                        deleting = true;
                        runOnUiThread(deleteTask);
                    }
                    break;
            }
        }
    };

    private void initClearDialog() {
        clearDialog = new CustomDialog(this);
        clearDialog.setMessage(R.string.clear_warning);
        clearDialog.setOnButtonClickListener(deleteConfirmListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the rows each time the screen returns to the foreground.
        listAdapter.refresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        downloadManager.unregister(this);
        // A dialog still showing is dismissed before the activity goes away, so its window does
        // not outlive the activity.
        if (clearDialog.isShowing()) {
            clearDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag holds a row position that is used as an index into the manager's list, so
        // adapter rows and that list must be in the same order.
        int position = (int) buttonView.getTag();
        DownloadItem item = downloadManager.getItems().get(position);
        if (isChecked) {
            // The contains checks keep the selection free of duplicates and make repeated check or
            // uncheck calls for the same row harmless.
            if (!listAdapter.getSelectedItems().contains(item)) {
                listAdapter.getSelectedItems().add(item);
                tvDelete.setTextColor(Color.parseColor("#F24334"));
            }
        } else {
            if (listAdapter.getSelectedItems().contains(item)) {
                listAdapter.getSelectedItems().remove(item);
                if (listAdapter.getSelectedItems().size() == 0) {
                    tvDelete.setTextColor(Color.parseColor("#969696"));
                }
            }
        }
        // With 3 items and all 3 selected the label switches to cancel-all; unchecking one drops
        // the count to 2 and switches it back.
        if (listAdapter.getSelectedItems().size() == downloadManager.getItems().size()) {
            allSelect.setText("取消全选");
        } else {
            allSelect.setText("全选");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                // Edit toggling does nothing while the list is empty.
                if (downloadManager.getItems().size() > 0) {
                    // Edit mode is tracked by the button's own text: if it reads the edit string,
                    // enter edit mode; otherwise leave it and drop the selection.
                    if (getString(R.string.edit).equals(btnEdit.getText().toString())) {
                        btnEdit.setText(getString(R.string.cancel));
                        llDelete.setVisibility(View.VISIBLE);
                        listAdapter.setEditMode(true);
                        listAdapter.refresh();
                    } else {
                        btnEdit.setText(getString(R.string.edit));
                        llDelete.setVisibility(View.GONE);
                        tvDelete.setTextColor(Color.parseColor("#969696"));
                        listAdapter.clearSelection();
                        listAdapter.setEditMode(false);
                        listAdapter.refresh();
                    }
                }
                break;
            case R.id.card_view:
                if (llDelete.getVisibility() == View.VISIBLE) {
                    // In edit mode a tap flips the row checkbox, which in turn calls
                    // onCheckedChanged to update the selection.
                    CheckBox cb_item = (CheckBox) v.findViewById(R.id.cb_item);
                    cb_item.setChecked(!cb_item.isChecked());
                } else {
                    int position = (int) v.getTag();
                    startActivity(GameDetailActivity.createIntent(this, downloadManager.getItems().get(position).getGameid()));
                }
                break;
            case R.id.all_select:
                // Works as a toggle: if every item is already selected the selection is cleared;
                // otherwise it is replaced with all items.
                if (listAdapter.getSelectedItems().size() == downloadManager.getItems().size()) {
                    listAdapter.getSelectedItems().clear();
                    listAdapter.refresh();
                    allSelect.setText("全选");
                    tvDelete.setTextColor(Color.parseColor("#969696"));
                } else {
                    listAdapter.getSelectedItems().clear();
                    for (DownloadItem item : downloadManager.getItems()) {
                        listAdapter.getSelectedItems().add(item);
                    }
                    listAdapter.refresh();
                    allSelect.setText("取消全选");
                    tvDelete.setTextColor(Color.parseColor("#F24334"));
                }
                break;
            case R.id.tv_delete:
                // The confirmation dialog opens only when something is selected.
                if (listAdapter.getSelectedItems().size() != 0) {
                    clearDialog.show();
                }
                break;
            case R.id.delete_btn:
                // Single-row delete removes the item at once, without the dialog, and leaves the
                // selection set untouched.
                int position = (int) v.getTag();
                downloadManager.removeItem(downloadManager.getItems().get(position));
                listAdapter.refresh();
                updateTitle();
                break;
            case R.id.ll_update:
                startActivity(NeedUpdateActivity.newIntent(this));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGameChange(UpdateGamesChangeEvent event) {
        updateUpdateBanner();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "DELETE_COMPLETE":
                deleting = false;
                btnEdit.setText(R.string.edit);
                tvDelete.setTextColor(Color.parseColor("#969696"));
                llDelete.setVisibility(View.GONE);
                listAdapter.refresh();
                updateTitle();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadItem item) {
        // Skipped while a bulk delete is in progress.
        if (!deleting) {
            String gameid = item.getGameid();
            // Items whose game id is UPDATE are ignored here.
            if (!"UPDATE".equals(gameid)) {
                int position = item.getPosition();
                // Codes 61442 and 61441 show a toast and refresh the row, 61443 only refreshes it,
                // and 61444 and 61445 only show a toast; any other value is ignored.
                switch (item.getDownloadState()) {
                    case 61442:
                        ToastHelper.showToast(this, "下载失败");
                        listAdapter.refreshItem(position);
                        break;
                    case 61441:
                        ToastHelper.showToast(this, "下载成功");
                        listAdapter.refreshItem(position);
                        break;
                    case 61443:
                        listAdapter.refreshItem(position);
                        break;
                    case 61444:
                        ToastHelper.showToast(this, "暂停下载");
                        break;
                    case 61445:
                        ToastHelper.showToast(this, "取消下载");
                        break;
                }
            }
        }

    }

}
