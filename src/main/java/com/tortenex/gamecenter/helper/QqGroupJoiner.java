/*
 * A single-instance enum that opens mobile QQ through URI schemes, either to join a group by its
 * key or to start a chat with a QQ number. Both paths build a view Intent. If no installed app
 * handles the Intent, a toast is shown instead.
 */
package com.tortenex.gamecenter.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tortenex.gamecenter.util.ToastHelper;

/**
 * 通过手机QQ加群 / 发起客服会话
 */
public enum QqGroupJoiner {
    INSTANCE;

    /** @param key 群的 key */
    public void joinGroup(Activity activity, String key) {
        // The key is appended as-is after an inner URL that is already percent-encoded.
        open(activity, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    /** @param qq 客服QQ号 */
    public void join(Activity activity, String qq) {
        open(activity, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    private void open(Activity activity, String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            // Catching ActivityNotFoundException turns a missing or outdated QQ into a toast
            // rather than a crash.
            ToastHelper.showToast(activity, "未安装手机QQ或版本不支持");
        }
    }
}
