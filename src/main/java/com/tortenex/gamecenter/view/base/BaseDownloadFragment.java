/*
 * Deprecated base for fragments that confirm downloads through two CustomDialogs, a single-button
 * network error notice and a yes/no download prompt. Both dialogs are built in onCreate and share
 * one click listener. That listener turns a click on the download prompt into a call to the
 * abstract startDownload or continueDownload, which subclasses implement. onDestroy dismisses any
 * dialog still showing before the superclass runs.
 */
package com.tortenex.gamecenter.view.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.CustomDialog;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

@Deprecated
public abstract class BaseDownloadFragment extends BaseTitleFragment {
   
   private DownloadItem downloadItem;
   private TextView statusView;
   
   private CustomDialog errorDialog;
   private CustomDialog downloadDialog;
   
   private DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
         // Only a negative-button click goes on; any other button returns at once.
         if (i != DialogInterface.BUTTON_NEGATIVE) {
            return;
         }
         // A click on errorDialog matches no branch, so it takes no action here.
         if (dialogInterface == downloadDialog) {
            // With no status view a fresh download starts. Otherwise, text equal to the download
            // string starts one, and any other text continues an existing one.
            if (statusView == null) {
               startDownload(downloadItem, null);
            } else if (getString(R.string.download).equals(statusView.getText().toString())) {
               startDownload(downloadItem, statusView);
            } else {
               continueDownload(downloadItem, statusView);
            }
         }
      }
   };
   
   private void initDialogs() {
      errorDialog = new CustomDialog(mActivity);
      errorDialog.setMessage(R.string.neterror_warning);
      errorDialog.setConfirmText(R.string.ok);
      errorDialog.setSingleButton();
      errorDialog.setOnButtonClickListener(dialogListener);
      
      downloadDialog = new CustomDialog(mActivity);
      downloadDialog.setMessage(R.string.download_warning);
      downloadDialog.setConfirmText(R.string.yes);
      downloadDialog.setCancelText(R.string.no);
      downloadDialog.setOnButtonClickListener(dialogListener);
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      initDialogs();
   }
   
   protected abstract void startDownload(DownloadItem item, TextView statusView);
   
   protected abstract void continueDownload(DownloadItem item, TextView statusView);
   
   @Override
   public void onDestroy() {
      // Both dialogs are built in onCreate, so this relies on onCreate having run.
      if (downloadDialog.isShowing()) {
         downloadDialog.dismiss();
      }
      if (errorDialog.isShowing()) {
         errorDialog.dismiss();
      }
      super.onDestroy();
   }
}
