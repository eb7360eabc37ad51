/*
 * Reuses WeChatEntryActivity unchanged under the wxapi class name that WeChat calls.
 */
package com.tortenex.gamecenter.wxapi;

import com.tortenex.gamecenter.share.WeChatEntryActivity;

public class WXEntryActivity extends WeChatEntryActivity {
}
