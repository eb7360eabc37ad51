package com.tortenex.gamecenter.view.base;

import android.app.Activity;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;

/** Issue 24: the toolbar screens show their own title (the manifest label), not the app's name 游戏中心. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTitlesTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setUsernick("小明");
        App.setInitialized(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_text_view)).getText().toString();
    }

    @Test
    public void mineScreensShowTheirOwnTitles() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);

        Screens.tap(main, R.id.recharge_record);
        assertEquals("充值记录", title(Screens.follow(main)));

        Screens.tap(main, R.id.my_level);
        Activity level = Screens.follow(main);
        assertEquals("我的等级", title(level));

        Screens.tap(level, R.id.iv_exchange);
        assertEquals("K粉兑换", title(Screens.follow(level)));
    }
}
