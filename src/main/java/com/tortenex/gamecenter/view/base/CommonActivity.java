/*
 * Base Activity that fixes the creation order for subclasses and owns a shared loading dialog.
 * onCreate is final and runs initDialogs, the superclass onCreate, initContentView and then
 * initData, in that order. The loading dialog is built on first use and shown only while the
 * inherited active flag is true. onDestroy cancels the dialog and drops it.
 */
package com.tortenex.gamecenter.view.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

/**
 * 抽象Activity类
 *
 */
public abstract class CommonActivity extends BaseDownloadActivity {
   
   //loading dialog
   private Dialog loadingDialog;
   
   //common public fields
   public Bundle savedInstanceState;   
   
   @Override
   protected final void onCreate(Bundle savedInstanceState) {
      // Stored before anything else so that the init hooks can read it.
      this.savedInstanceState=savedInstanceState;

      initDialogs();
      super.onCreate(savedInstanceState);
      initContentView();
      initData();
   }
   
   
   protected final void showLoading() {
      showLoadingDialog(true);
   }
   
   protected final void showLoadingDialog(boolean cancelable) {
      // The cancelable argument takes effect only when the dialog is first built; later calls keep
      // that first setting.
      if (loadingDialog == null) {
         loadingDialog = new Dialog(this, R.style.LoadingDialogStyle);
         loadingDialog.setContentView(R.layout.layout_loading);
         loadingDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
         loadingDialog.setCancelable(cancelable);
      }
      if (active) {
         loadingDialog.show();
      }
   }
   
   protected final void hideLoading() {
      if (loadingDialog != null && loadingDialog.isShowing()) {
         loadingDialog.cancel();
      }
   }
   
   @Override
   protected void onDestroy() {
      if (loadingDialog != null) {
         if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
         }
         loadingDialog = null;
      }
      super.onDestroy();
   }
   
   protected abstract void initDialogs();
   
   protected abstract void initContentView();
   
   protected abstract void initData();
}
