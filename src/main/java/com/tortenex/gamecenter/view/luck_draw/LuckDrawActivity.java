/*
 * Hosts a bridged web page loaded from the API base URL, plus a record label that opens the record
 * list. initData binds the views and registers the functionFromAndroid bridge handler once. The
 * page itself is loaded in onResume, so it reloads whenever the screen comes back to the
 * foreground. The handler maps each command string to a screen or to finish, then replies with the
 * current user's uid, or replies "error" for anything it does not recognise.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;

public class LuckDrawActivity extends CommonToolbarActivity implements View.OnClickListener {


    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.wv_luck_draw)
    BridgeWebView wvLuckDraw;

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvRecord.setOnClickListener(this);

        wvLuckDraw.registerHandler("functionFromAndroid",new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if ("share".equals(data)){
                    startActivity(new Intent(LuckDrawActivity.this,LuckDrawShareActivity.class));
                }else if ("record".equals(data)){
                    startActivity(new Intent(LuckDrawActivity.this,LuckDrawRecordActivity.class));
                }else if ("recharge".equals(data)){
                    startActivity(new Intent(LuckDrawActivity.this,Recharge2Activity.class));
                }else if ("getdraw".equals(data)){
                    startActivity(new Intent(LuckDrawActivity.this,GetDrawActivity.class));
                }else if ("invitelist".equals(data)){
                    startActivity(new Intent(LuckDrawActivity.this,InviteListActivity.class));
                }else if("getuid".equals(data)){
                    //Do Nothing
                }else if ("back".equals(data)){
                    finish();
                }else{
                    function.onCallBack("error");
                    return;
                }
                // Every recognised command reaches this reply. The empty getuid branch lets the
                // page fetch the uid without navigating anywhere.
                function.onCallBack(App.getUserInfo().getUid());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading the page here, and not in initData, refreshes it after the user returns from any
        // screen the bridge opened, such as recharge or share.
        wvLuckDraw.loadUrl(getString(R.string.api_base_url) + "first/database");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luck_draw;
    }

    @Override
    public void onClick(View view) {
        if (view==tvRecord){
            startActivity(new Intent(this,LuckDrawRecordActivity.class));
        }
    }
}
