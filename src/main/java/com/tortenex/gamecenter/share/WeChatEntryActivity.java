/*
 * Abstract WeChat callback activity that receives both share and login responses and passes them
 * back to the helper classes. The SDK delivers each response to onResp, which routes share results
 * to WeChatShareHelper.notifyResult and login results to WeChatAuthHelper.notifyResult. For a
 * granted login, a background thread exchanges the code for an access token, then fetches the
 * user's profile. It then returns to the UI thread to finish and notify. The api uses
 * WeChatShareHelper's app id, so WeChatShareHelper.init must have run, while the token exchange
 * reads WeChatAuthHelper's id and secret.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.tortenex.gamecenter.bean.login.WeChatTokenInfo;
import com.tortenex.gamecenter.bean.login.WeChatUserInfo;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public abstract class WeChatEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    private final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All responses, logins included, are handled with the share helper's app id.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), WeChatShareHelper.getAppId(), true);
        api.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // do nothing
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            onWeChatAuthResponse((SendAuth.Resp) baseResp);
        } else if (baseResp instanceof SendMessageToWX.Resp) {
            onWeChatShareResponse((SendMessageToWX.Resp) baseResp);
        }
    }

    private void onWeChatShareResponse(SendMessageToWX.Resp resp) {
        // Finishes, then notifies. Cancel maps to (false, true), success to (true, false), and
        // every other code to (false, false).
        finish();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                WeChatShareHelper.notifyResult(this, false, true);
                break;

            case BaseResp.ErrCode.ERR_OK:
                WeChatShareHelper.notifyResult(this, true, false);
                break;

            default:
                WeChatShareHelper.notifyResult(this, false, false);
                break;
        }
    }

    private void onWeChatAuthResponse(SendAuth.Resp resp) {
        switch (resp.errCode) {
            // default shares the denied branch, so any code other than OK or cancel reports a
            // RuntimeException. Only OK leaves the activity open while the network work runs.
            default:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                WeChatAuthHelper.notifyResult(WeChatEntryActivity.this, null, new RuntimeException());
                break;
            case BaseResp.ErrCode.ERR_OK:
                fetchUserInfo(resp.code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                // Passing neither user info nor an exception is how a cancel reaches
                // WeChatAuthHelper.handleIntent as onNoResult.
                WeChatAuthHelper.notifyResult(WeChatEntryActivity.this, null, null);
                break;
        }
    }

    private void fetchUserInfo(final String code) {
        // The network calls run off the main thread; both outcomes come back through
        // runOnUiThread, where finish and notify run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection conn1 = null;
                HttpsURLConnection conn2 = null;
                BufferedReader reader = null;
                try {
                    // The first request trades the one-time code for an access token and openid,
                    // using the app id and secret from WeChatAuthHelper.
                    String urlPath1 = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WeChatAuthHelper.getAppId() +
                            "&secret=" + WeChatAuthHelper.getAppSecret() +
                            "&code=" + code +
                            "&grant_type=authorization_code";
                    conn1 = (HttpsURLConnection) new URL(urlPath1).openConnection();
                    configureConnection(conn1);
                    conn1.setRequestProperty("Connection", "Keep-Alive");
                    reader = new BufferedReader(new InputStreamReader(conn1.getInputStream()));
                    final WeChatTokenInfo tokenInfo = gson.fromJson(reader, WeChatTokenInfo.class);
                    reader.close();
                    // A reply without an access_token is turned into an IOException, so it takes
                    // the same error path as a network failure.
                    if (tokenInfo.getAccess_token() == null) {
                        throw new IOException("no access token");
                    }

                    // The second request is built from the token and openid returned by the first.
                    String urlPath2 = "https://api.weixin.qq.com/sns/userinfo?access_token=" + tokenInfo.getAccess_token() + "&openid=" + tokenInfo.getOpenid();
                    conn2 = (HttpsURLConnection) new URL(urlPath2).openConnection();
                    configureConnection(conn2);
                    conn2.setRequestProperty("Connection", "Close");
                    reader = new BufferedReader(new InputStreamReader(conn2.getInputStream()));
                    final WeChatUserInfo userInfo = gson.fromJson(reader, WeChatUserInfo.class);

                    Log.e("***", gson.toJson(userInfo));

                    // The openid from the token reply is copied onto the profile so the result
                    // carries it.
                    userInfo.setOpenid(tokenInfo.getOpenid());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            WeChatAuthHelper.notifyResult(WeChatEntryActivity.this, userInfo, null);
                        }
                    });
                } catch (final IOException exception) {
                    exception.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            WeChatAuthHelper.notifyResult(WeChatEntryActivity.this, null, new RuntimeException(exception));
                        }
                    });
                } finally {
                    // Closes the second reader (the first was closed after parsing) and
                    // disconnects whichever connections were opened.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException exception) {
                            exception.printStackTrace();
                        }
                    }
                    if (conn2 != null) {
                        conn2.disconnect();
                    }
                    if (conn1 != null) {
                        conn1.disconnect();
                    }
                }
            }
        }).start();
    }

    private void configureConnection(HttpsURLConnection connection) {
        try {
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", getApplicationInfo().packageName);
            connection.setRequestProperty("Accept", "text/*");
        } catch (ProtocolException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current. The new intent then goes through the same SDK
        // dispatch as in onCreate.
        setIntent(intent);

        api.handleIntent(intent, this);
    }

    @Override
    public void finish() {
        // Every finish, including those in the response handlers, uses a fade instead of the
        // default transition.
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
