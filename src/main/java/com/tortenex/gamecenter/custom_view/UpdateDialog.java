/*
 * A CustomDialog whose text is set through setDescription, which passes it on to setMessage.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;

/**
 * 新版本提示框，确认即更新
 */
public class UpdateDialog extends CustomDialog {

    public UpdateDialog(Context context) {
        super(context);
    }

    public void setDescription(String description) {
        setMessage(description);
    }
}
