/*
 * Shows a bridged web page loaded from the configured API base URL and lets that page drive native
 * navigation. initData binds the views, loads the page and registers a handler named
 * functionFromAndroid. The page sends a command string, and the handler opens the matching screen
 * or finishes this one. It then replies with the current user's uid, or with "error" when the
 * command is not recognised.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.content.Intent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;

public class GetDrawActivity extends CommonToolbarActivity {

    @Bind(R.id.wv_get_draw)
    BridgeWebView wvGetDraw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_draw;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        wvGetDraw.loadUrl(getString(R.string.api_base_url) + "first/fenx");
        wvGetDraw.registerHandler("functionFromAndroid",new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if ("share".equals(data)){
                    startActivity(new Intent(GetDrawActivity.this,LuckDrawShareActivity.class));
                }else if ("record".equals(data)){
                    startActivity(new Intent(GetDrawActivity.this,LuckDrawRecordActivity.class));
                }else if ("recharge".equals(data)){
                    startActivity(new Intent(GetDrawActivity.this,Recharge2Activity.class));
                }else if ("getdraw".equals(data)){
                    // Opens a new GetDrawActivity on top of this one instead of reloading the
                    // current page.
                    startActivity(new Intent(GetDrawActivity.this,GetDrawActivity.class));
                }else if ("invitelist".equals(data)){
                    startActivity(new Intent(GetDrawActivity.this, InviteListActivity.class));
                }else if("getuid".equals(data)){
                    //Do Nothing
                }else if ("back".equals(data)){
                    finish();
                }else{
                    function.onCallBack("error");
                    return;
                }
                // Every recognised command reaches this reply, including getuid. The getuid branch
                // does nothing, so this reply alone is what hands the page the uid.
                function.onCallBack(App.getUserInfo().getUid());
            }
        });
    }
}
