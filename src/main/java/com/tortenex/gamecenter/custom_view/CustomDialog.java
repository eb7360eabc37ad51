/*
 * Builds its layout in code: a white vertical panel with a message line and an end-aligned row of
 * two text buttons. Callers set texts, optionally hide cancel, and register one
 * DialogInterface.OnClickListener; every button click dismisses the dialog and then reports which
 * button was hit.
 */
package com.tortenex.gamecenter.custom_view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenex.gamecenter.util.DensityUtil;

/**
 * 提示对话框：一段文字，一个确认按钮（回调 BUTTON_NEGATIVE）和一个取消按钮（回调 BUTTON_POSITIVE）
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    private final TextView messageView;
    private final TextView confirmView;
    private final TextView cancelView;
    private DialogInterface.OnClickListener listener;

    public CustomDialog(Context context) {
        super(context);
        // Must run before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This one padding value drives all spacing: full on the panel's sides and top, half at
        // its bottom and half above and below each button.
        int pad = DensityUtil.dpToPx(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setPadding(0, 0, 0, pad);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        // Adding order sets on-screen order, so cancel sits before confirm in the end-aligned row.
        cancelView = addButton(buttons, "取消", pad);
        confirmView = addButton(buttons, "确定", pad);
        setContentView(root);
    }

    private TextView addButton(LinearLayout parent, String text, int pad) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.parseColor("#F24334"));
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setOnClickListener(this);
        parent.addView(button);
        return button;
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setConfirmText(int resId) {
        confirmView.setText(resId);
    }

    public void setCancelText(int resId) {
        cancelView.setText(resId);
    }

    /**
     * Hides only the cancel view; confirm still reports through the listener as before.
     */
    public void setSingleButton() {
        cancelView.setVisibility(View.GONE);
    }

    public void setOnButtonClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling the listener, so the dialog is already closed when the callback
        // runs, and still closes when no listener is set.
        dismiss();
        if (listener != null)
            listener.onClick(this, v == confirmView ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE);
    }
}
