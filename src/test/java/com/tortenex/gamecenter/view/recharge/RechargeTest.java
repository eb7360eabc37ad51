package com.tortenex.gamecenter.view.recharge;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("1001");
        user.setCoin("30");
        App.setInitialized(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        LoginHelper.logout();
        server.stop();
    }

    @Test
    public void rechargeWithAlipay() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.go_to_recharge);
        Activity recharge = Screens.follow(main);
        System.out.println("== recharge\n" + Screens.texts(recharge));
        Screens.tap(recharge, R.id.submit_btn);
        Activity pay = Screens.follow(recharge);
        Screens.settle(1000);
        System.out.println("== pay " + pay.isFinishing());
        Toast t = ShadowToast.getLatestToast();
        System.out.println("toast " + (t == null ? null : ((TextView) t.getView().findViewById(R.id.msg_text)).getText()));
        for (ApiServer.Request r : server.requests()) System.out.println(r.method + " " + r.path);
    }
}
