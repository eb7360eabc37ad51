/*
 * Opens an H5 game only for a logged-in user. Otherwise it shows a toast and opens login. With a
 * login, it configures H5Sdk with the uid, app id and channel, then starts H5GameActivity.
 */
package com.tortenex.gamecenter.h5game;

import android.content.Context;
import android.content.Intent;

import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.h5sdk.H5Sdk;
import com.tortenex.userinfolibrary.net.ChannelUtil;

public class H5GameLauncher {

    public static void launchGame(Context context, String appId, String gameId, String gameName) {
        if (!App.isInitialized()) {
            ToastHelper.showToast(context, "请先登陆");
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            // H5GameActivity's getUid sets this same config again when the page asks for the uid.
            H5Sdk.INSTANCE.setConfig(App.getUserInfo().getUid(), appId, ChannelUtil.getChannel(context));
            context.startActivity(H5GameActivity.createIntent(context, appId, gameId, gameName));
        }


    }
}
