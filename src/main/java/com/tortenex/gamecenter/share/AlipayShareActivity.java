/*
 * Abstract activity that takes share parameters from its launch intent and sends them to Alipay as
 * an image or webpage message. It reports the outcome as an AliShareResponseBean posted on the
 * default EventBus, then finishes. onCreate and onNewIntent run the same sequence: hand the intent
 * to the SDK so a returning response reaches onResp, read the four extras into fields, then try to
 * share. Every intent overwrites all four fields, so a missing extra becomes null rather than
 * keeping an earlier value.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.share.sdk.openapi.SendMessageToZFB;

public abstract class AlipayShareActivity extends Activity implements com.alipay.share.sdk.openapi.IAPAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent and the share methods assume it is already set.
     */
    private com.alipay.share.sdk.openapi.IAPApi api;

    private String title;
    private String content;
    private String imageUrl;
    private String webpageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = com.alipay.share.sdk.openapi.APAPIFactory.createZFBApi(getApplicationContext(), "", false);
        // When the intent carries an Alipay response, the SDK routes it to onResp, which posts the
        // result and finishes.
        api.handleIntent(getIntent(), this);
        parseIntent(getIntent());
        dispatchShare();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.handleIntent(intent, this);
        parseIntent(intent);
        dispatchShare();
    }

    private void parseIntent(Intent intent) {
        title = intent.getStringExtra("title.extra");
        content = intent.getStringExtra("content.extra");
        imageUrl = intent.getStringExtra("image_url.extra");
        webpageUrl = intent.getStringExtra("webpage_url.extra");
    }

    private void dispatchShare() {
        // With a null or empty title nothing is sent and the activity stays open.
        if (!TextUtils.isEmpty(title)) {
            if (!isApiReady()) {
                // isApiReady has already posted -3 or -4 by the time it returns false, so
                // finishing is the only step left.
                finish();
            } else if (TextUtils.isEmpty(webpageUrl)) {
                shareImage();
            } else {
                shareWebpage();
            }
        }
    }

    private void shareImage() {
        com.alipay.share.sdk.openapi.APImageObject imageObj = new com.alipay.share.sdk.openapi.APImageObject();
        imageObj.imageUrl = imageUrl;

        com.alipay.share.sdk.openapi.APMediaMessage msg = new com.alipay.share.sdk.openapi.APMediaMessage();
        msg.title = title;
        msg.description = content;
        msg.mediaObject = imageObj;

        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = msg;
        // The transaction id is the kind plus the current milliseconds, e.g. "image" with 123456
        // gives "image123456".
        req.transaction = appendTimestamp("image");
        api.sendReq(req);
    }

    private void shareWebpage() {
        com.alipay.share.sdk.openapi.APWebPageObject webpageObj = new com.alipay.share.sdk.openapi.APWebPageObject();
        webpageObj.webpageUrl = webpageUrl;

        com.alipay.share.sdk.openapi.APMediaMessage msg = new com.alipay.share.sdk.openapi.APMediaMessage();
        msg.title = title;
        msg.description = content;
        msg.mediaObject = webpageObj;
        msg.thumbUrl = imageUrl;

        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = msg;
        req.transaction = appendTimestamp("webpage");
        // Only the webpage request sets scene; the image request keeps the Req default.
        req.scene = 1;
        api.sendReq(req);
    }

    /**
     * 在字符串后增加数字后缀
     */
    private String appendTimestamp(String src) {
        if (src == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return src + System.currentTimeMillis();
        }
    }

    /**
     * Checks installation before API support. Each failure posts its own code (-3 not installed,
     * -4 unsupported) and returns false; success posts nothing.
     */
    private boolean isApiReady() {
        boolean isReady = false;
        com.tortenex.gamecenter.bean.AliShareResponseBean error=new com.tortenex.gamecenter.bean.AliShareResponseBean();
        if (!api.isZFBAppInstalled()) {
            error.setResult(-3);
            org.greenrobot.eventbus.EventBus.getDefault().post(error);
        } else if (!api.isZFBSupportAPI()) {
            error.setResult(-4);
            org.greenrobot.eventbus.EventBus.getDefault().post(error);
        } else {
            isReady = true;
        }
        return isReady;
    }

    @Override
    public void onReq(com.alipay.share.sdk.openapi.BaseReq req) {

    }

    @Override
    public void onResp(com.alipay.share.sdk.openapi.BaseResp resp) {
        com.tortenex.gamecenter.bean.AliShareResponseBean result=new com.tortenex.gamecenter.bean.AliShareResponseBean();
        switch (resp.errCode) {
            case 0:

                result.setResult(0);
                org.greenrobot.eventbus.EventBus.getDefault().post(result);
                break;
            case -2:
                result.setResult(-1);
                org.greenrobot.eventbus.EventBus.getDefault().post(result);

                break;
            default:
                result.setResult(-2);
                org.greenrobot.eventbus.EventBus.getDefault().post(result);

                break;
        }
        finish();
    }
}
