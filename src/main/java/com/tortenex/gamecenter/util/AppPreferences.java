/*
 * Keeps app settings and per-user values in one private SharedPreferences file behind a single
 * shared instance that getInstance creates on first use. Each setter opens an editor, writes its
 * key and calls commit(), which saves synchronously and returns whether the write succeeded. Each
 * getter reads one key and returns a fixed default when the key has never been written. Most
 * boolean keys default to true, so a guide, introduction or dialog shows until it is turned off.
 * Keys are plain strings shared by matching setter and getter pairs, so renaming a key silently
 * resets that value for existing installs.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortenex.userinfolibrary.entity.UserEntity;

public final class AppPreferences {
    /**
     * Created once by getInstance and then shared by every caller in the process.
     */
    private static AppPreferences instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each building an instance.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    // Only the application context is kept, so this static never holds an
                    // Activity; the context passed on later calls is ignored.
                    instance = new AppPreferences(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private AppPreferences(Context context) {
        appContext = context;
        // Every key below lives in the "tortenex.pref" file, separate from the "userInfo" file
        // used by UserInfoStore.
        preferences = appContext.getSharedPreferences("tortenex.pref", Context.MODE_PRIVATE);
    }

    /**
     * 设置自动登录
     */
    public boolean setAutoLogin(boolean isAutoLogin) {
        // commit() writes to disk before returning, so calling it on the main thread blocks until
        // the write finishes; false means the write failed.
        return preferences.edit().putBoolean("auto_login.pref", isAutoLogin).commit();
    }

    /**
     * 判断是否自动登录
     */
    public boolean isAutoLogin() {
        // False until setAutoLogin has stored a value.
        return preferences.getBoolean("auto_login.pref", false);
    }

    /**
     * 保存用户
     */
    public boolean saveUserEntity(UserEntity user) {
        // A null user writes nothing and returns false, the same result as a failed commit.
        if (user == null) {
            return false;
        }
        // All eight fields go through one editor and one commit, so they are saved together; a
        // null field removes that key rather than storing null.
        return preferences.edit().putString("uid.pref", user.getUid()).putString
                ("username.pref", user.getUsername()).putString(
                "cellphone.pref", user.getCellphone()).putString("coin.pref", user.getCoin
                ()).putString("qiguo_coin.pref", user.getQiguo_coin()).putString(
                "avatar.pref", user.getAvatar()).putString("gender.pref", user.getGender())
                .putString("level.pref", user.getLevel()).commit();
    }

    /**
     * 记录登录用户是否绑定了手机号
     */
    public boolean setUserBinded(boolean isBinded) {
        return preferences.edit().putBoolean("user_binded.pref", isBinded).commit();
    }

    /**
     * 获取版本code
     */
    public int getVersion() {
        // Returns 0 when no version has been stored yet.
        return preferences.getInt("version.pref", 0);
    }

    /**
     * 设置版本code
     */
    public boolean setVersion(int version) {
        return preferences.edit().putInt("version.pref", version).commit();
    }

    /**
     * 设置是否接受推送
     */
    public boolean setPushEnabled(boolean isPush) {
        return preferences.edit().putBoolean("ispush.pref", isPush).commit();
    }

    /**
     * 判断是否接受推送
     */
    public boolean isPushEnabled() {
        // Defaults to true, so push counts as enabled until set to false.
        return preferences.getBoolean("ispush.pref", true);
    }

    public boolean setAdUrl(String adUrl) {
        return preferences.edit().putString("ad_url.pref", adUrl).commit();
    }

    public String getAdUrl() {
        // Returns an empty string, never null, when no URL has been stored.
        return preferences.getString("ad_url.pref", "");
    }

    public boolean isHomeGuideShown() {
        return preferences.getBoolean("home_guide.pref", false);
    }

    public boolean setMineGuideShown(boolean isShown) {
        return preferences.edit().putBoolean("mine_guide.pref", isShown).commit();
    }

    /**
     * Reads "mine_guide.pref", the key that setMineGuideShown writes, not the "home_guide.pref"
     * key that isHomeGuideShown reads.
     */
    public boolean isHomeGuideVisible() {
        return preferences.getBoolean("mine_guide.pref", false);
    }

    public boolean setDefaultPayWay(int payWay) {
        return preferences.edit().putInt("default_pay_way.pref", payWay).commit();
    }

    public int getDefaultPayWay() {
        // Returns 1 when no pay way has been stored.
        return preferences.getInt("default_pay_way.pref", 1);
    }

    /**
     * 设置是否显示 变态游戏平台介绍
     */
    public boolean setBtGameIntroductionShow(boolean isShow) {
        return preferences.edit().putBoolean("bt_game_introduction_show.pref", isShow).commit();
    }

    /**
     * 设置是否显示 福利游戏平台介绍
     */
    public boolean setWelfareGameIntroductionShow(boolean isShow) {
        return preferences.edit().putBoolean("welfare_game_introduction_show.pref", isShow).commit();
    }

    /**
     * 设置是否显示 游戏回收平台介绍
     */
    public boolean setRecycleGameIntroductionShow(boolean isShow) {
        return preferences.edit().putBoolean("recycle_game_introduction_show.pref", isShow).commit();
    }

    /**
     * 设置是否自动安装
     */
    public boolean setAutoInstall(boolean isAutoInstall) {
        return preferences.edit().putBoolean("is_auto_install.pref", isAutoInstall).commit();
    }

    /**
     * 判断是否已经设置自动安装
     */
    public boolean isAutoInstall() {
        // Defaults to true when never set.
        return preferences.getBoolean("is_auto_install.pref", true);
    }

    /**
     * 设置 是否自动删除安装包
     */
    public boolean setAutoRemoveApk(boolean isAutoInstall) {
        return preferences.edit().putBoolean("is_auto_remove_apk.pref", isAutoInstall).commit();
    }

    /**
     * 判断是否自动删除安装包
     */
    public boolean isAutoRemoveApk() {
        // Defaults to true when never set.
        return preferences.getBoolean("is_auto_remove_apk.pref", true);
    }

    /**
     * 设置折扣号交易页面介绍 是否显示
     */
    public boolean setDiscountAccountIntroductionShow(boolean isShow) {
        return preferences.edit().putBoolean("discount_account_introduction_show.pref", isShow).commit();
    }

    /**
     * 判断折扣号交易页面介绍是否需要显示
     */
    public boolean isDiscountAccountIntroductionShow() {
        return preferences.getBoolean("discount_account_introduction_show.pref", true);
    }

    /**
     * 设置交易市场广告图片是否显示
     */
    public boolean setMarketAdImgShow(boolean isShow) {
        return preferences.edit().putBoolean("market_ad_img_show.pref", isShow).commit();
    }

    /**
     * 判断交易市场广告图片是否需要显示
     */
    public boolean isMarketAdImgShow() {
        return preferences.getBoolean("market_ad_img_show.pref", true);
    }

    /**
     * 设置对应游戏的特权弹窗是否需要显示
     */
    public boolean setGamePrivilegeDialogNeedShow(int gameId, boolean isShow) {
        // Each game gets its own key: gameId 42 formats to
        // "game_privilege_dialog_need_show_42.pref".
        return preferences.edit().putBoolean(String.format("game_privilege_dialog_need_show_%1$s.pref", gameId), isShow).commit();
    }

    /**
     * 判断对应游戏的特权弹窗是否需要显示
     */
    public boolean isGamePrivilegeDialogNeedShow(int gameId) {
        // A game with no stored entry returns true, so its dialog shows until set otherwise for
        // that gameId.
        return preferences.getBoolean(String.format("game_privilege_dialog_need_show_%1$s.pref", gameId), true);
    }

    /**
     * 设置是否显示 交易协议
     */
    public boolean setTradingAgreementNeedShow(boolean isShow) {
        return preferences.edit().putBoolean("trading_agreement_need_show.pref", isShow).commit();
    }

    /**
     * 判断交易协议是否需要显示
     */
    public boolean isTradingAgreementNeedShow() {
        return preferences.getBoolean("trading_agreement_need_show.pref", true);
    }

    /**
     * 设置是否显示 交易分享引导
     */
    public boolean setTradingShareNeedShow(boolean isShow) {
        return preferences.edit().putBoolean("trading_share_need_show.pref", isShow).commit();
    }

    /**
     * 判断交易分享引导是否需要显示
     */
    public boolean isTradingShareNeedShow() {
        return preferences.getBoolean("trading_share_need_show.pref", true);
    }

    /**
     * 设置是否显示 交易上架
     */
    public boolean setTradingSellNeedShow(boolean isShow) {
        return preferences.edit().putBoolean("trading_sell_need_show.pref", isShow).commit();
    }

    /**
     * 判断交易上架是否需要显示
     */
    public boolean isTradingSellNeedShow() {
        return preferences.getBoolean("trading_sell_need_show.pref", true);
    }

    /**
     * 设置是否显示 充值引导
     */
    public boolean setRechargeGuideNeedShow(boolean isShow) {
        return preferences.edit().putBoolean("recharge_guide_need_show.pref", isShow).commit();
    }

    /**
     * 判断充值引导是否需要显示
     */
    public boolean isRechargeGuideNeedShow() {
        return preferences.getBoolean("recharge_guide_need_show.pref", true);
    }

    /**
     * 设置 对应用户ID 在我的界面显示的背景图片
     */
    public boolean setMineBackgroundImg(String uid, String imgValue) {
        // The key is built from the uid, so each user keeps a separate image value; a null uid
        // formats to "mine_background_img_null.pref".
        return preferences.edit().putString(String.format("mine_background_img_%1$s.pref", uid), imgValue).commit();
    }

    /**
     * 获取 对应用户ID 在我的界面显示的背景图片
     */
    public String getMineBackgroundImg(String uid) {
        // Returns an empty string when nothing is stored for this uid.
        return preferences.getString(String.format("mine_background_img_%1$s.pref", uid), "");
    }
}
