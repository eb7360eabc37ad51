/*
 * Shares a webpage card to Weibo from an activity that also serves as the SDK's response handler.
 * The constructor rejects any activity that does not implement IWeiboHandler.Response, because
 * handleResponse and handleIntent cast the stored activity to that type when passing responses
 * back. register creates and registers the share API and must precede share. unregister drops both
 * the API and the activity, after which the handle methods do nothing.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

@SuppressWarnings("unused")
public class WeiboShareHelper {
    private Activity activity;
    private final WeiboShareCallback callback;

    private IWeiboShareAPI api;
    private final String appId;

    public interface WeiboShareCallback {
        void onNotInstalled();
        void onNotSupported();
    }

    public WeiboShareHelper(Activity activity, WeiboShareCallback callback, String appKey) {
        if(!(activity instanceof IWeiboHandler.Response)) throw new UnsupportedOperationException("Activity must implement com.sina.weibo.sdk.api.share.IWeiboHandler");
        this.activity = activity;
        this.callback = callback;
        appId = appKey;
    }

    public void register(Context context) {
        api = WeiboShareSDK.createWeiboAPI(context.getApplicationContext(),appId);
        api.registerApp();
    }

    public void unregister() {
        api = null;
        activity = null;
    }

    /**
     * Acts only on a recreated activity (non-null saved state). It reads the response from the
     * given activity's intent but delivers it to the activity captured at construction.
     */
    public void handleResponse(Activity activity,Bundle savedInstanceState) {
        if(savedInstanceState!=null && api!=null)
            api.handleWeiboResponse(activity.getIntent(), (IWeiboHandler.Response) this.activity);
    }

    /**
     * Passes a newly delivered intent to the SDK; it is skipped when api is null, before register
     * or after unregister.
     */
    public void handleIntent(Intent intent) {
        if(api!=null)
            api.handleWeiboResponse(intent,(IWeiboHandler.Response) activity);
    }

    /**
     * Checks installation before API support. Each webpage object gets a fresh GUID as its
     * identifier, and its description is always empty.
     */
    public void share(Activity activity, String title, Bitmap bitmap,String dest_url) {
        if(!api.isWeiboAppInstalled()) {
            callback.onNotInstalled();
        }else if(!api.isWeiboAppSupportAPI()) {
            callback.onNotSupported();
        }else {
            SendMessageToWeiboRequest request=new SendMessageToWeiboRequest();
            request.transaction=String.valueOf(System.currentTimeMillis());
            WeiboMessage msg=new WeiboMessage();
            WebpageObject webpage=new WebpageObject();
            webpage.actionUrl=dest_url;
            String IDS=Utility.generateGUID();
            webpage.identify=IDS;
            webpage.title=title;
            webpage.description="";
            webpage.setThumbImage(bitmap);
            msg.mediaObject=webpage;
            request.message=msg;
            api.sendRequest(activity,request);
        }
    }
}
