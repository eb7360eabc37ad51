/*
 * Share sheet: onCreate reads title, content, image URL and link from the intent, shows the
 * optional tip lines, and sets up WeChat and Weibo helpers plus an EventBus subscription. Tapping
 * WeChat friends, timeline or Weibo first loads the image as a 120 by 120 bitmap with Glide, then
 * sends through the matching helper, with or without a thumbnail. Alipay instead hands the same
 * fields to ShareEntryActivity, and its outcome comes back as an AliShareResponseBean event. Every
 * outcome ends in a toast, and success also returns RESULT_OK with the channel label in "shareWay"
 * and closes the sheet.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.apshare.ShareEntryActivity;
import com.tortenex.gamecenter.bean.AliShareResponseBean;
import com.tortenex.gamecenter.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享面板：微信好友、朋友圈、微博、支付宝；分享成功时以 RESULT_OK 返回，extra "shareWay" 为分享途径
 */
public class ShareActivity extends Activity implements View.OnClickListener, IWeiboHandler.Response,
        WeChatShareHelper.WeChatShareCallback, WeiboShareHelper.WeiboShareCallback {

    private WeChatShareHelper weChatHelper;
    private WeiboShareHelper weiboHelper;
    /**
     * shareWay holds the label of the last tapped channel; the not-installed and not-supported
     * toasts and the result extra all read it.
     */
    private String title, content, img, url, shareWay;

    public static Intent createIntent(Context context, String title, String content, String img, String url) {
        // Passes empty tips, which showTip leaves untouched.
        return createIntent(context, title, content, img, url, "", "");
    }

    public static Intent createIntent(Context context, String title, String content, String img, String url,
                                      String tipTitle, String tipMessage) {
        return new Intent(context, ShareActivity.class).putExtra("title", title).putExtra("content", content)
                .putExtra("img", img).putExtra("url", url).putExtra("tip_title", tipTitle).putExtra("tip_message", tipMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        img = intent.getStringExtra("img");
        url = intent.getStringExtra("url");
        // A tip view is filled and made visible only when its text is non-empty; otherwise it
        // keeps whatever the layout sets.
        showTip(R.id.tv_share_tip_title, intent.getStringExtra("tip_title"));
        showTip(R.id.tv_share_tip_message, intent.getStringExtra("tip_message"));
        for (int id : new int[]{R.id.tv_share_wechat, R.id.tv_share_timeline, R.id.tv_share_weibo, R.id.tv_share_alipay, R.id.tv_share_cancel}) {
            findViewById(id).setOnClickListener(this);
        }
        WeChatShareHelper.init(ShareActivity.class, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        weChatHelper = new WeChatShareHelper(this);
        weChatHelper.register(this);
        weiboHelper = new WeiboShareHelper(this, this, "YOUR_WEIBO_APP_KEY");
        weiboHelper.register(this);
        weiboHelper.handleResponse(this, savedInstanceState);
        // Registration lets onAliShareResponse receive Alipay results; onDestroy unregisters it
        // together with both helpers.
        EventBus.getDefault().register(this);
    }

    private void showTip(int id, String text) {
        if (!TextUtils.isEmpty(text)) {
            TextView tv = (TextView) findViewById(id);
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every new intent goes to both helpers; which one acts on it is left to the helper.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        weChatHelper.handleIntent(intent);
        weiboHelper.handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        weChatHelper.unregister();
        weiboHelper.unregister();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_share_cancel) {
            finish();
        } else if (id == R.id.tv_share_alipay) {
            shareWay = "支付宝";
            startActivity(new Intent(this, ShareEntryActivity.class).putExtra("title.extra", title)
                    .putExtra("content.extra", content).putExtra("image_url.extra", img).putExtra("webpage_url.extra", url));
        } else {
            // Any id that is neither Weibo nor timeline falls through to the WeChat friends label,
            // which covers the remaining friends button.
            shareWay = id == R.id.tv_share_weibo ? "微博" : id == R.id.tv_share_timeline ? "朋友圈" : "微信";
            // id is final so the Glide callbacks can pass it on; the target asks Glide for a 120
            // by 120 bitmap.
            Glide.with(this).load(img).asBitmap().into(new SimpleTarget<Bitmap>(120, 120) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                    send(id, bitmap);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // A failed or empty image load still shares, just with a null thumbnail, so
                    // the image never blocks the share.
                    send(id, null);
                }
            });
        }
    }

    private void send(int id, Bitmap thumb) {
        if (id == R.id.tv_share_weibo) {
            weiboHelper.share(this, title, thumb, url);
        } else {
            // The timeline button selects WXSceneTimeline; the friends button selects
            // WXSceneSession.
            weChatHelper.share(id == R.id.tv_share_timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession,
                    title, content, thumb, url);
        }
    }

    /**
     * setResult comes before finish so the caller receives RESULT_OK and the shareWay extra.
     */
    private void onShared() {
        ToastHelper.showToast(this, "分享成功");
        setResult(RESULT_OK, new Intent().putExtra("shareWay", shareWay));
        finish();
    }

    @Override
    public void onNotInstalled() {
        ToastHelper.showToast(this, "未安装" + shareWay + "客户端");
    }

    @Override
    public void onNotSupported() {
        ToastHelper.showToast(this, shareWay + "版本过低，不支持分享");
    }

    @Override
    public void onSuccess() {
        onShared();
    }

    @Override
    public void onCancel() {
        ToastHelper.showToast(this, "分享已取消");
    }

    @Override
    public void onError() {
        ToastHelper.showToast(this, "分享失败");
    }

    /**
     * Weibo codes: 0 is success, 1 is cancel, and any other value is treated as an error.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response.errCode == 0) onShared();
        else if (response.errCode == 1) onCancel();
        else onError();
    }

    /**
     * MAIN thread mode keeps the toasts and finish on the UI thread. Result codes: 0 success, -1
     * cancel, -3 not installed, -4 not supported, and anything else is an error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAliShareResponse(AliShareResponseBean response) {
        switch (response.getResult()) {
            case 0: onShared(); break;
            case -1: onCancel(); break;
            case -3: onNotInstalled(); break;
            case -4: onNotSupported(); break;
            default: onError(); break;
        }
    }
}
