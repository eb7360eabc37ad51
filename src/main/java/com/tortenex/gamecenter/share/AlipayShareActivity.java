package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.share.sdk.openapi.j;

public abstract class AlipayShareActivity extends Activity implements com.alipay.share.sdk.openapi.h {

    private com.alipay.share.sdk.openapi.i api;

    private String title;
    private String content;
    private String imageUrl;
    private String webpageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = com.alipay.share.sdk.openapi.a_2.a(getApplicationContext(), "", false);
        api.a(getIntent(), this);
        parseIntent(getIntent());
        dispatchShare();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.a(intent, this);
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
        if (!TextUtils.isEmpty(title)) {
            if (!isApiReady()) {
                finish();
            } else if (TextUtils.isEmpty(webpageUrl)) {
                shareImage();
            } else {
                shareWebpage();
            }
        }
    }

    private void shareImage() {
        com.alipay.share.sdk.openapi.c_2 imageObj = new com.alipay.share.sdk.openapi.c_2();
        imageObj.c = imageUrl;

        com.alipay.share.sdk.openapi.d_2 msg = new com.alipay.share.sdk.openapi.d_2();
        msg.b = title;
        msg.c = content;
        msg.f = imageObj;

        j.a_2 req = new j.a_2();
        req.b = msg;
        req.a = appendTimestamp("image");
        api.a(req);
    }

    private void shareWebpage() {
        com.alipay.share.sdk.openapi.e_2 webpageObj = new com.alipay.share.sdk.openapi.e_2();
        webpageObj.a = webpageUrl;

        com.alipay.share.sdk.openapi.d_2 msg = new com.alipay.share.sdk.openapi.d_2();
        msg.b = title;
        msg.c = content;
        msg.f = webpageObj;
        msg.e = imageUrl;

        j.a_2 req = new j.a_2();
        req.b = msg;
        req.a = appendTimestamp("webpage");
        req.c = 1;
        api.a(req);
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

    private boolean isApiReady() {
        boolean isReady = false;
        com.tortenex.gamecenter.bean.AliShareResponseBean error=new com.tortenex.gamecenter.bean.AliShareResponseBean();
        if (!api.a()) {
            error.setResult(-3);
            org.greenrobot.eventbus.c_2.a().c(error);
        } else if (!api.b()) {
            error.setResult(-4);
            org.greenrobot.eventbus.c_2.a().c(error);
        } else {
            isReady = true;
        }
        return isReady;
    }

    @Override
    public void a(com.alipay.share.sdk.openapi.f_2 req) {

    }

    @Override
    public void a(com.alipay.share.sdk.openapi.g_2 resp) {
        com.tortenex.gamecenter.bean.AliShareResponseBean result=new com.tortenex.gamecenter.bean.AliShareResponseBean();
        switch (resp.a) {
            case 0:

                result.setResult(0);
                org.greenrobot.eventbus.c_2.a().c(result);
                break;
            case -2:
                result.setResult(-1);
                org.greenrobot.eventbus.c_2.a().c(result);

                break;
            default:
                result.setResult(-2);
                org.greenrobot.eventbus.c_2.a().c(result);

                break;
        }
        finish();
    }
}
