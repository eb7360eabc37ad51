/*
 * Gates actions behind login, using App.isInitialized() as the logged-in flag. promptLogin and
 * promptLoginForResult open LoginActivity only when that flag is false. autoLogin replays the most
 * recent saved login through RemoteService; on success it updates App state and posts a LoginEvent
 * on the EventBus. logout clears the flag and the user.
 */
package com.tortenex.gamecenter.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.LoginInfo;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.util.LoginRepository;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.LoginEntity;
import com.tortenex.userinfolibrary.net.RemoteService;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 登录状态由 App.isInitialized() 表示；未登录的操作先转到 LoginActivity
 */
public class LoginHelper implements LoginStateProvider {
    /**
     * Request code passed to startActivityForResult. Callers compare against it in
     * onActivityResult.
     */
    public static final int REQUEST_LOGIN = 0x4C;

    @Override
    public boolean promptLogin(Context context) {
        if (App.isInitialized()) return true;
        Intent intent = LoginActivity.createIntent(context);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    /** 登录结果回到 activity 的 onActivityResult */
    public void promptLoginForResult(Activity activity) {
        if (!App.isInitialized()) activity.startActivityForResult(LoginActivity.createIntent(activity), REQUEST_LOGIN);
    }

    /** 用最近一次保存的账号在后台登录 */
    public static void autoLogin(Context context) {
        List<LoginInfo> infos = LoginRepository.INSTANCE.getRecentLogins();
        if (infos.isEmpty()) return;
        LoginInfo info = infos.get(0);
        // A saved SMS code means the phone number is sent as the account; otherwise the stored
        // account name is used.
        String account = info.getSms() == null ? info.getAccount() : info.getPhone();
        if (TextUtils.isEmpty(account)) return;
        // Only onSuccess is overridden, so nothing here changes App state when the login fails.
        RemoteService.getInstance(context).login(new KResponse.SimpleKResponse<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity entity) {
                // The flag and user are set before the event is posted, so subscribers already see
                // the logged-in state.
                App.setInitialized(true);
                App.setNotificationEnabled(entity.isBinded());
                App.updateUser(entity.getArr());
                EventBus.getDefault().post(new LoginEvent());
            }
        }, account, info.getPwd(), info.getSms(), "0", "2", info.getToken());
    }

    public static void logout() {
        App.setInitialized(false);
        App.updateUser(null);
    }
}
