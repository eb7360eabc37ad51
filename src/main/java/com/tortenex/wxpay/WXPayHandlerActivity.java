/*
 * Receives WeChat SDK callbacks. Each launch intent or new intent is passed to the API, which
 * calls onReq or onResp. For payment responses, onResp turns the WeChat error code into a local
 * code and message. It forwards these to PayActivity and then finishes itself.
 */
package com.tortenex.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tortenex.view.PayActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayHandlerActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest callback intent when this instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("onReq", "start");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("BaseWXPayEntryActivity", "pay_callback");
        // type 5: payment response
        if (resp.getType() == 5) {
            // 1: success, 0: cancelled, -1: failed
            int code = -1;
            String msg;
            if (resp.errCode == 0) {
                Log.e("wxpay", "充值成功");
                code = 1;
                msg = "充值成功";
            } else if (resp.errCode == -1) {
                Log.e("wxpay", "充值失败");
                msg = "充值失败";
            } else {
                msg = "充值取消";
                code = 0;
                Log.e("wxpay", "充值取消");

            }
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("start_flag", 2);
            intent.putExtra("code", code);
            intent.putExtra("msg", msg);
            // CLEAR_TOP closes the activities above an existing PayActivity in the task, so the
            // result returns to that screen instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Finishes right after forwarding, so this callback screen is not left in the back
            // stack.
            finish();
        }
    }
}
