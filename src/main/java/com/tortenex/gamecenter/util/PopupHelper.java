/*
 * Shows two short-lived banner popups over an activity. A coupon banner near the bottom has a
 * button that claims a coupon through NetService, and a download-finished banner near the top
 * leads to the download manager or an APK install. The popup windows, their last-shown times and
 * the activity names they belong to are static and shared app-wide. Each show method throttles
 * itself, builds its PopupWindow only when none exists, and queues a message on dismissHandler to
 * close it after 4 seconds. Dismissing clears the popup field, and dismissPopups closes the popups
 * opened from the activity passed in.
 */
package com.tortenex.gamecenter.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.download.DownloadMangerActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;

/**
 * 处理弹窗
 * 首充券弹窗和下载完成弹窗
 */

public class PopupHelper {

    //显示间隔，防止过于频繁
    private static long lastCouponShowTime = 0l, lastDownloadShowTime = 0l;

    // 弹窗对象
    private static PopupWindow couponPopup = null, downloadPopup = null, tipPopup = null;

    // 弹窗对应Activity全限定类名
    private static String couponActivityName, downloadActivityName, tipActivityName;

    // 弹窗自动隐藏，显示时间：4秒
    private static Handler dismissHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what selects the popup: 0 is the coupon banner, 1 the download banner and 2 the tip
            // popup. The coupon banner is closed here only while App.isInitialized() holds.
            switch (msg.what) {
                case 0:
                    if (couponPopup != null && App.isInitialized()) {
                        couponPopup.dismiss();
                    }
                    break;
                case 1:
                    if (downloadPopup != null) {
                        downloadPopup.dismiss();
                    }
                    break;
                case 2:
                    if (tipPopup != null) {
                        tipPopup.dismiss();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    /**
     * The activity name is recorded even when the call is throttled, so dismissPopups matches the
     * most recent caller. Calls within 5 s of the last shown banner are dropped: one at t=0 ms and
     * another at t=4,000 ms show once, and a call at t=5,000 ms shows again.
     */
    public static void showCouponToast(Activity a, String couponText, String couponId, String imgUrl) {
        if (a == null) return;

        couponActivityName = a.getPackageName() + "." + a.getLocalClassName();
        long t = System.currentTimeMillis();
        if (t - lastCouponShowTime >= 5000l) {
            lastCouponShowTime = t;
            // A new window is built only when none exists; otherwise the existing one, still tied
            // to the activity it was created for, is refilled and shown again.
            if (couponPopup == null) {
                couponPopup = new PopupWindow(a);
                couponPopup.setBackgroundDrawable(a.getResources().getDrawable(R.drawable.transparent));
                couponPopup.setContentView(LayoutInflater.from(a).inflate(R.layout.layout_pop_coupon_toast, null, false));
                couponPopup.setAnimationStyle(R.style.PopBottomAnimation);
                couponPopup.setWidth(a.getResources().getDisplayMetrics().widthPixels);
                couponPopup.setHeight(DensityUtil.dpToPx(App.getContext(), 70f));
                couponPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Clearing the field makes the next call build a fresh popup for its own
                        // activity.
                        couponPopup = null;
                    }
                });
            }

            ((TextView) couponPopup.getContentView().findViewById(R.id.tv_coupon)).setText(Html.fromHtml(couponText + ""));
            // Without a logged-in user the tap prompts login on the top activity and leaves the
            // banner up. Otherwise it requests the coupon with the user's uid and phone, dismisses
            // at once, and reports the result later as a toast.
            couponPopup.getContentView().findViewById(R.id.tv_get).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!App.isInitialized()) {
                                if (App.getTopActivity() != null) {
                                    new LoginHelper().promptLogin(App.getTopActivity());
                                }
                            } else {
                                NetService.getInstance(a).drawGrab(couponId, App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), new ResponseCallBack() {
                                    @Override
                                    public boolean isActive() {
                                        // The callback counts as active only while the originating
                                        // activity is a BaseDownloadActivity with active set; any
                                        // other activity type reports false.
                                        return (a instanceof BaseDownloadActivity) ? ((BaseDownloadActivity) a).active : false;
                                    }

                                    @Override
                                    public void onSuccess(int i, Object o) {
                                        ToastHelper.showToast(a, "首充券领取成功！");
                                    }

                                    @Override
                                    public void onError(int code, String message, Throwable e) {
                                        ToastHelper.showToast(a, message);
                                    }
                                });
                                couponPopup.dismiss();
                            }
                        }
                    }
            );
            // Tapping anywhere else on the banner only closes it.
            couponPopup.getContentView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            couponPopup.dismiss();
                        }
                    }
            );
            // The icon is loaded with Glide only for an active BaseDownloadActivity, rounded with
            // RoundedCornerTransformation's default 8 dp radius.
            if (a instanceof BaseDownloadActivity && ((BaseDownloadActivity) a).active) {
                com.bumptech.glide.Glide.with(a).load(imgUrl).asBitmap()
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornerTransformation(a)})
                        .into(((ImageView) couponPopup.getContentView().findViewById(R.id.iv_icon)));
            }
            // Anchored to the decor view at bottom centre and lifted 48 dp; the width matches the
            // screen and the height is 70 dp.
            couponPopup.showAtLocation(a.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dpToPx(App.getContext(), 48f));
            // Posts message 0 to close the coupon banner after 4 s. Each shown banner queues its
            // own message, and an earlier manual dismiss does not cancel it.
            dismissHandler.sendEmptyMessageDelayed(0, 4000l);
        }
    }

    /**
     * Same flow as showCouponToast, but with a 20 s throttle and a 30 dp banner anchored to the
     * top.
     */
    public static void showDownloadToast(final Activity a, String gameName, final String packageName) {
        if (a == null) return;
        downloadActivityName = a.getPackageName() + "." + a.getLocalClassName();
        long t = System.currentTimeMillis();
        if (t - lastDownloadShowTime >= 20000l) {
            lastDownloadShowTime = t;
            if (downloadPopup == null) {
                downloadPopup = new PopupWindow(a);
                downloadPopup.setBackgroundDrawable(a.getResources().getDrawable(R.drawable.transparent));
                downloadPopup.setContentView(LayoutInflater.from(a).inflate(R.layout.layout_pop_download_toast, null, false));
                downloadPopup.setAnimationStyle(R.style.PopTopAnimation);
                downloadPopup.setWidth(a.getResources().getDisplayMetrics().widthPixels);
                downloadPopup.setHeight(DensityUtil.dpToPx(App.getContext(), 30f));
                downloadPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        downloadPopup = null;
                    }
                });
            }
            // When more than one download is counted, the banner shows that count instead of the
            // single game name.
            int downloadCount = DownloadManager.getInstance(a).countDownloading();
            if (downloadCount > 1) {
                ((TextView) downloadPopup.getContentView().findViewById(R.id.tv_game)).setText("" + downloadCount + "款游戏下载完成");
                ((TextView) downloadPopup.getContentView().findViewById(R.id.tv_install)).setText(Html.fromHtml(""));
            } else {
                ((TextView) downloadPopup.getContentView().findViewById(R.id.tv_game)).setText(gameName + "游戏下载完成");
                ((TextView) downloadPopup.getContentView().findViewById(R.id.tv_install)).setText(Html.fromHtml(""));
            }
            downloadPopup.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((TextView) downloadPopup.getContentView().findViewById(R.id.tv_install)).getText().toString().contains("")) {
                        a.startActivity(new Intent(a, DownloadMangerActivity.class));
                    } else {
                        DownloadManager.getInstance(a).installApk(packageName);
                    }
                    // The banner closes after either action.
                    downloadPopup.dismiss();
                }
            });
            // Placed 70 dp below the top of the decor view, centred horizontally.
            downloadPopup.showAtLocation(a.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dpToPx(App.getContext(), 70f));
            // Message 1 closes the download banner after 4 s.
            dismissHandler.sendEmptyMessageDelayed(1, 4000l);
        }
    }

    /**
     * Closes only popups whose recorded activity name equals this activity's package plus local
     * class name; popups shown from another activity are left alone.
     */
    public static void dismissPopups(Activity a) {
        String s = null;
        if (a != null) {
            // A null activity leaves s null, which TextUtils.equals treats as equal only to a null
            // recorded name.
            s = a.getPackageName() + "." + a.getLocalClassName();
        }
        if (downloadPopup != null && downloadPopup.isShowing() && TextUtils.equals(downloadActivityName, s)) {
            downloadPopup.dismiss();
        }
        if (couponPopup != null && couponPopup.isShowing() && TextUtils.equals(couponActivityName, s)) {
            couponPopup.dismiss();
        }
        if (tipPopup != null && tipPopup.isShowing() && TextUtils.equals(tipActivityName, s)) {
            tipPopup.dismiss();
        }
    }
}
