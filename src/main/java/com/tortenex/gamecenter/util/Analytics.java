/*
 * Sends app analytics to TCAgent: page timing for activities and titled fragments, and named
 * events whose parameters are built into a fresh string map on each call. Every event map carries
 * the current user's uid from getUid2, and some also add the install channel from ChannelUtil.
 * Each event method calls TCAgent.onEvent with a fixed event id, a label and the map, then hands
 * the same map to reportEvent. Start and end calls for one page must produce the same page name so
 * the two can be paired. withPageInfo is the one helper that changes a GameBean instead of sending
 * anything.
 */
package com.tortenex.gamecenter.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

public class Analytics {

    /**
     * The page key is the activity's local class name, and trackPageEnd derives it the same way,
     * so a start and an end from the same activity class always pair up.
     */
    public static void trackPageStart(Activity activity, String pageName) {
        TCAgent.onPageStart(activity, activity.getLocalClassName());
    }

    public static void trackPageEnd(Activity activity, String pageName) {
        TCAgent.onPageEnd(activity, activity.getLocalClassName());
    }

    /**
     * A fragment is keyed by its title, or by its fully qualified class name when the title is
     * null or empty. If the title changes between start and end, the two calls send different keys
     * and will not match.
     */
    public static void trackFragmentStart(Context context, BaseTitleFragment fragment) {
        if (TextUtils.isEmpty(fragment.getTitle())) {
            TCAgent.onPageStart(context, fragment.getClass().getName());
        } else {
            TCAgent.onPageStart(context, fragment.getTitle());
        }
    }

    /**
     * Chooses the key with the same rule as trackFragmentStart, so it must be called on the same
     * fragment while its title is unchanged.
     */
    public static void trackFragmentEnd(Context context, BaseTitleFragment fragment) {
        if (TextUtils.isEmpty(fragment.getTitle())) {
            TCAgent.onPageEnd(context, fragment.getClass().getName());
        } else {
            TCAgent.onPageEnd(context, fragment.getTitle());
        }
    }

    /**
     * The type code picks the share-type label. Codes 1, 2 and 3 have their own labels; any other
     * code, such as 0 or 7, keeps the initial value, which is the same label as type 1. content
     * goes into the map unchanged, so a null is stored as a null value, which HashMap allows.
     */
    public static void trackShareSuccess(Context context, int type, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        String typeContent = "K点充值成功分享";
        switch (type) {
            case 1:
                typeContent = "K点充值成功分享";
                break;

            case 2:
                typeContent = "首充券任务分享";
                break;
            case 3:
                typeContent = "预约成功分享";
                break;
            default:
                break;
        }
        map.put("分享类型", typeContent);
        map.put("分享途径", content);
        // TCAgent and reportEvent both receive this same map instance.
        TCAgent.onEvent(context, "EVENT_SHARE_SUCCESS", "分享成功", map);
        reportEvent("onEventShareSuccess", map);
    }

    /**
     * Uses the same type-to-label mapping as trackShareSuccess, including the fallback to the type
     * 1 label, so changing a label means changing both switches.
     */
    public static void trackShareStart(Context context, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        String typeContent = "K点充值成功分享";
        switch (type) {
            case 1:
                typeContent = "K点充值成功分享";
                break;
            case 2:
                typeContent = "首充券任务分享";
                break;
            case 3:
                typeContent = "预约成功分享";
                break;
            default:
                break;
        }
        map.put("分享类型", typeContent);
        TCAgent.onEvent(context, "EVENT_SHARE_START", "启动分享", map);
        reportEvent("onEventShareStart", map);
    }

    public static void trackSearchResultShow(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_SEARCH_RESULT_SHOW", "搜索结果展示", map);
        reportEvent("onEventSearchResultShow", map);
    }

    /**
     * Unlike the share trackers, an unknown type code here leaves the candidate-type value as an
     * empty string instead of a default label. For example, type 5 sends an empty value alongside
     * the content.
     */
    public static void trackSearchResultClick(Context context, String content, int type) {
        Map<String, String> map = new HashMap<>();
        String typeContent = "";
        switch (type) {
            case 0:
                typeContent = "普通标签";
                break;
            case 1:
                typeContent = "特殊标签";
                break;
            case 2:
                typeContent = "游戏名称";
                break;
            default:
                break;
        }
        map.put("候选类型", typeContent);

        map.put("游戏名称/标签名称", content);
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_SEARCH_RESULT_CLICK", "搜索结果点击", map);
        reportEvent("onEventSearchResultClick", map);
    }

    /**
     * Same 0/1/2 label mapping and empty-string fallback as trackSearchResultClick; only the
     * content key, event id and label differ.
     */
    public static void trackSearchCandidateClick(Context context, String content, int type) {
        Map<String, String> map = new HashMap<>();
        String typeContent = "";
        switch (type) {
            case 0:
                typeContent = "普通标签";
                break;
            case 1:
                typeContent = "特殊标签";
                break;
            case 2:
                typeContent = "游戏名称";
                break;
            default:
                break;
        }
        map.put("候选类型", typeContent);
        map.put("候选内容", content);
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_SEARCH_CANDIDATE_WORDS", "候选框点击", map);
        reportEvent("onEventSearchCandidateWords", map);
    }

    /**
     * The keyword is sent exactly as passed, with no trimming or empty check.
     */
    public static void trackSearchKeyword(Context context, String key) {
        Map<String, String> map = new HashMap<>();
        map.put("关键字", key);
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_SEARCH_KEYWORD", "关键字搜索", map);
        reportEvent("onEventSearchKeyWord", map);
    }

    public static void trackSearchDefault(Context context, String defaultKey) {
        Map<String, String> map = new HashMap<>();
        map.put("默认文本", defaultKey);
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_SEARCH_DEFAULT", "默认搜索", map);
        reportEvent("onEventSearchDefault", map);
    }

    public static void trackHomeSearchClick(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_HOME_SEARCH_CLICK", "首页搜索点击事件", map);
        reportEvent("onEventHomeSearchClick", map);
    }

    //游戏搜索结果下载
    public static void trackGameSearchResultDownload(Context context, String gameId, String gameName) {
        // Adds the install channel from ChannelUtil, which none of the search events above carry,
        // so downloads can be split by channel.
        Map<String, String> map = new HashMap<>();
        map.put("游戏id", gameId);
        map.put("游戏名称", gameName);
        map.put("渠道号", ChannelUtil.getChannel(context));
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_GAME_SEARCH_RESULT_DOWNLOAD", "游戏搜索结果下载", map);
        reportEvent("onEventGameSearchResultDownload", map);
    }

    public static void trackTradingShare(Context context, String gameId, String gameName) {
        Map<String, String> map = new HashMap<>();
        map.put("游戏id", gameId);
        map.put("游戏名称", gameName);
        map.put("渠道号", ChannelUtil.getChannel(context));
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_TRADING_SHARE", "账号售卖分享", map);
        reportEvent("onEventTradingShare", map);
    }

    public static void trackMineGotoDaily(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("渠道号", ChannelUtil.getChannel(context));
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_MINE_GOTO_DAILY", "我的页面进入每日任务", map);
        reportEvent("onEventMineGotoDaily", map);
    }

    /**
     * The dialog show and click trackers send identical parameters and differ only in event id and
     * label. A show and its click can therefore be matched by image url and game id.
     */
    public static void trackMarketDialogShow(Context context, String url, String gameId) {
        Map<String, String> map = new HashMap<>();
        map.put("图片地址", url);
        map.put("游戏id", gameId);
        map.put("渠道号", ChannelUtil.getChannel(context));
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_HOME_MARKET_DIALOG_SHOW", "游戏词浮页展示", map);
        reportEvent("onMarketDialogShow", map);
    }

    public static void trackMarketDialogClick(Context context, String url, String gameId) {
        Map<String, String> map = new HashMap<>();
        map.put("图片地址", url);
        map.put("游戏id", gameId);
        map.put("渠道号", ChannelUtil.getChannel(context));
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_HOME_MARKET_DIALOG_CLICK", "游戏词浮页点击", map);
        reportEvent("onMarketDialogClick", map);
    }

    public static void trackSlideClick(Context context, String title, String url) {
        Map<String, String> map = new HashMap<>();
        map.put("轮播图标题", title);
        map.put("轮播图链接", url);
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_SLIDE_CLICK", "首页轮播", map);
        reportEvent("onSlideClick", map);
    }

    public static void trackH5SlideClick(Context context, String url) {
        Map<String, String> map = new HashMap<>();
        map.put("轮播图链接", url);
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_H5_SLIDE_CLICK", "H5专区轮播", map);
        reportEvent("onH5SlideClick", map);
    }

    /**
     * The caller's eventName becomes the TCAgent label while the event id stays fixed. Different
     * home buttons thus share one event and are told apart by label; the map holds only the uid.
     */
    public static void trackHomeButtonClick(Context context, String eventName) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        TCAgent.onEvent(context, "EVENT_HOME_BUTTON_CLICK", eventName, map);
        reportEvent("onHomeButtonClick", map);
    }

    /**
     * The notice text serves both as the label and as a map value, stored with its url.
     */
    public static void trackHomeNoticeClick(Context context, String notice, String noticeUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        map.put("notice", notice);
        map.put("notice_url", noticeUrl);
        TCAgent.onEvent(context, "EVENT_HOME_NOTICE_CLICK", notice, map);
        reportEvent("onHomeNoticeClick", map);
    }

    /**
     * Reads the uid on every event from App's current user info, so each event reflects the user
     * held at call time. Every tracker therefore requires App.getUserInfo() to return an object.
     */
    private static String getUid2() {
        return App.getUserInfo().getUid();
    }

    /**
     * The game-detail trackers use the keys game_name and game_id, not the Chinese keys of the
     * search and market events, so reports must query them under those keys.
     */
    public static void trackGameDetailShow(Context context, String gameName, String gameId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        TCAgent.onEvent(context, "EVENT_GAME_DETAIL_SHOW", "游戏详情页面", map);
        reportEvent("onGameDetailShow", map);
    }

    public static void trackH5GameDetailShow(Context context, String gameName, String gameId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        TCAgent.onEvent(context, "EVENT_H5_GAME_DETAIL_SHOW", "H5游戏详情页面", map);
        reportEvent("onH5GameDetailShow", map);
    }

    public static void trackDiscountAccountShow(Context context, String gameName, String gameId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        TCAgent.onEvent(context, "EVENT_DISCOUNT_ACCOUNT_DETAIL_SHOW", "首充号详情页面", map);
        reportEvent("onDiscountAccountShow", map);
    }

    /**
     * page_name, area_name and position are passed through unchanged as strings. The uid is added
     * first, like every other event.
     */
    public static void trackGameDownload(Context context, String gameName, String gameId, String pageName, String pageArea, String pagePosition) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        map.put("page_name", pageName);
        map.put("area_name", pageArea);
        map.put("position", pagePosition);
        TCAgent.onEvent(context, "EVENT_GAME_DOWNLOAD_START", "下载开始", map);
        reportEvent("onGameDownload", map);
    }

    /**
     * Mutates and returns the same GameBean so callers can chain it. A null or empty page or area
     * name leaves the bean's existing value, but the position is always overwritten. For example,
     * ("", "banner", 3) keeps the old page name, sets the area to banner and sets the position to
     * 3.
     */
    public static GameBean withPageInfo(GameBean game, String pageName, String pageAreaName, int pagePosition) {
        if (!TextUtils.isEmpty(pageName)) {
            game.setPageName(pageName);
        }
        if (!TextUtils.isEmpty(pageAreaName)) {
            game.setPageAreaName(pageAreaName);
        }
        game.setPagePosition(pagePosition);
        return game;
    }

    /**
     * The raw Map still receives only strings. position + 1 is evaluated first and then
     * concatenated with "", so a zero-based position of 0 is sent as "1" and 4 as "5".
     */
    public static void trackHomeNewGameClick(Context context, String gameName, String gameId, String type, int position) {
        Map map = new HashMap();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        map.put("type", type);
        map.put("position", position + 1 + "");
        TCAgent.onEvent(context, "EVENT_HOME_NEW_GAME_CLICK", "首页新游推荐点击", map);
        reportEvent("onHomeNewGameClick", map);
    }

    /**
     * Applies the same one-based position conversion as trackHomeNewGameClick.
     */
    public static void trackHomeDiscountAccountClick(Context context, String gameName, String gameId, int position) {
        Map map = new HashMap();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        map.put("position", position + 1 + "");
        TCAgent.onEvent(context, "EVENT_HOME_DISCOUNT_ACCOUNT_CLICK", "首页首充号点击", map);
        reportEvent("onHomeDiscountAccountClick", map);
    }

    public static void trackHomeWelfareClick(Context context, String gameName, String gameId, int position) {
        Map map = new HashMap();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        map.put("position", position + 1 + "");
        TCAgent.onEvent(context, "EVENT_HOME_WELFARE_GAME_CLICK", "首页福利游戏点击", map);
        reportEvent("onHomeWelfareClick", map);
    }

    public static void trackHomeH5GameClick(Context context, String gameName, String gameId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        TCAgent.onEvent(context, "EVENT_HOME_H5_GAME_CLICK", "首页H5游戏点击", map);
        reportEvent("onHomeH5GameClick", map);
    }

    public static void trackNewGameShelfClick(Context context, String gameName, String gameId, int position) {
        Map map = new HashMap();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        map.put("position", position + 1 + "");
        TCAgent.onEvent(context, "EVENT_NEW_GAME_SHELF_CLICK", "新游上架点击", map);
        reportEvent("onNewGameShelfClick", map);
    }

    /**
     * time is sent exactly as given, next to the one-based position.
     */
    public static void trackNewGameNoticeClick(Context context, String gameName, String gameId, String time, int position) {
        Map map = new HashMap();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        map.put("time", time);
        map.put("position", position + 1 + "");
        TCAgent.onEvent(context, "EVENT_NEW_GAME_NOTICE_CLICK", "新游预告点击", map);
        reportEvent("onNewGameNoticeClick", map);
    }

    public static void trackHomeWelfareDiscountAccountClick(Context context, String gameName, String gameId, int position) {
        Map map = new HashMap();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        map.put("position", position + 1 + "");
        TCAgent.onEvent(context, "EVENT_WELFARE_DISCOUNT_ACCOUNT_CLICK", "福利页面首充号点击", map);
        reportEvent("onHomeWelfareDiscountAccountClick", map);
    }

    /**
     * Sends no position, unlike the welfare discount-account click above.
     */
    public static void trackWelfareDiscountCouponClick(Context context, String gameName, String gameId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        TCAgent.onEvent(context, "EVENT_WELFARE_DISCOUNT_COUPON_CLICK", "福利页面首充券点击", map);
        reportEvent("onHomeWelfareDiscountCouponClick", map);
    }

    public static void trackWelfareGiftClick(Context context, String gameName, String gameId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid2());
        map.put("game_name", gameName);
        map.put("game_id", gameId);
        TCAgent.onEvent(context, "EVENT_WELFARE_GIFT_CLICK", "福利页面礼包点击", map);
        // The reportEvent name here has a Home prefix that the TCAgent event id lacks, so lookups
        // in each system must use that system's name.
        reportEvent("onHomeWelfareGiftClick", map);
    }


    // Secondary reporting hook; currently does nothing.
    private static void reportEvent(String eventName, Map<String, String> map) {
    }

}
