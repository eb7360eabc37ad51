/*
 * Subclasses the imported share activity and adds no members, so it behaves exactly like its
 * parent but is declared in this package.
 */
package com.tortenex.gamecenter.apshare;

import com.tortenex.gamecenter.share.AlipayShareActivity;

public class ShareEntryActivity extends AlipayShareActivity {
}
