/*
 * Reuses WXPayHandlerActivity unchanged under the wxapi class name for WeChat Pay.
 */
package com.tortenex.gamecenter.wxapi;

import com.tortenex.wxpay.WXPayHandlerActivity;

public class WXPayEntryActivity extends WXPayHandlerActivity {

}
