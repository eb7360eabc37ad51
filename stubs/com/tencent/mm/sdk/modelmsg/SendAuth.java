// Stand-in for the WeChat SDK (com.tencent.mm.sdk), not served in this package by any registry. No WeChat app is reached.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;

        public int getType() {
            return 1;
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public int getType() {
            return 1;
        }

        public void toBundle(Bundle b) {
            super.toBundle(b);
            b.putString("_wxapi_sendauth_resp_token", code);
            b.putString("_wxapi_sendauth_resp_state", state);
        }

        public void fromBundle(Bundle b) {
            super.fromBundle(b);
            code = b.getString("_wxapi_sendauth_resp_token");
            state = b.getString("_wxapi_sendauth_resp_state");
        }
    }
}
