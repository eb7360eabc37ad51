/*
 * A CustomDialog preset at construction to show only a single confirm button.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;

/**
 * 只有一个确认按钮的提示框
 */
public class MessageDialog extends CustomDialog {

    public MessageDialog(Context context) {
        super(context);
        setSingleButton();
    }
}
