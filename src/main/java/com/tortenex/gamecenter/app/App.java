/*
 * Starts the download manager, the X5 web core and Mi push, in the app's main process only, and
 * watches activity lifecycles for page analytics, popup cleanup and tracking the resumed activity.
 * It also holds process-wide static state: one shared user entity and one level record that are
 * updated in place, a list of games needing updates, and a few flags. Changes are announced over
 * the default EventBus, and the user entity is saved through AppPreferences. Static methods that
 * use instance depend on onCreate having run in the main process, since instance is set nowhere
 * else.
 */
package com.tortenex.gamecenter.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.tortenex.gamecenter.bean.LevelBean;
import com.tortenex.gamecenter.bean.NeedUpdateGamesBean;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.bean.event.UpdateGamesChangeEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.util.AppVersionUtil;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.PopupHelper;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tencent.smtt.sdk.QbSdk;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

public class App extends LitePalApplication {
    private static App instance;
    /**
     * Held weakly so a destroyed activity can be collected. It is replaced on each resume, so it
     * names the most recently resumed activity, which may already be paused.
     */
    private static WeakReference<Activity> topActivity;
    private static boolean isInitialized = false;
    private static boolean isNotificationEnabled = false;
    private static boolean isUpdateChecking = false;
    /**
     * levelInfo and userInfo are single shared objects whose fields are overwritten in place, so
     * references handed out by the getters see later updates.
     */
    private static final LevelBean levelInfo = new LevelBean();
    private static final UserEntity userInfo = new UserEntity();
    /**
     * As a Vector, each single call is synchronized, but an index-based loop or an iteration over
     * it is not atomic as a whole.
     */
    private static final List<NeedUpdateGamesBean.UpdateGamesBean> needUpdateGames = new Vector<>();
    /**
     * Retry budget for refreshLevel failures, shared by all calls and only ever decremented.
     */
    private static int levelRetryCount = 3;
    private static boolean isLevelLoading = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes skip all of this setup and leave instance null.
        if (isMainProcess()) {
            instance = this;
            DownloadManager.getInstance(this);//初始化下载
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    Log.e("App", "onCoreInitFinished");
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    Log.e("App", "onViewInitFinished " + b);
                }
            });
            //小米推送注册
            MiPushClient.registerPush(this, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
            // Push is always registered first; the stored preference then decides whether delivery
            // is resumed or paused.
            if (AppPreferences.getInstance(this).isPushEnabled()) {  //如果开启推送
                MiPushClient.resumePush(this, "");  //继续推送
            } else {  //如果关闭推送
                MiPushClient.pausePush(this, "");   //暂停推送
            }

            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = new WeakReference<>(activity);
                    // The activity title is used as the page name for both the start and the end
                    // call.
                    Analytics.trackPageStart(activity, activity.getTitle().toString());
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Analytics.trackPageEnd(activity, activity.getTitle().toString());
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    PopupHelper.dismissPopups(activity);
                }
            });
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs before onCreate, so classes in secondary dex files can be loaded
        // once setup starts.
        MultiDex.install(this);
    }

    private boolean isMainProcess() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int pid = android.os.Process.myPid();
        boolean isMainProcess = false;
        // A process counts as main only when an entry has both this pid and a name equal to the
        // package name; if no entry matches, false is returned.
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid && mainProcessName.equals(appProcess.processName)) {
                isMainProcess = true;
                break;
            }
        }
        return isMainProcess;
    }

    public static Activity getTopActivity() {
        return topActivity != null ? topActivity.get() : null;
    }

    public static void refreshLevel() {
        // isLevelLoading keeps at most one level request in flight; calls made while it is set do
        // nothing.
        if (!isLevelLoading) {
            isLevelLoading = true;
            // The request uses the uid currently in userInfo, so a new user's fields must be
            // copied in first, as updateUser does.
            NetService.getInstance(instance)
                    .getLevelInfo(userInfo.getUid(), new ResponseCallBack<LevelBean>() {
                        @Override
                        public void onSuccess(int code, LevelBean content) {
                            isLevelLoading = false;
                            updateLevel(content);
                            EventBus.getDefault().post(new LevelUpdateEvent());
                        }

                        @Override
                        public void onError(int code, String error, Throwable throwable) {
                            isLevelLoading = false;
                            // Starting at 3, failures one to three each schedule a retry one
                            // second later and lower the count to 2, 1 and 0. The fourth failure
                            // schedules nothing and leaves the count at -1, so no later failure
                            // retries.
                            if (levelRetryCount > 0) {
                                // new Handler() binds to the Looper of the thread that delivers
                                // onError.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshLevel();
                                    }
                                }, 1000L);
                            }
                            levelRetryCount--;
                        }

                        @Override
                        public boolean isActive() {
                            return instance != null;
                        }
                    });
        }
    }

    public static LevelBean getLevelInfo() {
        return levelInfo;
    }

    public static void updateLevel(LevelBean info) {
        // A null record resets every level field to zero. Both paths post UserInfoChangedEvent; a
        // successful refreshLevel also posts LevelUpdateEvent after this returns.
        if (info == null) {
            levelInfo.setSort_id(0);
            levelInfo.setLevel_id(0);
            levelInfo.setGrowth_value("0");
            levelInfo.setK_fans("0");
            levelInfo.setNext_level_id(0);
            levelInfo.setMy_next_remain(0);
            levelInfo.setNext_growth_value(0);
            EventBus.getDefault().post(new UserInfoChangedEvent());
        } else {
            levelInfo.setSort_id(info.getSort_id());
            levelInfo.setLevel_id(info.getLevel_id());
            levelInfo.setGrowth_value(info.getGrowth_value());
            levelInfo.setK_fans(info.getK_fans());
            levelInfo.setNext_level_id(info.getNext_level_id());
            levelInfo.setMy_next_remain(info.getMy_next_remain());
            levelInfo.setNext_growth_value(info.getNext_growth_value());
            EventBus.getDefault().post(new UserInfoChangedEvent());
        }
    }

    public static UserEntity getUserInfo() {
        return userInfo;
    }

    public static void updateUser(UserEntity info) {
        // Null means signed out. The binding flag is cleared, text fields are blanked, counters
        // are set to zero strings, the level is reset through updateLevel(null), and the cleared
        // entity is saved.
        if (info == null) {
            AppPreferences.getInstance(instance).setUserBinded(false);
            userInfo.setUid("");
            userInfo.setGender("");
            userInfo.setAvatar("");
            userInfo.setCellphone("");
            userInfo.setCoin("0");
            userInfo.setQiguo_coin("0.0");
            userInfo.setUsername("");
            userInfo.setToken("");
            userInfo.setGrab_number("");
            userInfo.setGame_number("");
            userInfo.setH5_number("");
            userInfo.setGuidecoin("");
            userInfo.setGuide("");
            userInfo.setUsernick("");
            userInfo.setNotice_no_read("");
            userInfo.setLevel("0");
            updateLevel(null);
            AppPreferences.getInstance(instance).saveUserEntity(userInfo);
        } else {
            userInfo.setUid(info.getUid());
            userInfo.setGender(info.getGender());
            userInfo.setAvatar(info.getAvatar());
            userInfo.setCellphone(info.getCellphone());
            userInfo.setCoin(info.getCoin());
            userInfo.setQiguo_coin(info.getQiguo_coin());
            userInfo.setUsername(info.getUsername());
            userInfo.setToken(info.getToken());
            userInfo.setGrab_number(info.getGrab_number());
            userInfo.setGame_number(info.getGame_number());
            userInfo.setH5_number(info.getH5_number());
            userInfo.setGuidecoin(info.getGuidecoin());
            userInfo.setGuide(info.getGuide());
            userInfo.setUsernick(info.getUsernick());
            userInfo.setNotice_no_read(info.getNotice_no_read());
            userInfo.setLevel(info.getLevel());
            // refreshLevel runs after the fields are copied, so the request carries the new uid.
            // The passed-in info, not the shared copy, is what gets saved.
            refreshLevel();
            AppPreferences.getInstance(instance).saveUserEntity(info);
        }
    }

    public static boolean isInitialized() {
        return isInitialized;
    }

    public static void setInitialized(boolean initialized) {
        isInitialized = initialized;
    }

    public static boolean isNotificationEnabled() {
        return isNotificationEnabled;
    }

    public static void setNotificationEnabled(boolean isNotificationEnabled) {
        App.isNotificationEnabled = isNotificationEnabled;
    }

    public static boolean isUpdateChecking() {
        return isUpdateChecking;
    }

    public static void setUpdateChecking(boolean isCheckingUpdate) {
        App.isUpdateChecking = isCheckingUpdate;
    }

    public static void updateNeedUpdateGames(List<NeedUpdateGamesBean.UpdateGamesBean> infos) {
        // Null or empty input is ignored, so this method cannot empty the list. A non-empty list
        // replaces the contents and posts a change event with an empty game id.
        if (null == infos || infos.size() == 0) {
            return;
        }
        needUpdateGames.clear();
        needUpdateGames.addAll(infos);
        EventBus.getDefault().post(new UpdateGamesChangeEvent(""));
    }

    public static void removeUpdatedGame(String gamePkg) {
        if (TextUtils.isEmpty(gamePkg))
            return;
        // An entry is removed only if its package is installed at a versionCode at or above the
        // required one. The loop stops right after the removal, so the index shift never matters.
        // A missing package is logged and the scan goes on.
        for (int i = 0; i < needUpdateGames.size(); i++) {
            NeedUpdateGamesBean.UpdateGamesBean game = needUpdateGames.get(i);
            if (TextUtils.equals(game.getGame_pkg(), gamePkg)) {
                try {
                    PackageInfo packageInfo = instance.getPackageManager()
                            .getPackageInfo(gamePkg, 0);
                    if (packageInfo.versionCode >= game.getVersion_code()) {
                        needUpdateGames.remove(i);
                        EventBus.getDefault().post(new UpdateGamesChangeEvent(game.getGame_id()));
                        break;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean hasNeedUpdateGame(String gameId) {
        // Linear scan by game id; TextUtils.equals treats two nulls as equal.
        for (NeedUpdateGamesBean.UpdateGamesBean game : needUpdateGames) {
            if (TextUtils.equals(gameId, game.getGame_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live shared list, not a copy, so callers see and can change its contents.
     */
    public static List<NeedUpdateGamesBean.UpdateGamesBean> getNeedUpdateGames() {
        return needUpdateGames;
    }

    public static boolean hasSettingChanged() {
        // True when the installed version code differs from the one last stored in AppPreferences.
        return AppVersionUtil.getVersionCode(instance) != AppPreferences.getInstance(instance).getVersion();
    }

    /**
     * Passes version to AppPreferences.setVersion and returns its result unchanged.
     */
    public static boolean getSettingFlag(int version) {
        return AppPreferences.getInstance(instance).setVersion(version);
    }
}
