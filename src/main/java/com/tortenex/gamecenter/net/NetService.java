/*
 * Wraps the Retrofit interface IGameService in one process-wide object so that a screen can start
 * a server request with a single call. Most request methods copy their arguments into a string
 * map. Some pass that map through ParamEncoder.encode first. Each then hands the map to the
 * matching IGameService method and enqueues the Call with the caller's ResponseCallBack, so
 * results arrive asynchronously. Three search methods also return their Call; the other request
 * methods return nothing. The HTTP client and Retrofit instance are borrowed from RemoteService,
 * and two upload methods build multipart bodies that carry the encoded reqdata and reqkey values
 * next to image files, while updateProfile alone sends through RemoteService and writes the result
 * into the cached user held by App.
 */
package com.tortenex.gamecenter.net;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.AchievementBean;
import com.tortenex.gamecenter.bean.ActiveBean;
import com.tortenex.gamecenter.bean.AdBean;
import com.tortenex.gamecenter.bean.ApplyRecordListBean;
import com.tortenex.gamecenter.bean.BenefitsBean;
import com.tortenex.gamecenter.bean.BenefitsGameListBean;
import com.tortenex.gamecenter.bean.BtGameListBean;
import com.tortenex.gamecenter.bean.CategoryGamesBean;
import com.tortenex.gamecenter.bean.CategoryListBean;
import com.tortenex.gamecenter.bean.ChangeClothesBean;
import com.tortenex.gamecenter.bean.ClassifyBean;
import com.tortenex.gamecenter.bean.CoinBean;
import com.tortenex.gamecenter.bean.CommonCouponBean;
import com.tortenex.gamecenter.bean.ConsumptionRecordBean;
import com.tortenex.gamecenter.bean.CostDetailBean;
import com.tortenex.gamecenter.bean.CouponDetailBean;
import com.tortenex.gamecenter.bean.CouponList;
import com.tortenex.gamecenter.bean.CouponListBean;
import com.tortenex.gamecenter.bean.CustomerInfoBean;
import com.tortenex.gamecenter.bean.DiscountAccountDetailBean;
import com.tortenex.gamecenter.bean.DiscountAccountListBean;
import com.tortenex.gamecenter.bean.DiscountAccountSearchBean;
import com.tortenex.gamecenter.bean.DiscountCouponBean;
import com.tortenex.gamecenter.bean.DiscountGameListBean;
import com.tortenex.gamecenter.bean.DownloadStateBean;
import com.tortenex.gamecenter.bean.EventsBean;
import com.tortenex.gamecenter.bean.EventsByKeywordBean;
import com.tortenex.gamecenter.bean.ExVoucherBean;
import com.tortenex.gamecenter.bean.FAQListBean;
import com.tortenex.gamecenter.bean.FAQTypeBean;
import com.tortenex.gamecenter.bean.FightAloneBean;
import com.tortenex.gamecenter.bean.FightAloneRecordBean;
import com.tortenex.gamecenter.bean.FightAloneShareBean;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameDetailBean;
import com.tortenex.gamecenter.bean.GameDetailRecommendBean;
import com.tortenex.gamecenter.bean.GameHomeBean;
import com.tortenex.gamecenter.bean.GiftDetailListBean;
import com.tortenex.gamecenter.bean.GiftListBean;
import com.tortenex.gamecenter.bean.GiftRecord;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.bean.GrabBean;
import com.tortenex.gamecenter.bean.GrabCodeBean;
import com.tortenex.gamecenter.bean.H5GameBean;
import com.tortenex.gamecenter.bean.H5GameSearchBean;
import com.tortenex.gamecenter.bean.H5GameUrl;
import com.tortenex.gamecenter.bean.H5ShareBean;
import com.tortenex.gamecenter.bean.Home2Bean;
import com.tortenex.gamecenter.bean.HomeBean;
import com.tortenex.gamecenter.bean.HomeWelfareBean;
import com.tortenex.gamecenter.bean.IdCardBean;
import com.tortenex.gamecenter.bean.IntegralRecordBean;
import com.tortenex.gamecenter.bean.InviteAwardsBean;
import com.tortenex.gamecenter.bean.InviteList4LucyBean;
import com.tortenex.gamecenter.bean.InviteSuccessBean;
import com.tortenex.gamecenter.bean.InvitedFriendsBean;
import com.tortenex.gamecenter.bean.IssueDetailBean;
import com.tortenex.gamecenter.bean.IssueListBean;
import com.tortenex.gamecenter.bean.KStoreBean;
import com.tortenex.gamecenter.bean.KStoreGiftDetailBean;
import com.tortenex.gamecenter.bean.KfenRecordBean;
import com.tortenex.gamecenter.bean.LevelBean;
import com.tortenex.gamecenter.bean.LevelRankBean;
import com.tortenex.gamecenter.bean.LevelRightsBean;
import com.tortenex.gamecenter.bean.LevelRightsDiscountBean;
import com.tortenex.gamecenter.bean.MarketAdBean;
import com.tortenex.gamecenter.bean.MinemsgSubBean;
import com.tortenex.gamecenter.bean.MoreDiscountBean;
import com.tortenex.gamecenter.bean.MoreNoDiscountBean;
import com.tortenex.gamecenter.bean.MyInfoBean;
import com.tortenex.gamecenter.bean.NeedUpdateGamesBean;
import com.tortenex.gamecenter.bean.NewGameHomeBean;
import com.tortenex.gamecenter.bean.NewGameListBean;
import com.tortenex.gamecenter.bean.NewH5GameBean;
import com.tortenex.gamecenter.bean.NewInviteBean;
import com.tortenex.gamecenter.bean.NewSearchBean;
import com.tortenex.gamecenter.bean.NewTaskBean;
import com.tortenex.gamecenter.bean.OfficeRankBean;
import com.tortenex.gamecenter.bean.OpenServiceBean;
import com.tortenex.gamecenter.bean.OtherGamesBean;
import com.tortenex.gamecenter.bean.PayInfoBean;
import com.tortenex.gamecenter.bean.PayRecordBean;
import com.tortenex.gamecenter.bean.PrivilegeBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.RebateMoneyBean;
import com.tortenex.gamecenter.bean.RebateRoleBean;
import com.tortenex.gamecenter.bean.RecommendGameBean;
import com.tortenex.gamecenter.bean.RecycleGameListBean;
import com.tortenex.gamecenter.bean.RecycleGamesBean;
import com.tortenex.gamecenter.bean.RecycleInfoBean;
import com.tortenex.gamecenter.bean.RecycleRecordBean;
import com.tortenex.gamecenter.bean.RecycleResultBean;
import com.tortenex.gamecenter.bean.ReservationResultBean;
import com.tortenex.gamecenter.bean.ResponseData;
import com.tortenex.gamecenter.bean.SearchBean;
import com.tortenex.gamecenter.bean.SearchNoneBean;
import com.tortenex.gamecenter.bean.ServiceListByGameIdBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.bean.ShareTaskBean;
import com.tortenex.gamecenter.bean.ShareWinBean;
import com.tortenex.gamecenter.bean.SignInfoBean;
import com.tortenex.gamecenter.bean.SignResponseBean;
import com.tortenex.gamecenter.bean.SubscribeBean;
import com.tortenex.gamecenter.bean.SubscribeInfoBean;
import com.tortenex.gamecenter.bean.SunSingleBean;
import com.tortenex.gamecenter.bean.TaskBean;
import com.tortenex.gamecenter.bean.TaskGameListBean;
import com.tortenex.gamecenter.bean.TopicBean;
import com.tortenex.gamecenter.bean.TradingBean;
import com.tortenex.gamecenter.bean.TradingStatusBean;
import com.tortenex.gamecenter.bean.TradingSubmitBean;
import com.tortenex.gamecenter.bean.VersionBean;
import com.tortenex.gamecenter.bean.VipInfoBean;
import com.tortenex.gamecenter.bean.WithdrawalBean;
import com.tortenex.gamecenter.bean.WithdrawalRecordBean;
import com.tortenex.gamecenter.util.AppVersionUtil;
import com.tortenex.gamecenter.util.DeviceInfoUtil;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.LoginEntity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tortenex.userinfolibrary.net.RemoteService;
import com.tortenex.utils.ParamEncoder;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Apart from the lazily created static instance, all state lives in four final fields set once in
 * the private constructor. Callers cannot construct the class and reach it only through
 * getInstance, so every screen shares the same service proxy.
 */
public final class NetService {
    /**
     * Stays null until the first getInstance call. Nothing in this class resets it, so the object
     * built then lives for the rest of the process.
     */
    private static NetService instance;

    /**
     * Application context captured when the singleton is built. Later methods read from it the
     * channel, the package name, the device id and the installed packages, and use it to show
     * toasts.
     */
    private final Context context;
    private final Retrofit retrofit;
    private final OkHttpClient okHttpClient;
    /**
     * Proxy created by Retrofit from IGameService. Every request method except updateProfile goes
     * through it, so adding an endpoint means declaring it on IGameService and calling it here.
     */
    private final IGameService gameService;

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists, and
     * the inner test inside the class lock stops two threads that both saw null from building two
     * objects. Only the first caller's context is used; on later calls the argument is not read at
     * all. The application context is stored rather than the one passed in, so passing an Activity
     * does not leave that Activity reachable from this static field.
     */
    public static NetService getInstance(Context context) {
        if (instance == null) {
            synchronized (NetService.class) {
                if (instance == null) {
                    instance = new NetService(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private NetService(Context context) {
        this.context = context;
        // Both the client and the Retrofit instance are fetched from the RemoteService singleton.
        // Requests made here therefore run with whatever configuration that shared Retrofit
        // carries instead of a separate setup.
        this.okHttpClient = RemoteService.getInstance(this.context).getHttpClient();
        this.retrofit = RemoteService.getInstance(this.context).getRetrofit();
        // The proxy is created once here and reused by every request method, so no method has to
        // create a service of its own.
        this.gameService = retrofit.create(IGameService.class);
    }

    /**
     * Asks RemoteService for its client on every call instead of returning the stored field, so a
     * caller gets whatever client RemoteService holds at that moment.
     */
    public OkHttpClient getOkHttpClient() {
        return RemoteService.getInstance(this.context).getHttpClient();
    }


    /**
     * 检查下载服务是否开启
     */
    public void checkDownloadOpen(ResponseCallBack<DownloadStateBean> callBack) {
        // Sent as a plain map, not through ParamEncoder. The channel comes from ChannelUtil and
        // the package name from the stored application context, so no argument other than the
        // callback is needed.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("tune", ChannelUtil.getChannel(context));
        arrayMap.put("package", context.getPackageName());
        gameService.isDownloadOpen(arrayMap).enqueue(callBack);
    }

    /**
     * 修改用户信息
     */
    public void updateProfile(final String username, final String usernick,
                              final String gender) {
        // The user id and the numeric gender are evaluated as arguments before modifyUserInfo
        // runs. A gender equal to "男" becomes 1 and any other non-null text becomes 2; a null
        // gender throws NullPointerException from equals before any request is made.
        // App.getUserInfo() must also be non-null at this point.
        RemoteService.getInstance(context).modifyUserInfo(new KResponse() {
            @Override
            public void onSuccess(Object result) {
                // The success payload is cast to String, so a payload of another type would throw
                // ClassCastException here. handleSuccess does not read the text; it updates the
                // cache whatever the payload says.
                handleSuccess((String) result);
            }

            @Override
            public void onFailure(String msg) {
                // A rejection reported by RemoteService shows its message as a toast and leaves
                // the cached user untouched.
                ToastHelper.showToast(context, msg);
            }

            @Override
            public void onError(Throwable throwable) {
                // A transport failure shows the generic network-error string resource instead of
                // the throwable's text, and also leaves the cache untouched.
                ToastHelper.showToast(context, R.string.toast_net_error);
            }

            // Copies the three submitted values into the cached UserEntity and hands it back to
            // App.updateUser, so the local copy matches what was sent without refetching the
            // profile. It stores the original gender text, not the 1 or 2 that went to the server.
            public void handleSuccess(String resultContent) {
                ToastHelper.showToast(context, "资料修改成功");
                //更新本地缓存
                UserEntity entity = App.getUserInfo();
                entity.setUsername(username);
                entity.setUsernick(usernick);
                entity.setGender(gender);
                App.updateUser(entity);
            }
        }, App.getUserInfo().getUid(), username, usernick, gender
                .equals("男") ? 1 : 2);
    }

    /**
     * 上报设备信息
     */
    public void uploadDeviceId(ResponseCallBack callBack) {
        // Unencoded report that pairs the registration channel, sent under reg_tune, with the id
        // produced by DeviceInfoUtil for the stored context.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("reg_tune", ChannelUtil.getChannel(context));
        arrayMap.put("device_id", DeviceInfoUtil.getDeviceId(context));
        gameService.postUniquePsuedoID(arrayMap).enqueue(callBack);
    }

    /**
     * 上报设备信息
     */
    public void uploadMisc(String imsi, String imei, String manufacturer, String model, String publishName, ResponseCallBack callBack) {
        // The server keys differ from the parameter names: model is sent under channel and
        // publishName under info. Only the map returned by ParamEncoder.encode is sent, not the
        // raw one.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("imsi", imsi);
        arrayMap.put("imei", imei);
        arrayMap.put("manufacturer", manufacturer);
        arrayMap.put("channel", model);
        arrayMap.put("info", publishName);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.postMisc(map).enqueue(callBack);
    }

    /**
     * 获取礼包列表
     */
    public void getGiftList(ResponseCallBack<List<GiftRecord>> callBack, String uid, String type, int cpi) {
        // The page number is turned into text by string concatenation; for example, cpi 2 becomes
        // "2". Every method here that takes an int value sends it this same way.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("uid", uid);
        arrayMap.put("type", type);
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getGiftList(map).enqueue(callBack);
    }

    /**
     * @param callBack 获取有更新的游戏
     */
    public void getNeedUpdateGames(ResponseCallBack<NeedUpdateGamesBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // The installed-package list is built by AppVersionUtil when this runs and sent as one
        // text value under pkgs, so the answer reflects the packages present at request time.
        arrayMap.put("pkgs", AppVersionUtil.getInstalledPackages(context));
        gameService.getNeedUpdateGames(arrayMap).enqueue(callBack);
    }

    /**
     * @param callBack 首页刮刮乐入口
     */
    public void getMarketAd(ResponseCallBack<MarketAdBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // Needs no user id. Only the channel from ChannelUtil is sent, unencoded.
        arrayMap.put("tune", ChannelUtil.getChannel(context));
        gameService.getMarketAd(arrayMap).enqueue(callBack);
    }

    /**
     * @param callBack 启动页图片
     */
    public void getAd(ResponseCallBack<AdBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // Same channel-only, unencoded request as getMarketAd, but sent to the getAd endpoint and
        // parsed into AdBean.
        arrayMap.put("tune", ChannelUtil.getChannel(context));
        gameService.getAd(arrayMap).enqueue(callBack);
    }

    /**
     * @param callBack 首页
     */
    public void getHome(String uid, String tune, ResponseCallBack<HomeBean> callBack) {
        // Unlike the ad requests, the channel here comes from the caller instead of ChannelUtil,
        // and the map is encoded before sending.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("tune", tune);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getHome(map).enqueue(callBack);
    }

    /**
     * @param callBack 首页2.0
     */
    public void getHome2(String uid, String tune, ResponseCallBack<Home2Bean> callBack) {
        // Same two parameters and the same encoding as getHome, sent to the getHome2 endpoint and
        // parsed into Home2Bean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("tune", tune);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getHome2(map).enqueue(callBack);
    }

    /**
     * 获取太阳独立弹窗
     */
    public void getSunSingle(String uid, ResponseCallBack<SunSingleBean> callBack) {
        // Encoded request keyed only by uid.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getSunSingle(map).enqueue(callBack);
    }

    /**
     * 体验分享
     */
    public void getShareInfo(String type, String id, ResponseCallBack<ShareInfoBean> back) {
        // The id argument travels under app_id. The map is sent plain, without ParamEncoder.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type", type);
        arrayMap.put("app_id", id);
        gameService.getShareInfo(arrayMap).enqueue(back);
    }

    /**
     * 成长任务
     */
    public void getAchievement(String uid, ResponseCallBack<AchievementBean> callBack) {
        // Encoded request keyed only by uid; the response is parsed into AchievementBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getAchievement(map).enqueue(callBack);
    }

    /**
     * 提现记录
     */
    public void getWithdrawalRecord(String uid, String phone, ResponseCallBack<WithdrawalRecordBean> callBack) {
        // The withdrawal and invite methods that follow all send uid together with the phone under
        // the key cellphone, and all encode the map.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getWithdrawalRecord(map).enqueue(callBack);
    }

    /**
     * 提现金额
     */
    public void getWithdrawal(String uid, String phone, ResponseCallBack<WithdrawalBean> callBack) {
        // Same uid and cellphone pair as getWithdrawalRecord, sent to a different endpoint and
        // parsed into WithdrawalBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getWithdrawal(map).enqueue(callBack);
    }

    /**
     * 提现
     */
    public void withdraw(String uid, String phone, int gold, ResponseCallBack callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        // gold is an int sent as decimal text; for example, 500 becomes "500". No range check is
        // made, so zero or negative values reach the server unchanged.
        arrayMap.put("gold", gold + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.withdraw(map).enqueue(callBack);
    }

    /**
     * 绑定支付宝账户
     */
    public void bindAliPayAccount(String uid, String phone, String bank, String aliId, String aliName, ResponseCallBack callBack) {
        // Five values go out encoded. bank is sent as bank_name, and the account id and the holder
        // name are sent under ali_account and ali_name.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        arrayMap.put("bank_name", bank);
        arrayMap.put("ali_account", aliId);
        arrayMap.put("ali_name", aliName);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.bindAliaccount(map).enqueue(callBack);
    }

    /**
     * 获取邀好友信息
     */
    public void getNewInvite(String uid, String phone, ResponseCallBack<NewInviteBean> callBack) {
        // Encoded uid and cellphone pair; the response is parsed into NewInviteBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getNewInvite(map).enqueue(callBack);
    }

    /**
     * 领取奖励
     */
    public void getAward(String uid, String phone, String id, ResponseCallBack callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        // The reward id is sent as awardid, together with the same uid and cellphone pair used by
        // the other invite calls.
        arrayMap.put("awardid", id);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getAward(map).enqueue(callBack);
    }

    /**
     * 奖励信息
     */
    public void getInviteAwards(String uid, String phone, ResponseCallBack<InviteAwardsBean> callBack) {
        // Same two encoded keys as getNewInvite; the response is parsed into InviteAwardsBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getInviteAwards(map).enqueue(callBack);
    }

    /**
     * 已邀请好友
     */
    public void getInvitedFriends(String uid, String phone, ResponseCallBack<InvitedFriendsBean> callBack) {
        // Same two encoded keys again; the response is parsed into InvitedFriendsBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getInvitedFriends(map).enqueue(callBack);
    }

    /**
     * 邀请成功奖励
     */
    public void reportInviteSuccess(String uid, String phone, ResponseCallBack<InviteSuccessBean> callBack) {
        // The Java method name differs from the service method it calls, which is inviteSuccess.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.inviteSuccess(map).enqueue(callBack);
    }

    /**
     * 获取活动列表
     */
    public void getEvents(int cpi, ResponseCallBack<EventsBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // Page number only, unencoded; no user id is attached.
        arrayMap.put("cpi", cpi + "");
        gameService.getEvents(arrayMap).enqueue(callBack);
    }

    /**
     * 按关键词获取活动
     */
    public void getEventsByKeyword(int cpi, String kwd, ResponseCallBack<List<EventsByKeywordBean>> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        // Concatenating with "" turns a null keyword into the literal text "null" rather than an
        // absent key.
        arrayMap.put("keyword", kwd + "");
        gameService.getEventsByKeyword(arrayMap).enqueue(callBack);
    }

    /**
     * 获取充值记录
     */
    public void getPayRecord(String uid, int cpi, ResponseCallBack<PayRecordBean> callBack) {
        // Encoded uid and page number. getConsumptionRecord below sends the same pair to another
        // endpoint.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getPayRecord(map).enqueue(callBack);
    }

    /**
     * 获取消费记录
     */
    public void getConsumptionRecord(String uid, int cpi, ResponseCallBack<ConsumptionRecordBean> callBack) {
        // Same uid and page pair as getPayRecord, parsed into ConsumptionRecordBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getConsumptionRecord(map).enqueue(callBack);
    }

    /**
     * h5游戏上报登陆信息
     */
    public void saveH5GameLoginInfo(String uid, String loginname, String appid, ResponseCallBack<H5GameUrl> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("loginname", loginname);
        arrayMap.put("appid", appid);
        // The timestamp is Unix seconds, made by integer division of the millisecond clock, so the
        // fraction is dropped; for example, 1234567 ms becomes "1234". It is read when the map is
        // built, just before encoding.
        arrayMap.put("time", (System.currentTimeMillis() / 1000) + "");
        arrayMap.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.saveH5GameLoginInfo(map).enqueue(callBack);
    }

    /**
     * 判断是否能签到
     */
    public void getSignInfo(String uid, String phone, ResponseCallBack<SignInfoBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        // The channel is added from ChannelUtil here, while sign below sends no channel.
        arrayMap.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getSignInfo(map).enqueue(callBack);
    }

    /**
     * 签到
     */
    public void sign(String uid, String phone, String signid, ResponseCallBack<SignResponseBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        // Sends uid, cellphone and signid, encoded and without a channel.
        arrayMap.put("signid", signid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.sign(map).enqueue(callBack);
    }

    /**
     * 分享
     */
    public void signShareSuccess(String uid, String phone, ResponseCallBack callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        // Encoded uid, cellphone and channel, the same three keys as getSignInfo.
        arrayMap.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.signShareSuccess(map).enqueue(callBack);
    }

    /**
     * 提交问题，附带的图片文件存在时才上传
     */
    public void submitIssue(String uid, String qid, String content, String type, String imagePath1, String imagePath2, String imagePath3, ResponseCallBack callBack) {
        // The text fields are encoded first, and only the encoded reqdata and reqkey values travel
        // as form fields. The raw uid, qid, content and type are never sent as separate parts.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("qid", qid);
        arrayMap.put("q_content", content);
        arrayMap.put("q_type", type);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        // Each path must be non-null, because the File constructor throws NullPointerException on
        // null. Passing an empty string for a missing image works, since new File("").exists() is
        // false and that slot is skipped.
        File file1 = new File(imagePath1);
        File file2 = new File(imagePath2);
        File file3 = new File(imagePath3);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("reqdata", map.get("reqdata"))
                .addFormDataPart("reqkey", map.get("reqkey"));
        // Each image slot is checked on its own, so slot 2 can be sent while slot 1 is absent. The
        // part names q_img1 to q_img3 stay tied to their parameter positions and are not
        // renumbered.
        if (file1.exists()) {
            builder.addFormDataPart("q_img1", file1.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file1));
        }
        if (file2.exists()) {
            builder.addFormDataPart("q_img2", file2.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file2));
        }
        if (file3.exists()) {
            builder.addFormDataPart("q_img3", file3.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file3));
        }
        // The finished form holds reqdata and reqkey first, then any image parts in slot order.
        MultipartBody body = builder.build();
        gameService.postIssue(body).enqueue(callBack);
    }


    /**
     * 获取具体QA列表
     */
    public void getIssueList(String uid, int cpi, ResponseCallBack<IssueListBean> callBack) {
        // Encoded uid and page number; the response is parsed into IssueListBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getIssueList(map).enqueue(callBack);
    }

    /**
     * 获取版本更新信息
     */
    public void getVersion(ResponseCallBack<VersionBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // Falls back to the fixed channel name when ChannelUtil gives none, and always sends the
        // constant gameid shown. Both values go out unencoded.
        arrayMap.put("tune", ChannelUtil.getChannelOrDefault(context, "gamebox_android"));
        arrayMap.put("gameid", "sypt");
        gameService.getVersion(arrayMap).enqueue(callBack);
    }

    /**
     * 分类
     *
     * @param category 几级分类
     * @param cpi      页码
     */
    public void getClassifyTagGames(String category, int cpi, String tune, ResponseCallBack<List<GameBean>> callBack) {
        // Unencoded; the channel is supplied by the caller, not read from ChannelUtil.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("category", category);
        arrayMap.put("tune", tune);
        arrayMap.put("cpi", cpi + "");
        gameService.getClassify2Tag(arrayMap).enqueue(callBack);
    }

    /**
     * 推荐游戏
     */
    public void getFeaturedGames(int cpi, String tune, ResponseCallBack<List<GameBean>> callBack) {
        // Unencoded page and caller-supplied channel, parsed into a list of GameBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("tune", tune);
        gameService.getFeatured(arrayMap).enqueue(callBack);
    }

    /**
     * h5游戏
     */
    public void getH5Games(int cpi, String tune, ResponseCallBack<List<H5GameBean>> callBack) {
        // Unencoded page and caller-supplied channel, parsed into a list of H5GameBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("tune", tune);
        gameService.getH5Game(arrayMap).enqueue(callBack);
    }

    /**
     * h5游戏
     */
    public void getNewH5Games(int cpi, String uid, ResponseCallBack<NewH5GameBean> callBack) {
        // Unlike getH5Games, this adds the user id, reads the channel itself from ChannelUtil and
        // encodes the map.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getNewH5Game(map).enqueue(callBack);
    }

    /**
     * h5游戏搜索
     */
    public void searchH5Games(int cpi, String key, String uid, ResponseCallBack<H5GameSearchBean> callBack) {
        // Encoded page, key, uid and channel, with the channel read from ChannelUtil.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("key", key);
        arrayMap.put("uid", uid);
        arrayMap.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.searchH5Game(map).enqueue(callBack);
    }

    /**
     * 获取我的游戏(最近玩过)
     */
    public void getMineGames(String uid, String cpi, ResponseCallBack<List<GameBean>> callBack) {
        // cpi arrives here as a String and is stored unchanged, unlike the methods that take an
        // int page.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cpi", cpi);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getMineGame(map).enqueue(callBack);
    }

    /**
     * 常规搜索精彩折扣
     */
    public void searchDiscountAccount(String kwd, int cpi, String tune, ResponseCallBack<DiscountAccountSearchBean> callBack) {
        // Unencoded; kwd, channel and page go straight to the discount-account search endpoint.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("kwd", kwd);
        arrayMap.put("tune", tune);
        arrayMap.put("cpi", cpi + "");
        gameService.getSearchDiscountAccount(arrayMap).enqueue(callBack);
    }

    /**
     * 热门搜索
     */
    public void getHotGames(ResponseCallBack<List<SearchNoneBean>> callBack) {
        // No parameters. The no-argument getSearch overload returns the hot list, while
        // searchGames below uses the overload that takes a map.
        gameService.getSearch().enqueue(callBack);
    }

    /**
     * 搜索游戏
     */
    public void searchGames(String kwd, int cpi, String tune, ResponseCallBack<SearchBean> callBack) {
        // Same three keys as searchDiscountAccount, sent unencoded to the map overload of
        // getSearch.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("kwd", kwd);
        arrayMap.put("tune", tune);
        arrayMap.put("cpi", cpi + "");
        gameService.getSearch(arrayMap).enqueue(callBack);
    }

    /**
     * 单个游戏详情
     */
    public void getGameDetail(String gameId, String tune, ResponseCallBack<GameDetailBean> callBack) {
        // Unencoded and keyed game_id, whereas the game-home pair below uses gameid and encoding.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("game_id", gameId);
        arrayMap.put("tune", tune);
        gameService.getGameDetail(arrayMap).enqueue(callBack);
    }

    /**
     * 游戏主页上报
     */
    public void postGameHome(String uid, String gameid, String tune, ResponseCallBack<GameHomeBean> callBack) {
        // Takes exactly the same parameters as getGameHome but calls a separate endpoint and
        // parses into GameHomeBean instead of NewGameHomeBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("gameid", gameid);
        arrayMap.put("tune", tune);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.postGameHome(map).enqueue(callBack);
    }

    /**
     * 单个游戏详情
     */
    public void getGameHome(String uid, String gameid, String tune, ResponseCallBack<NewGameHomeBean> callBack) {
        // Encoded uid, gameid and channel, parsed into NewGameHomeBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("gameid", gameid);
        arrayMap.put("tune", tune);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getGameHome(map).enqueue(callBack);
    }

    /**
     * 礼包页面游戏列表
     */
    public void getGiftGameList(int cpi, String kwd, String uid, ResponseCallBack<List<GiftListBean>> callBack) {
        // Encoded keyword, page and uid, parsed into a list of GiftListBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("kwd", kwd);
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getGiftGameList(map).enqueue(callBack);
    }

    /**
     * 礼包页面游戏类型列表
     */
    public void getGiftTypeList(int cpi, int lei, String uid, ResponseCallBack<List<GiftListBean>> callBack) {
        // lei is an int sent as text next to the page and uid; it returns the same list type as
        // getGiftGameList.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("lei", lei + "");
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getGiftTypeList(map).enqueue(callBack);
    }

    /**
     * 请求验证码图片
     */
    public void getVcodeImg(String lbid, String uid, ResponseCallBack<GrabCodeBean> callBack) {
        // Encoded uid and lbid; the response is parsed into GrabCodeBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("lbid", lbid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getVcodeImg(map).enqueue(callBack);
    }

    /**
     * 单个游戏礼包领取列表
     */
    public void getGiftDetailList(String uid, int cpi, String gameid, ResponseCallBack<GiftDetailListBean> callBack) {
        // Encoded uid, gameid and page, parsed into GiftDetailListBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("gameid", gameid);
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getGiftDetailList(map).enqueue(callBack);
    }

    /**
     * 新手引导礼包领取
     */
    public void guideGrabReduce(String lbid, ResponseCallBack callBack) {
        // Only the gift id is sent, encoded; no user id is attached.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("lbid", lbid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.guideGrabReduce(map).enqueue(callBack);
    }

    /**
     * 精彩活动
     */
    public void getActiveList(int cpi, String gameId, ResponseCallBack<List<ActiveBean>> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // The user id is read from App when this runs instead of being passed in, so
        // App.getUserInfo() must be non-null at that moment.
        arrayMap.put("uid", App.getUserInfo().getUid());
        arrayMap.put("game_id", gameId);
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getActiveList(map).enqueue(callBack);
    }

    /**
     * 游戏详情类似游戏
     */
    public void getGameDetailRecommend(int cpi, String gameId, String plainLabel, ResponseCallBack<GameDetailRecommendBean> callBack) {
        // Unencoded game_id, plain_label and page, parsed into GameDetailRecommendBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("game_id", gameId);
        arrayMap.put("plain_label", plainLabel);
        arrayMap.put("cpi", cpi + "");
        gameService.getGameDetailRecommend(arrayMap).enqueue(callBack);
    }

    /**
     * 抢礼包
     */
    public void grab(Context context, String gameid, String uid, String lbid, String code, String token, ResponseCallBack<GiftResultBean> callBack) {
        // Six encoded keys go out, with imei always sent as an empty string.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("game_id", gameid);
        arrayMap.put("uid", uid);
        arrayMap.put("lbid", lbid);
        arrayMap.put("code", code);    //验证码
        arrayMap.put("token", token);  //验证码对应的token
        arrayMap.put("imei", "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getGrab(map).enqueue(callBack);
    }

    /**
     * 其他抢
     */
    public void otherGrab(Context context, String gameid, String uid, String lbid, String code, String token, ResponseCallBack<GiftResultBean> callBack) {
        // Builds the same map as grab; only the service method, getOtherGrab, differs.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("game_id", gameid);
        arrayMap.put("uid", uid);
        arrayMap.put("lbid", lbid);
        arrayMap.put("code", code);    //验证码
        arrayMap.put("token", token);  //验证码对应的token
        arrayMap.put("imei", "");

        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getOtherGrab(map).enqueue(callBack);
    }


    /**
     * 领取优惠券
     */
    public void getGiftCoupon(String gameId, String uid, String couponId, ResponseCallBack callBack) {
        // Encoded game_id, uid and coupon_id.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("game_id", gameId);
        arrayMap.put("uid", uid);
        arrayMap.put("coupon_id", couponId);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getGiftCoupon(map).enqueue(callBack);
    }

    /**
     * Parameterless request whose response is parsed into a list of ClassifyBean.
     */
    public void getClassify(ResponseCallBack<List<ClassifyBean>> callBack) {
        gameService.getClassify().enqueue(callBack);
    }

    /**
     * 推荐游戏
     */
    public void getRecommendGames(String uid, ResponseCallBack<RecommendGameBean> callBack) {
        // Encoded request keyed only by uid, parsed into RecommendGameBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getRecommendGame(map).enqueue(callBack);
    }

    /**
     * 获取消息
     */
    public void getMineMsg(String cpi, String uid, ResponseCallBack<List<MinemsgSubBean>> callBack) {
        // The local variable has the Map interface type, and it is still accepted by
        // ParamEncoder.encode just like the ArrayMap locals elsewhere.
        Map<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi);
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getMineMsg(map).enqueue(callBack);
    }

    /**
     * 标记已读
     */
    public void postCheckedMsg(String uid, String nid, String type, ResponseCallBack callBack) {
        // Encoded nid, uid and type; the same interface-typed map pattern as getMineMsg.
        Map<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("nid", nid);
        arrayMap.put("uid", uid);
        arrayMap.put("type", type);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.postCheckedMsg(map).enqueue(callBack);
    }

    /**
     * 优惠券兑换
     */
    public void couponExchange(String uid, String cdkey, ResponseCallBack<ExVoucherBean> callBack) {
        // Encoded uid and cdkey, parsed into ExVoucherBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cdkey", cdkey);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.couponExchange(map).enqueue(callBack);
    }

    /**
     * @param uid      获取优惠券列表
     */
    public void getCouponList(String uid, ResponseCallBack<CouponList> callBack) {
        // Encoded request keyed only by uid, parsed into CouponList.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getCouponList(map).enqueue(callBack);
    }

    /**
     * @param uid      获取新游列表
     */
    public void getNewGameList(String uid, String tune, ResponseCallBack<List<NewGameListBean>> callBack) {
        // Encoded uid and caller-supplied channel, parsed into a list of NewGameListBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("tune", tune);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getNewGameList(map).enqueue(callBack);
    }

    /**
     * @param cpi      获取回收游戏列表
     */
    public void getRecycleGameList(int cpi, ResponseCallBack<RecycleGameListBean> callBack) {
        // Page-only request, unencoded. The two list methods that follow have the same shape and
        // differ only in endpoint and bean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        gameService.getRecycleGameList(arrayMap).enqueue(callBack);
    }

    /**
     * @param cpi      获取精彩折扣游戏列表
     */
    public void getDiscountGameList(int cpi, ResponseCallBack<DiscountGameListBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        gameService.getDiscountGameList(arrayMap).enqueue(callBack);
    }

    /**
     * @param cpi      获取bt游戏列表
     */
    public void getBtGameList(int cpi, ResponseCallBack<BtGameListBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        gameService.getBtGameList(arrayMap).enqueue(callBack);
    }

    /**
     * @param uid      获取邀请流程
     */
    public void getInviteList(String uid, ResponseCallBack<List<InviteList4LucyBean>> callBack) {
        // Encoded request keyed only by uid.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getInviteList(map).enqueue(callBack);
    }

    /**
     * @param uid      获取分享赚铜板
     */
    public void getShareTask(String uid, ResponseCallBack<ShareTaskBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        // Uses the same default-channel fallback as getVersion, but unlike getVersion this map is
        // encoded.
        arrayMap.put("tune", ChannelUtil.getChannelOrDefault(context, "gamebox_android"));
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getShareTask(map).enqueue(callBack);
    }

    /**
     * @param uid      获取分享赚铜板 最近获奖名单
     */
    public void getShareWinRecord(String uid, ResponseCallBack<List<ShareWinBean>> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        // Encoded request keyed only by uid, parsed into a list of ShareWinBean.
        gameService.getShareWinRecord(map).enqueue(callBack);
    }

    /**
     * @param uid      获取分享赚铜板
     * @param callBack 分享成功
     */
    public void getShareSuccess(String uid, ResponseCallBack callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        // Calls the service method named getShareSuc with an encoded uid.
        gameService.getShareSuc(map).enqueue(callBack);
    }

    /**
     * 获取单个游戏优惠券列表
     */
    public void getCouponListByGameId(String game_id, ResponseCallBack<CouponListBean> couponLisCallBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("game_id", game_id);
        // Unencoded request keyed only by game_id.
        gameService.getCouponListByGameId(arrayMap).enqueue(couponLisCallBack);
    }

    /**
     * 优惠券商店
     *
     * @param cpi      页码
     * @param tune     渠道
     * @param uid      用户id
     */
    public void getCouponStore(String uid, int cpi, String tune, ResponseCallBack<BenefitsGameListBean> callBack) {
        // Encoded page, caller-supplied channel and uid, parsed into BenefitsGameListBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("tune", tune);
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getCouponStore(map).enqueue(callBack);
    }

    /**
     * 通用代金券列表
     *
     * @param uid      用户id
     */
    public void getCommonCoupon(String uid, String tune, ResponseCallBack<CommonCouponBean> callBack) {
        // Encoded channel and uid, parsed into CommonCouponBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("tune", tune);
        arrayMap.put("uid", uid);

        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getCommonCoupon(map).enqueue(callBack);
    }

    /**
     * 优惠券详情
     */
    public void getCouponDetail(String coupon_id, ResponseCallBack<CouponDetailBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("coupon_id", coupon_id);
        // Unencoded request keyed only by coupon_id.
        gameService.getCouponDetail(arrayMap).enqueue(callBack);
    }

    /**
     * 获取问题具体内容
     */
    public void getIssueByQid(String uid, String qid, ResponseCallBack<IssueDetailBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("qid", qid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        // Encoded uid and qid, parsed into IssueDetailBean.
        gameService.getIssueByQid(map).enqueue(callBack);
    }

    /**
     * 问题满意
     */
    public void signIssue(String uid, String qid, ResponseCallBack callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("qid", qid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        // Sends the same encoded uid and qid pair as getIssueByQid, to the signIssue endpoint.
        gameService.signIssue(map).enqueue(callBack);
    }

    /**
     * QA 问题分类
     */
    public void getFaqList(ResponseCallBack<FAQListBean> callBack) {
        // Parameterless request, parsed into FAQListBean.
        gameService.getFAQList().enqueue(callBack);
    }

    /**
     * QA具体问题
     */
    public void getFaq(String key, ResponseCallBack<FAQTypeBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("key", key);
        // Unencoded request keyed only by key.
        gameService.getFAQ(arrayMap).enqueue(callBack);
    }

    /**
     * 游戏页氛围上报
     */
    public void updateBuzz(String gameid, ResponseCallBack callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("gameid", gameid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        // Encoded request keyed only by gameid.
        gameService.updateBuzz(map).enqueue(callBack);
    }

    /**
     * h5分享
     */
    public void getH5Share(String gameid, ResponseCallBack<H5ShareBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("gameid", gameid);
        // Unencoded request keyed only by gameid, parsed into H5ShareBean.
        gameService.getH5Share(arrayMap).enqueue(callBack);
    }

    /**
     * qq/微信登陆
     */
    public void thirdLoginOrReg(String openId, int state, ResponseCallBack<LoginEntity> callBack) {
        // state is an int flag sent as text next to the open id and the channel from ChannelUtil.
        // The map is encoded, and the answer is parsed as the shared LoginEntity type.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("openid", openId);
        arrayMap.put("tune", ChannelUtil.getChannel(context));
        arrayMap.put("state", state + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.thirdLoginOrReg(map).enqueue(callBack);
    }

    /**
     * 获取回收记录
     */
    public void getRecycleRecord(String uid, int cpi, ResponseCallBack<List<RecycleRecordBean>> bean) {
        // Encoded uid and page; the callback parameter here is named bean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getRecycleRecord(map).enqueue(bean);
    }

    /**
     * 查看回收金额详情
     */
    public void getCostDetail(String uid, String appId, int cpi, String reGame, ResponseCallBack<CostDetailBean> bean) {
        // reGame is sent as regame_style, the same key that getRecycleInfo and recycleConfirm use.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("app_id", appId);
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("regame_style", reGame);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getCostDetail(map).enqueue(bean);
    }

    /**
     * 获取回收游戏
     */
    public void getRecycleGames(String uid, ResponseCallBack<RecycleGamesBean> bean) {
        // Encoded request keyed only by uid, parsed into RecycleGamesBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getRecycleGames(map).enqueue(bean);
    }

    /**
     * 检测账号
     *
     * @param sms      验证码
     */
    public void checkUser(String uid, String cellphone, String sms, ResponseCallBack callBack) {
        // Encoded uid, cellphone and the sms code. checkTradingUser sends the same fields plus a
        // fixed type.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", cellphone);
        arrayMap.put("sms", sms);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.checkUser(map).enqueue(callBack);
    }

    /**
     * 交易系统的检测账号
     */
    public void checkTradingUser(String uid, String cellphone, String sms, ResponseCallBack callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", cellphone);
        arrayMap.put("sms", sms);
        // This fixed type value is the only difference from the map built by checkUser.
        arrayMap.put("type", "6");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.checkTradingUser(map).enqueue(callBack);
    }

    /**
     * 获取回收信息
     */
    public void getRecycleInfo(String uid, String appId, String reGame, ResponseCallBack<RecycleInfoBean> bean) {
        // Encoded uid, app_id and regame_style, parsed into RecycleInfoBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("app_id", appId);
        arrayMap.put("regame_style", reGame);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getRecycleInfo(map).enqueue(bean);
    }

    /**
     * 回收确认
     */
    public void recycleConfirm(String uid, String appid, String gamearea, String role,
                               String cellphone, String sms, String fantype,
                               String bank, String account, String name, String reGame, ResponseCallBack<RecycleResultBean> bean) {
        // Eleven values go out encoded, several under keys that differ from their parameter names:
        // appid becomes app_id, gamearea becomes game_area, role becomes role_level and reGame
        // becomes regame_style.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("app_id", appid);
        arrayMap.put("game_area", gamearea);
        arrayMap.put("role_level", role);
        arrayMap.put("sms", sms); //验证码
        arrayMap.put("cellphone", cellphone);
        arrayMap.put("fantype", fantype);
        arrayMap.put("bank", bank);
        arrayMap.put("account", account);
        arrayMap.put("name", name);
        arrayMap.put("regame_style", reGame);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.recycleConfirm(map).enqueue(bean);
    }

    /**
     * 获取抽福利信息
     */
    public void getGrabInfo(String gameId, String uid, ResponseCallBack<GrabBean> callBack) {
        // Sent unencoded, while drawGrab below encodes its map.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("gameid", gameId);
        arrayMap.put("uid", uid);
        gameService.getGrabInfo(arrayMap).enqueue(callBack);
    }

    /**
     * 抽取福利
     */
    public void drawGrab(String gameid, String uid, String cellphone, ResponseCallBack callBack) {
        // Encoded gameid, uid and cellphone.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("gameid", gameid);
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", cellphone);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.drawGrab(map).enqueue(callBack);
    }

    /**
     * 获取开服
     */
    public void getOpenServiceForm(int type, int cpi, ResponseCallBack<List<OpenServiceBean>> callBack) {
        // Both ints, type and page, are sent as text, unencoded.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("type", type + "");
        arrayMap.put("cpi", cpi + "");
        gameService.getOpenServiceForm(arrayMap).enqueue(callBack);
    }

    /**
     * 客服信息
     */
    public void getCustomerInfo(ResponseCallBack<CustomerInfoBean> callBack) {
        // Parameterless request, parsed into CustomerInfoBean.
        gameService.getCustomerInfo().enqueue(callBack);
    }

    /**
     * 提交身份证
     */
    public void submitIdCard(String uid, String name, String cardNum, ResponseCallBack callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("name", name);
        arrayMap.put("idcard", cardNum);
        // A fixed type value is always added next to the name and idcard before encoding.
        arrayMap.put("type", "1");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.submitIdCard(map).enqueue(callBack);
    }

    /**
     * 获取身份证
     */
    public void getIdCard(String uid, ResponseCallBack<IdCardBean> callBack) {
        // Encoded request keyed only by uid, parsed into IdCardBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getIdCard(map).enqueue(callBack);
    }

    /**
     * 分类
     */
    public void getCategories(ResponseCallBack<CategoryListBean> callBack) {
        // Parameterless request, parsed into CategoryListBean.
        gameService.getCategories().enqueue(callBack);

    }

    /**
     * Unencoded category_id and page, parsed into CategoryGamesBean.
     */
    public void getCategoryGames(String categoryId, int cpi, ResponseCallBack<CategoryGamesBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("category_id", categoryId);
        arrayMap.put("cpi", cpi + "");
        gameService.getCategoryGames(arrayMap).enqueue(callBack);
    }

    /**
     * The battleId argument is sent under the key game_id, unencoded.
     */
    public void getBenefits(String battleId, ResponseCallBack<List<BenefitsBean>> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("game_id", battleId);
        gameService.getBenefits(arrayMap).enqueue(callBack);

    }

    /**
     * The day argument is sent under fanDay together with uid and app_id, all encoded.
     */
    public void getRebateMoney(String uid, String appId, String day, ResponseCallBack<RebateMoneyBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("app_id", appId);
        arrayMap.put("fanDay", day);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getRebateMoney(map).enqueue(callBack);
    }

    /**
     * 提交反利
     */
    public void submitRebate(String uid, String gameName, RebateRoleBean bean, ResponseCallBack callBack) {
        // bean must be non-null. Five of the seven values come from it (app_id, service name as
        // gamezone, role name as gamerole, roleid and chong_id); only uid and gameName are
        // separate arguments.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("app_id", bean.getApp_id());
        arrayMap.put("gamename", gameName);
        arrayMap.put("gamezone", bean.getService_name());
        arrayMap.put("gamerole", bean.getRole_name());
        arrayMap.put("roleid", bean.getRole_id());
        arrayMap.put("chong_id", bean.getChong_id());
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.submitRebate(map).enqueue(callBack);

    }

    /**
     * 反利申请记录
     */
    public void getApplyRecord(String appId, String uid, int cpi, ResponseCallBack<ApplyRecordListBean> callBack) {
        // Encoded app_id, uid and page, parsed into ApplyRecordListBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("app_id", appId);
        arrayMap.put("uid", uid);
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getApplyRecord(map).enqueue(callBack);

    }

    //查看开服表
    public void getServiceByGameId(String gameId, int cpi, ResponseCallBack<ServiceListByGameIdBean> callBack) {
        // Unencoded game_id and page, parsed into ServiceListByGameIdBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("game_id", gameId);
        arrayMap.put("cpi", cpi + "");
        gameService.getServiceByGameId(arrayMap).enqueue(callBack);
    }


    //榜单
    public void getRank(int cpi, int type, ResponseCallBack<List<GameBean>> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // Reads the user id from App when this runs, so App.getUserInfo() must be non-null.
        arrayMap.put("uid", App.getUserInfo().getUid());
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("type", type + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getRank(map).enqueue(callBack);
    }

    /*
    * 官方榜
    */
    public void getOfficeRank(int cpi, ResponseCallBack<List<OfficeRankBean>> callBack) {
        // Page-only request, unencoded.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        gameService.getOfficeRank(arrayMap).enqueue(callBack);
    }

    /*
    * 提交预约
    */
    public void submitSubscribe(String appId, String uid, String phone, ResponseCallBack callBack) {
        // Every value is concatenated with "", so a null argument is sent as the text "null"
        // instead of failing or being left out.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("app_id", appId + "");
        arrayMap.put("cellphone", phone + "");
        arrayMap.put("uid", uid + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.submitSubscribe(map).enqueue(callBack);
    }

    /**
     * 获取任务
     */
    public void getTasks(String uid, String appId, ResponseCallBack<TaskBean> callBack) {
        // Encoded uid and app_id, parsed into TaskBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("app_id", appId);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getTasks(map).enqueue(callBack);
    }

    /**
     * 上传任务
     */
    public void submitTasks(String uid, String appId, String tasks, ResponseCallBack<ReservationResultBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("app_id", appId);
        // tasks is one string already assembled by the caller; this method adds no formatting or
        // splitting.
        arrayMap.put("tasks", tasks);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.submitTasks(map).enqueue(callBack);
    }

    /**
     * 查询预约信息
     */
    public void getReservation(String uid, String appId, ResponseCallBack<ReservationResultBean> callBack) {
        // Same uid and app_id pair as getTasks, parsed into the ReservationResultBean type that
        // submitTasks also returns.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("app_id", appId);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getReservation(map).enqueue(callBack);

    }

    /**
     * Page-only request, unencoded.
     */
    public void getDiscountAccountList(int cpi, ResponseCallBack<List<DiscountAccountListBean>> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        gameService.getDiscountAccountList(arrayMap).enqueue(callBack);
    }

    /**
     * Unencoded request keyed only by app_id.
     */
    public void getDiscountAccountDetail(String appId, ResponseCallBack<DiscountAccountDetailBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("app_id", appId);
        gameService.getDiscountAccountDetail(arrayMap).enqueue(callBack);
    }

    /**
     * Encoded app_id and uid; the callback is raw-typed, as in the other action calls.
     */
    public void validate(String uid, String appId, ResponseCallBack callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("app_id", appId);
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.validate(map).enqueue(callBack);
    }

    /**
     * 预约列表
     */
    public void getSubscribeList(String uid, int cpi, ResponseCallBack<List<SubscribeBean>> callBack) {
        // Encoded page and uid. getMySubscribeList below sends the same pair to another endpoint.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getSubscribeList(map).enqueue(callBack);
    }

    /**
     * 我的预约
     */
    public void getMySubscribeList(String uid, int cpi, ResponseCallBack<List<SubscribeBean>> callBack) {
        // Same page and uid pair as getSubscribeList, with the same result type.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getMySubscribeList(map).enqueue(callBack);
    }

    /**
     * Sends the same two keys as getSubscribeInfo and parses the same bean type, but calls the
     * getSubscribe endpoint.
     */
    public void getSubscribe(String uid, String appId, ResponseCallBack<SubscribeInfoBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("app_id", appId);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getSubscribe(map).enqueue(callBack);
    }

    /**
     * 预约信息
     */
    public void getSubscribeInfo(String appId, String uid, ResponseCallBack<SubscribeInfoBean> callBack) {
        // Encoded app_id and uid, parsed into SubscribeInfoBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("app_id", appId);
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getSubscribeInfo(map).enqueue(callBack);
    }

    /**
     * 优惠券
     */
    public void getDiscountCoupons(String uid, int cpi, ResponseCallBack<List<DiscountCouponBean>> callBack) {
        // Calls the service method named getDiscountCouponBean with an encoded uid and page.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getDiscountCouponBean(map).enqueue(callBack);
    }

    /**
     * 首页福利
     */
    public void getHomeWelfare(String uid, ResponseCallBack<HomeWelfareBean> callBack) {
        // Encoded request keyed only by uid.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getHomeWelfare(map).enqueue(callBack);
    }

    /**
     * 单机详情 抢优惠券
     */
    public void getFightAloneInfo(String uid, String appId, String gameId,
                                  ResponseCallBack<List<FightAloneBean>> callBack) {
        // Encoded uid, app_id and game_id, parsed into a list of FightAloneBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("app_id", appId);
        arrayMap.put("game_id", gameId);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getFightAloneInfo(map).enqueue(callBack);
    }

    /**
     * 記录
     */
    public void getFightAloneRecord(String uid, int cpi, String type,
                                    ResponseCallBack<List<FightAloneRecordBean>> callBack) {
        // Here type is a String, put in unchanged next to the page text.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("type", type);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getFightAloneRecord(map).enqueue(callBack);
    }

    /**
     * 分享
     */
    public void getFightAloneShare(String uid, String couponId, ResponseCallBack<FightAloneShareBean> callBack) {
        // Encoded uid and coupon_id, parsed into FightAloneShareBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("coupon_id", couponId);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getFightAloneShare(map).enqueue(callBack);
    }

    /**
     * 获取详情
     */
    public void getPayInfo(String uid, String tune, ResponseCallBack<PayInfoBean> callBack) {
        // Encoded uid and caller-supplied channel, parsed into PayInfoBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("tune", tune);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getPayInfo(map).enqueue(callBack);
    }

    /**
     * 兑换币
     */
    public void exchangeQiguoCoin(String uid, String tune, ResponseCallBack callBack) {
        // Same two encoded keys as getPayInfo, sent to the exchange endpoint.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("tune", tune);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.exchangeQiguoCoin(map).enqueue(callBack);
    }

    /**
     * 币详情
     */
    public void getQiGuoCoin(String uid,
                             ResponseCallBack<QiGuoCoinBean> callBack) {
        // Encoded request keyed only by uid, parsed into QiGuoCoinBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getQiGuoCoin(map).enqueue(callBack);
    }

    /**
     * Same encoded uid-only map as getQiGuoCoin, sent to getCoin and parsed into CoinBean.
     */
    public void getCoin(String uid,
                        ResponseCallBack<CoinBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getCoin(map).enqueue(callBack);
    }

    /**
     * 币记录
     */
    public void getKfenRecord(String uid, int cpi, int type, ResponseCallBack<KfenRecordBean> callBack) {
        // Two ints, page and type, are sent as text.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("type", type + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getKfenRecord(map).enqueue(callBack);
    }

    /**
     * 积分记录
     */
    public void getIntegralRecord(String uid, String phone, int cpi, String type, ResponseCallBack<IntegralRecordBean> callBack) {
        // Here type is a String, unlike the int type in getKfenRecord, and the phone goes under
        // cellphone.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("cellphone", phone);
        arrayMap.put("cpi", cpi + "");
        arrayMap.put("type", type);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getIntegralRecord(map).enqueue(callBack);
    }

    /**
     * 营级权益
     */
    public void getLevelRights(String uid, ResponseCallBack<LevelRightsBean> callBack) {
        // Encoded request keyed only by uid.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getLevelRights(map).enqueue(callBack);
    }

    /**
     * 营级
     */
    public void getLevelInfo(String uid, ResponseCallBack<LevelBean> callBack) {
        // Encoded request keyed only by uid, parsed into LevelBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getLevelInfo(map).enqueue(callBack);
    }

    /**
     * 提前购
     */
    public void getLevelRightsDiscount(String uid, ResponseCallBack<LevelRightsDiscountBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        // Calls the service method spelled getLevelRightsDisount with an encoded uid.
        gameService.getLevelRightsDisount(map).enqueue(callBack);
    }

    /**
     * 开启提前购
     */
    public void openDiscount(String id, String uid, ResponseCallBack callBack) {
        // Encoded id and uid.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("id", id);
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.openDiscount(map).enqueue(callBack);
    }

    /**
     * 营级排行
     */
    public void getLevelRank(int cpi, ResponseCallBack<LevelRankBean> callBack) {
        // Page-only request, unencoded.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        gameService.getLevelRank(arrayMap).enqueue(callBack);
    }

    /**
     * 其他游戏
     */
    public void getOtherGames(String gameId, ResponseCallBack<OtherGamesBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // The gameId argument is sent under the key qiguoid, unencoded.
        arrayMap.put("qiguoid", gameId);
        gameService.getOtherGames(arrayMap).enqueue(callBack);
    }

    /**
     * 反馈
     */
    public void feedBack(String uid, String msg, ResponseCallBack callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        // The message goes under the key text.
        arrayMap.put("text", msg);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.feedBack(map).enqueue(callBack);
    }

    /**
     * 任务详情
     */
    public void getTask(String uid, ResponseCallBack<NewTaskBean> callBack) {
        // Encoded request keyed only by uid, parsed into NewTaskBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getTask(map).enqueue(callBack);
    }

    /**
     * 任务游戏列表
     */
    public void getTaskGameList(String taskId, int cpi, ResponseCallBack<TaskGameListBean> callBack) {
        // Unencoded task_id and page.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("task_id", taskId);
        arrayMap.put("cpi", cpi + "");
        gameService.getTaskGameList(arrayMap).enqueue(callBack);
    }

    /**
     * 获取特权
     */
    public void getPrivilege(String uid, int cpi, ResponseCallBack<PrivilegeBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // The privilege, trading, store-exchange and daily-recommend calls send the user id under
        // user_id rather than uid, so the key must match each endpoint.
        arrayMap.put("user_id", uid);
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getPrivilege(map).enqueue(callBack);
    }

    /**
     * 申请特权
     */
    public void applyPrivilege(String uid, String money, ResponseCallBack callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("user_id", uid);
        // money is passed through as text; no numeric check is made here.
        arrayMap.put("overdraft_money", money);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.applyPrivilege(map).enqueue(callBack);
    }

    /**
     * 透支还款
     */
    public void overdraftRepay(String uid, ResponseCallBack callBack) {
        // Encoded request keyed only by user_id.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("user_id", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.overdraftRepay(map).enqueue(callBack);
    }

    /**
     * 领取任务奖励
     */
    public void getReward(String uid, String get_id, String task_id, ResponseCallBack callBack) {
        // Encoded uid, get_id and task_id. getLimitReward below builds the identical map for
        // another endpoint.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("get_id", get_id);
        arrayMap.put("task_id", task_id);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getReward(map).enqueue(callBack);
    }

    /**
     * 领取限额奖励
     */
    public void getLimitReward(String uid, String get_id, String task_id, ResponseCallBack callBack) {
        // Same three keys as getReward, sent to getLimitReward.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("get_id", get_id);
        arrayMap.put("task_id", task_id);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getLimitReward(map).enqueue(callBack);
    }

    /**
     * 根据用户id 取个人信息
     */
    public void getMyInfo(String uid, ResponseCallBack<MyInfoBean> callBack) {
        // Encoded request keyed only by uid, parsed into MyInfoBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getMyInfo(map).enqueue(callBack);
    }

    /**
     * 更新用户头像
     */
    public void updateAvatar(String uid, ResponseCallBack callBack) {
        // Sends only the uid; no image data travels in this request.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.updateAvatar(map).enqueue(callBack);
    }

    /**
     * 交易中心列表
     */
    public void getTrading(String uid, int type, int cpi, ResponseCallBack<TradingBean> callBack) {
        // Encoded user_id, type and page, with both ints sent as text.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("user_id", uid);
        arrayMap.put("type", type + "");
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getTrading(map).enqueue(callBack);
    }

    /**
     * 获取状态
     */
    public void getTradingStatus(String uid, String sell_id, ResponseCallBack<TradingStatusBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("user_id", uid);
        // The sell_id argument is sent under the key sale_id; offTrading and submitTradingInfo use
        // the same mapping.
        arrayMap.put("sale_id", sell_id);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getTradingStatus(map).enqueue(callBack);
    }

    /**
     * 下架出售
     */
    public void offTrading(String uid, String sell_id, ResponseCallBack callBack) {
        // Encoded user_id and sale_id.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("user_id", uid);
        arrayMap.put("sale_id", sell_id);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.offTrading(map).enqueue(callBack);
    }

    /**
     * 出售编辑上传信息，已上传的图片以url列表提交，本地图片作为文件上传
     */
    public void submitTradingInfo(String uid, String sell_id, String appId, String area,
                                  String price, String title, String content,
                                  List<String> imgRequest, ResponseCallBack<TradingSubmitBean> callBack) {
        // The text fields collect in arrayMap, but they are encoded only after the image loop,
        // because that loop may still add img_url_list.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("user_id", uid);
        arrayMap.put("sale_id", sell_id);
        arrayMap.put("app_id", appId);
        arrayMap.put("area", area);
        arrayMap.put("price", price);
        arrayMap.put("title", title);
        arrayMap.put("content", content);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        StringBuilder urlImg = new StringBuilder();

        for (String path : imgRequest) {
            if (!TextUtils.isEmpty(path)) {
                if (path.startsWith("http://")) {
                    urlImg.append(path + ",");
                } else {
                    File file = new File(path);
                    builder.addFormDataPart("image[]", file.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
            }
        }
        // With no URL entries the img_url_list key is left out entirely instead of being sent
        // empty.
        if (urlImg.length() > 0) {
            arrayMap.put("img_url_list", urlImg.toString());
        }
        // Encoding happens here so that it includes img_url_list. Only the encoded reqdata and
        // reqkey values are added as form fields, after any image parts.
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        builder.addFormDataPart("reqdata", map.get("reqdata"))
                .addFormDataPart("reqkey", map.get("reqkey"));
        MultipartBody body = builder.build();
        gameService.submitTradingInfo(body).enqueue(callBack);

    }

    /**
     * 获取特权信息
     */
    public void getVipInfo(String uid, ResponseCallBack<VipInfoBean> callBack) {
        // Encoded request keyed only by uid, parsed into VipInfoBean.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getVipInfo(map).enqueue(callBack);

    }

    /**
     * 提交VIP信息
     */
    public void submitVipInfo(String uid, String qq, String wx, String phone, ResponseCallBack callBack) {
        // The wx argument is sent under wechat and the phone under cellphone.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("uid", uid);
        arrayMap.put("qq", qq);
        arrayMap.put("wechat", wx);
        arrayMap.put("cellphone", phone);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.submitVipInfo(map).enqueue(callBack);

    }

    /**
     * 默认搜索内容
     */
    public void getDefaultSearch(ResponseCallBack<NewSearchBean> callBack) {

        // Parameterless request, parsed into NewSearchBean.
        gameService.getDefaultSearch().enqueue(callBack);
    }

    /**
     * 搜索框键入内容变化，提示内容
     */
    public Call getTipsByKeyword(String key, ResponseCallBack<NewSearchBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("keyword", key);
        // The Call is returned as well as enqueued, so the caller can cancel a lookup that is
        // still in flight when the keyword changes again.
        Call<ResponseData<NewSearchBean>> call = gameService.getTipsByKeyWord(arrayMap);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 搜索框键入内容变化，搜索关键词
     */
    public Call searchByKeyword(String key, int cpi, ResponseCallBack<NewSearchBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("keyword", key);
        // Reads the user id from App and the device id from DeviceInfoUtil when this runs, so
        // App.getUserInfo() must be non-null. It returns its Call for the same cancelling reason
        // as getTipsByKeyword.
        arrayMap.put("uid", App.getUserInfo().getUid());
        arrayMap.put("device_id", DeviceInfoUtil.getDeviceId(context));
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        Call<ResponseData<NewSearchBean>> call = gameService.searchByKeyWord(map);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 获取搜索提示游戏列表
     */
    public Call getTipGames(String tip_id, String type, int cpi, ResponseCallBack<NewSearchBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("tip_id", tip_id);
        arrayMap.put("type", type);
        arrayMap.put("cpi", cpi + "");
        // Unencoded tip_id, type and page; it also returns its Call so the caller can cancel it.
        Call<ResponseData<NewSearchBean>> call = gameService.getTipGames(arrayMap);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 获取K店商品列表
     */
    public void getKStoreList(int cpi, ResponseCallBack<KStoreBean> callBack) {
        // Page-only request, unencoded.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("cpi", cpi + "");
        gameService.getKStoreList(arrayMap).enqueue(callBack);
    }

    /**
     * 获取K店详情
     */
    public void getKStoreDetail(int goods_id, ResponseCallBack<KStoreGiftDetailBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // goods_id is an int here, sent as text and encoded, while exchangeGood takes it as a
        // String.
        arrayMap.put("goods_id", goods_id + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getKStoreDetail(map).enqueue(callBack);
    }

    /**
     * 兑换商品
     */
    public void exchangeGood(String userId, String goodsId, ResponseCallBack callBack) {
        // Encoded user_id and goods_id.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        arrayMap.put("user_id", userId);
        arrayMap.put("goods_id", goodsId);
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.exchangeGood(map).enqueue(callBack);
    }

    /**
     * 专题
     */
    public void getTopicList(ResponseCallBack<TopicBean> callBack) {
        // Parameterless request, parsed into TopicBean.
        gameService.getTopicList().enqueue(callBack);
    }

    /*
     *  获取更多非折扣页
     */
    public void getMoreNoDiscount(int cpi, ResponseCallBack<MoreNoDiscountBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // Reads the user id from App, so App.getUserInfo() must be non-null. getMoreDiscount below
        // builds the same map.
        arrayMap.put("uid", App.getUserInfo().getUid());
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getMoreNoDiscount(map).enqueue(callBack);
    }

    /*
     *  获取更多折扣页
     */
    public void getMoreDiscount(int cpi, ResponseCallBack<MoreDiscountBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // Same uid and page map as getMoreNoDiscount, sent to the discount endpoint.
        arrayMap.put("uid", App.getUserInfo().getUid());
        arrayMap.put("cpi", cpi + "");
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getMoreDiscount(map).enqueue(callBack);
    }

    /*
    * 换一批每日推荐
    */
    public void getChangeClothes(ResponseCallBack<ChangeClothesBean> callBack) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
        // Takes no arguments besides the callback and reads the user id from App, sending it under
        // user_id rather than uid.
        arrayMap.put("user_id", App.getUserInfo().getUid());
        Map<String, String> map = ParamEncoder.encode(arrayMap);
        gameService.getChangeClothes(map).enqueue(callBack);
    }

}
