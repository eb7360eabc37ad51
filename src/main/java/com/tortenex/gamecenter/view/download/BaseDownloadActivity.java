/*
 * Gates each download request on network status. Without a connection it shows the error dialog.
 * On network type 1 it starts or resumes at once. On any other type it stores the item in
 * currentItem and asks for confirmation first. Both dialogs are built in onCreate, so the request
 * methods work only after it has run, and they are dismissed again in onDestroy.
 */
package com.tortenex.gamecenter.view.download;

import android.content.DialogInterface;
import android.os.Bundle;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.CustomDialog;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.util.NetworkUtil;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseDownloadActivity extends SupportActivity {

    private CustomDialog networkErrorDialog,downloadWarningDialog;
    /**
     * Raised in onCreate and lowered only after super.onDestroy returns; public so other code can
     * check whether this activity is still alive.
     */
    public boolean active = true;
    /**
     * Item waiting for the user's answer on the warning dialog; each new request that needs
     * confirmation overwrites it, so only the latest one is acted on.
     */
    private DownloadItem currentItem;
    private void initDialogs() {
        networkErrorDialog = new CustomDialog(this);
        networkErrorDialog.setMessage(R.string.neterror_warning);
        networkErrorDialog.setConfirmText(R.string.ok);
        networkErrorDialog.setSingleButton();
        networkErrorDialog.setOnButtonClickListener(dialogClickListener);

        downloadWarningDialog = new CustomDialog(this);
        downloadWarningDialog.setMessage(R.string.download_warning);
        downloadWarningDialog.setConfirmText(R.string.yes);
        downloadWarningDialog.setCancelText(R.string.no);
        downloadWarningDialog.setOnButtonClickListener(dialogClickListener);
    }
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only BUTTON_NEGATIVE from the warning dialog starts work; the network error dialog
            // shares this listener, but none of its clicks do anything here.
            switch (which){
                case DialogInterface.BUTTON_NEGATIVE:
                    if(dialog == downloadWarningDialog){
                        if (currentItem.getDownloadState() == 61444){
                            resumeDownload(currentItem);
                        }else
                        startDownload(currentItem);
                    }
                    break;
            }
        }
    };
    /**
     * Every download in this class, including the deferred dialog path, funnels through
     * startDownload or resumeDownload, so subclasses can override them to hook each request.
     */
    protected void startDownload(DownloadItem item){
        DownloadManager.getInstance(this).addItem(item);
    }
    protected void resumeDownload(DownloadItem item){
        DownloadManager.getInstance(this).pause(item);
    }

    /**
     * 执行下载条目
     * @param item   要执行的item
     */
    public void requestDownload(DownloadItem item) {
        // A null item is ignored without showing any dialog.
        if(item != null){
            if(!NetworkUtil.isNetworkConnected(this)){
                networkErrorDialog.show();
            }else if (1 == NetworkUtil.getNetworkType(this)) {
                if (item.getDownloadState() == 61444){
                    resumeDownload(item);
                }else
                startDownload(item);
            }else {
                this.currentItem = item;
                downloadWarningDialog.show();
            }
        }
    }

    /**
     * 执行下载条目，不区分暂停状态，直接开始下载
     * @param item   要执行的item
     */
    protected void requestDownloadAllowed(DownloadItem item){
        if(item != null){
            if(!NetworkUtil.isNetworkConnected(this)){
                networkErrorDialog.show();
            }else if (1 == NetworkUtil.getNetworkType(this)) {
                startDownload(item);
            }else {
                this.currentItem = item;
                downloadWarningDialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
        initDialogs();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so no dialog window outlives the activity.
        if (downloadWarningDialog.isShowing()){
            downloadWarningDialog.dismiss();
        }
        if (networkErrorDialog.isShowing()){
            networkErrorDialog.dismiss();
        }
        super.onDestroy();
        active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
