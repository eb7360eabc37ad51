/*
 * Groups string constants for click events, in sections for search and slideshow, detail pages,
 * coupons, gifts, payment, sharing and invitation. Each value is the exact text of its own field
 * name. The class holds no state and no methods, so it serves only as a shared set of event keys.
 */
package com.tortenex.gamecenter.bean.umeng;

public class UmengEvent {
    /**
     * Only the string value leaves this class when a constant is used. A field can therefore be
     * renamed in code without changing any key, but editing the text changes the key that every
     * user of the constant passes on.
     */
    public static final String APP_CLICK_EVENT_SEARCH = "APP_CLICK_EVENT_SEARCH";
    public static final String APP_CLICK_EVENT_H5_SEARCH = "APP_CLICK_EVENT_H5_SEARCH";
    public static final String APP_CLICK_EVENT_H5_SLIDESHOW = "APP_CLICK_EVENT_H5_SLIDESHOW";
    public static final String APP_CLICK_EVENT_DETAIL_SALE = "APP_CLICK_EVENT_DETAIL_SALE";
    public static final String APP_CLICK_EVENT_GENDER = "APP_CLICK_EVENT_GENDER";
    public static final String APP_CLICK_EVENT_MY_MESSAGE = "APP_CLICK_EVENT_MY_MESSAGE";
    public static final String APP_CLICK_EVENT_PUSH = "APP_CLICK_EVENT_PUSH";
    public static final String APP_CLICK_EVENT_RECHARGE = "APP_CLICK_EVENT_RECHARGE";
    public static final String APP_CLICK_EVENT_NEW_GAME = "APP_CLICK_EVENT_NEW_GAME";
    public static final String APP_CLICK_EVENT_NEW_GAME_DETAIL = "APP_CLICK_EVENT_NEW_GAME_DETAIL";
    public static final String APP_CLICK_EVENT_NEW_GAME_HOT = "APP_CLICK_EVENT_NEW_GAME_HOT";
    public static final String APP_CLICK_EVENT_ISSUE = "APP_CLICK_EVENT_ISSUE";
    public static final String APP_CLICK_EVENT_SLIDESHOW = "APP_CLICK_EVENT_SLIDESHOW";
    public static final String APP_CLICK_EVENT_ALBUM = "APP_CLICK_EVENT_ALBUM";

    /**
     * The coupon keys sit apart from the general click keys above but follow the same naming
     * pattern.
     */
    public static final String APP_CLICK_EVENT_COUPON_DETAIL = "APP_CLICK_EVENT_COUPON_DETAIL";
    public static final String APP_CLICK_EVENT_COUPON_EXCHANGE = "APP_CLICK_EVENT_COUPON_EXCHANGE";

    public static final String APP_CLICK_EVENT_GO_TO_COUPON_LIST = "APP_CLICK_EVENT_GO_TO_COUPON_LIST";//去领券

    public static final String APP_CLICK_EVENT_GET_GIFT = "APP_CLICK_EVENT_GET_GIFT";//领取礼包
    public static final String APP_CLICK_EVENT_NOTICE = "APP_CLICK_EVENT_NOTICE";//公告
    public static final String APP_CLICK_EVENT_STRATEGY = "APP_CLICK_EVENT_STRATEGY";//攻略
    public static final String APP_CLICK_EVENT_COPY_GIFT_CODE = "APP_CLICK_EVENT_COPY_GIFT_CODE";//复制礼包码
    public static final String APP_CLICK_EVENT_GIFT_SEARCH = "APP_CLICK_EVENT_GIFT_SEARCH";//礼包搜索

    /**
     * The three payment keys are separate strings, so each step of a payment can be reported under
     * its own key.
     */
    public static final String APP_CLICK_EVENT_PAY = "APP_CLICK_EVENT_PAY";//拉起支付
    public static final String APP_CLICK_EVENT_PAY_NEXT="APP_CLICK_EVENT_PAY_NEXT";//支付点确定
    public static final String APP_CLICK_EVENT_PAY_CANCEL = "APP_CLICK_EVENT_PAY_CANCEL";//用户取消支付
    //分享
    public static final String APP_CLICK_EVENT_SHARE = "APP_CLICK_EVENT_SHARE";//分享
    /**
     * Each sharing channel has its own key next to the general share key, so a single channel can
     * be told apart from sharing as a whole.
     */
    public static final String APP_CLICK_EVENT_SHARE_WECHAT = "APP_CLICK_EVENT_SHARE_WECHAT";//微信分享
    public static final String APP_CLICK_EVENT_SHARE_TIMELINE = "APP_CLICK_EVENT_SHARE_TIMELINE";//朋友圈分享
    public static final String APP_CLICK_EVENT_SHARE_WEIBO = "APP_CLICK_EVENT_SHARE_WEIBO";//微博分享
    public static final String APP_CLICK_EVENT_SHARE_QQ = "APP_CLICK_EVENT_SHARE_QQ";//qq分享
    public static final String APP_CLICK_EVENT_SHARE_ALI = "APP_CLICK_EVENT_SHARE_ALI";//支付宝分享
    /**
     * These two coupon sale keys are grouped with the sharing section, yet their values follow the
     * coupon naming rather than the share prefix.
     */
    public static final String APP_CLICK_EVENT_COUPON_SALE = "APP_CLICK_EVENT_COUPON_SALE";//出售
    public static final String APP_CLICK_EVENT_COUPON_SALE_PAY = "APP_CLICK_EVENT_COUPON_SALE_PAY";//出售支付
    //邀请
    public static final String APP_CLICK_EVENT_INIVTE = "APP_CLICK_EVENT_INIVTE";//邀请
    /**
     * Its value matches its field name letter for letter, like every key in this class.
     */
    public static final String APP_CLICK_EVENT_INVITE_RULE = "APP_CLICK_EVENT_INVITE_RULE";//邀请规则

}
