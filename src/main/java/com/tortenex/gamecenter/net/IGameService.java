/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface in which each method
 * binds one relative path to a request shape and a typed reply. GET methods take either nothing or
 * a map that becomes the query string. POST methods either send a map as form-encoded fields or,
 * in two cases, send a prebuilt request body. All but one method return a Call of ResponseData,
 * either parameterized with the bean or list the body is converted into or left raw;
 * getDownloadUrl skips the envelope. The interface holds no state, and nothing is sent until a
 * caller runs the returned Call.
 */
package com.tortenex.gamecenter.net;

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
import com.tortenex.gamecenter.bean.DownloadUrlBean;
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
import com.tortenex.gamecenter.bean.InviteInfoBean;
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
import com.tortenex.gamecenter.bean.NewDiscountBean;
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
import com.tortenex.gamecenter.bean.ReceiveCouponBean;
import com.tortenex.gamecenter.bean.RecommendGameBean;
import com.tortenex.gamecenter.bean.RecycleGameListBean;
import com.tortenex.gamecenter.bean.RecycleGamesBean;
import com.tortenex.gamecenter.bean.RecycleInfoBean;
import com.tortenex.gamecenter.bean.RecycleRecordBean;
import com.tortenex.gamecenter.bean.RecycleResultBean;
import com.tortenex.gamecenter.bean.RedEnvelopeBean;
import com.tortenex.gamecenter.bean.ReservationResultBean;
import com.tortenex.gamecenter.bean.ResponseData;
import com.tortenex.gamecenter.bean.SearchBean;
import com.tortenex.gamecenter.bean.SearchNoneBean;
import com.tortenex.gamecenter.bean.ServiceListByGameIdBean;
import com.tortenex.gamecenter.bean.ShareBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.bean.ShareTaskBean;
import com.tortenex.gamecenter.bean.ShareWinBean;
import com.tortenex.gamecenter.bean.SignInfoBean;
import com.tortenex.gamecenter.bean.SignResponseBean;
import com.tortenex.gamecenter.bean.SplashBean;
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
import com.tortenex.gamecenter.bean.VoucherBean;
import com.tortenex.gamecenter.bean.WithdrawalBean;
import com.tortenex.gamecenter.bean.WithdrawalRecordBean;
import com.tortenex.userinfolibrary.entity.LoginEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit generates the implementation at runtime from these annotations, so the path strings,
 * annotations and return types are the whole contract with the server. Renaming a method changes
 * nothing on the wire, but editing a path or a generic type changes the URL hit or how the reply
 * is parsed. A returned Call does nothing until execute() or enqueue() runs it. Each Call instance
 * can run only once, so retries need clone().
 */
public interface IGameService {

    /**
     * Each map entry becomes a percent-encoded query parameter, in the map's iteration order. For
     * example, {"a":"1","b":"x y"} is sent as t203sdk/gameUidAppleRecover?a=1&b=x%20y, resolved
     * against the Retrofit base URL. Retrofit throws IllegalArgumentException if the map, or any
     * key or value in it, is null.
     */
    @GET("t203sdk/gameUidAppleRecover")
    Call<ResponseData> applyAccount(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("overdraft/overdraftApply")
    Call<ResponseData> applyPrivilege(@FieldMap Map<String, String> params);

    /**
     * Raw ResponseData leaves the type parameter unbound, so callers get the envelope with no
     * declared payload bean; a caller that needs typed data from this reply cannot get it through
     * this signature.
     */
    @FormUrlEncoded
    @POST("t198sdk/newBindAlipayUser")
    Call<ResponseData> bindAliaccount(@FieldMap Map<String, String> params);

    /**
     * Both this and checkUser sit under t205sdk but hit different paths, checkCodeV1 and
     * checkCode. Pointing a caller at the other method sends the same map to a different URL.
     */
    @GET("t205sdk/checkCodeV1")
    Call<ResponseData> checkTradingUser(@QueryMap Map<String, String> params);

    @GET("t205sdk/checkCode")
    Call<ResponseData> checkUser(@QueryMap Map<String, String> params);

    /**
     * The converter is handed the full parameterized type ResponseData<ExVoucherBean>, which is
     * how the object inside the envelope is given its bean type.
     */
    @GET("mgc/exvoucher")
    Call<ResponseData<ExVoucherBean>> couponExchange(@QueryMap Map<String, String> params);

    /**
     * GET with a raw envelope, so the outcome is read from ResponseData alone.
     */
    @GET("t208sdk/ReceiveCoupon")
    Call<ResponseData> drawGrab(@QueryMap Map<String, String> params);

    /**
     * Form POST to the coinGoods family; getKStoreList and getKStoreDetail read from the same
     * family with GET.
     */
    @FormUrlEncoded
    @POST("coinGoods/goodsExchange")
    Call<ResponseData> exchangeGood(@FieldMap Map<String, String> params);

    /**
     * Form POST with a raw envelope.
     */
    @FormUrlEncoded
    @POST("qiguo_coin/coinExchange")
    Call<ResponseData> exchangeQiguoCoin(@FieldMap Map<String, String> params);

    /**
     * Form POST with a raw envelope; the submitted text travels in the body, so it does not show
     * up in the URL.
     */
    @FormUrlEncoded
    @POST("user_level_system/submitSuggest")
    Call<ResponseData> feedBack(@FieldMap Map<String, String> params);

    /**
     * Form POST whose reply is typed, unlike most POSTs under t198sdk here, which also return
     * typed beans except getAward and withdraw.
     */
    @FormUrlEncoded
    @POST("t198sdk/getMySuccess")
    Call<ResponseData<AchievementBean>> getAchievement(@FieldMap Map<String, String> params);

    /**
     * The payload is List<ActiveBean>, and Retrofit passes that full generic type to the
     * converter. An empty array from the server reaches callers as an empty list rather than as a
     * failure.
     */
    @GET("activity_index/game_act")
    Call<ResponseData<List<ActiveBean>>> getActiveList(@QueryMap Map<String, String> params);

    /**
     * 获取广告
     *
     * @return Call
     */
    @GET("t203sdk/getIndexXuanFu")
    Call<ResponseData<AdBean>> getAd(@QueryMap Map<String, String> params);

    /**
     * 我的上报申请列表
     *
     * @return Call
     */
    @GET("bt002sdk/applyRecordList")
    Call<ResponseData<ApplyRecordListBean>> getApplyRecord(@QueryMap Map<String, String> params);

    /**
     * Raw envelope over a form POST; no payload type is declared.
     */
    @FormUrlEncoded
    @POST("t198sdk/getPrizeGold")
    Call<ResponseData> getAward(@FieldMap Map<String, String> params);

    /**
     * List payload under the bt002sdk path family, which also holds getApplyRecord,
     * getRebateMoney, getServiceByGameId and submitRebate.
     */
    @GET("bt002sdk/getGameFuLiInFoList")
    Call<ResponseData<List<BenefitsBean>>> getBenefits(@QueryMap Map<String, String> params);

    /**
     * Typed GET; BtGameListBean is used by this method alone.
     */
    @GET("t208sdk/getBtGameAllList")
    Call<ResponseData<BtGameListBean>> getBtGameList(@QueryMap Map<String, String> params);

    /**
     * No parameter, so Retrofit adds no query string; the URL is the base URL plus this path
     * exactly.
     */
    @GET("game_class_index/getLeiTwoList")
    Call<ResponseData<CategoryListBean>> getCategories();

    /**
     * Shares the game_class_index family with getCategories, but takes a query map and returns a
     * different bean.
     */
    @GET("game_class_index/getOneLeiGameList")
    Call<ResponseData<CategoryGamesBean>> getCategoryGames(@QueryMap Map<String, String> params);

    @GET("background_theme/personalImage")
    Call<ResponseData<ChangeClothesBean>> getChangeClothes(@QueryMap Map<String, String> params);

    /**
     * No-argument GET returning a list of ClassifyBean.
     */
    @GET("t100/gamecategory")
    Call<ResponseData<List<ClassifyBean>>> getClassify();

    /**
     * List<GameBean> is also the payload of getFeatured, getMineGame and getRank, so any change to
     * GameBean affects the parsing of all four replies.
     */
    @GET("t200sdk/listcategory")
    Call<ResponseData<List<GameBean>>> getClassify2Tag(@QueryMap Map<String, String> params);

    /**
     * Form POST with a typed CoinBean reply.
     */
    @FormUrlEncoded
    @POST("mgc/getusercoin")
    Call<ResponseData<CoinBean>> getCoin(@FieldMap Map<String, String> params);

    @GET("t202sdk/officeFouPtaib")
    Call<ResponseData<CommonCouponBean>> getCommonCoupon(@QueryMap Map<String, String> params);

    /**
     * GET under t201sdk parsed as ConsumptionRecordBean; getPayRecord reads a different bean from
     * a different path.
     */
    @GET("t201sdk/payrecord")
    Call<ResponseData<ConsumptionRecordBean>> getConsumptionRecord(@QueryMap Map<String, String> params);

    /**
     * Part of the recycle_game_zone family with getRecycleGames, getRecycleInfo and
     * recycleConfirm. This one reads with GET; recycleConfirm posts.
     */
    @GET("recycle_game_zone/t301OneRegamePayList")
    Call<ResponseData<CostDetailBean>> getCostDetail(@QueryMap Map<String, String> params);

    @GET("qiguo_coupon/coupon_detail")
    Call<ResponseData<CouponDetailBean>> getCouponDetail(@QueryMap Map<String, String> params);

    /**
     * The reply is parsed as CouponList, which is distinct from the CouponListBean that
     * getCouponListByGameId returns.
     */
    @GET("my_coupon_list/qiguoMyCouponList")
    Call<ResponseData<CouponList>> getCouponList(@QueryMap Map<String, String> params);

    @GET("qiguo_coupon/onlyGameCoupon")
    Call<ResponseData<CouponListBean>> getCouponListByGameId(@QueryMap Map<String, String> params);

    /**
     * The reply is parsed as BenefitsGameListBean, a type no other method here returns.
     */
    @GET("t208sdk/getFlGameAllList")
    Call<ResponseData<BenefitsGameListBean>> getCouponStore(@QueryMap Map<String, String> params);

    /**
     * 客服信息
     *
     * @return Call
     */
    @GET("t207sdk/getkefu")
    Call<ResponseData<CustomerInfoBean>> getCustomerInfo();

    /**
     * No-argument call. NewSearchBean is also returned by getTipGames, getTipsByKeyWord and
     * searchByKeyWord, all under index_search, so that bean must fit all four replies.
     */
    @GET("index_search/search_index_display")
    Call<ResponseData<NewSearchBean>> getDefaultSearch();

    /**
     * Detail and list calls for the same t211sdk family return different shapes: a single bean
     * here, a list in the next method.
     */
    @GET("t211sdk/allFirstCouponList")
    Call<ResponseData<DiscountAccountDetailBean>> getDiscountAccountDetail(@QueryMap Map<String, String> params);

    @GET("t211sdk/firstCouponGameList")
    Call<ResponseData<List<DiscountAccountListBean>>> getDiscountAccountList(@QueryMap Map<String, String> params);

    /**
     * List payload from t212sdk; its element type DiscountCouponBean differs from that of
     * getDiscountAccountList.
     */
    @GET("t212sdk/first_chong_list")
    Call<ResponseData<List<DiscountCouponBean>>> getDiscountCouponBean(@QueryMap Map<String, String> params);

    @GET("t212sdk/getZkGameAllList")
    Call<ResponseData<DiscountGameListBean>> getDiscountGameList(@QueryMap Map<String, String> params);

    /**
     * The only method without the ResponseData envelope: the body converts straight into
     * DownloadUrlBean. Status fields carried by the envelope elsewhere are read here only if
     * DownloadUrlBean declares them.
     */
    @GET("html/game/game_download")
    Call<DownloadUrlBean> getDownloadUrl(@QueryMap Map<String, String> params);

    @GET("activity_index/getAppAndGameAllAct")
    Call<ResponseData<EventsBean>> getEvents(@QueryMap Map<String, String> params);

    /**
     * Takes the keyword through the query map and returns a list. getEvents, on the same
     * activity_index path, returns a single EventsBean.
     */
    @GET("activity_index/gameActSearch")
    Call<ResponseData<List<EventsByKeywordBean>>> getEventsByKeyword(@QueryMap Map<String, String> params);

    @GET("t207sdk/getHotQuestionLei")
    Call<ResponseData<FAQTypeBean>> getFAQ(@QueryMap Map<String, String> params);

    /**
     * No-argument counterpart to getFAQ. It reads a different t207sdk path and bean, so the two
     * are not interchangeable.
     */
    @GET("t207sdk/hotQuestionList")
    Call<ResponseData<FAQListBean>> getFAQList();

    /**
     * Another List<GameBean> reply; see getClassify2Tag for the shared bean.
     */
    @GET("t200sdk/jxyx")
    Call<ResponseData<List<GameBean>>> getFeatured(@QueryMap Map<String, String> params);

    /**
     * The three t213sdk methods each return their own type: two lists, then a single share bean.
     */
    @GET("t213sdk/getGroupFirstChongList")
    Call<ResponseData<List<FightAloneBean>>> getFightAloneInfo(@QueryMap Map<String, String> params);

    @GET("t213sdk/buyGroupLogList")
    Call<ResponseData<List<FightAloneRecordBean>>> getFightAloneRecord(@QueryMap Map<String, String> params);

    @GET("t213sdk/paySuccessGetShareLink")
    Call<ResponseData<FightAloneShareBean>> getFightAloneShare(@QueryMap Map<String, String> params);

    /**
     * Game detail from t209sdk. getGameHome and postGameHome read other paths and return
     * NewGameHomeBean and GameHomeBean respectively.
     */
    @GET("t209sdk/game_detail")
    Call<ResponseData<GameDetailBean>> getGameDetail(@QueryMap Map<String, String> params);

    /**
     * 应用详情中推荐游戏
     *
     * @return Call
     */
    @GET("game_detail_index/getSameLabelGames")
    Call<ResponseData<GameDetailRecommendBean>> getGameDetailRecommend(@QueryMap Map<String, String> params);

    @GET("game_detail_index/gameDetailIndex")
    Call<ResponseData<NewGameHomeBean>> getGameHome(@QueryMap Map<String, String> params);

    /**
     * Raw envelope on a GET; callers receive no typed payload.
     */
    @GET("grab_to_games/getSuggestGamesOfCoupon")
    Call<ResponseData> getGiftCoupon(@QueryMap Map<String, String> params);

    @GET("t211sdk/OneGameGrabListV1")
    Call<ResponseData<GiftDetailListBean>> getGiftDetailList(@QueryMap Map<String, String> params);

    /**
     * getGiftGameList and getGiftTypeList both parse into List<GiftListBean> from different paths,
     * so GiftListBean must fit both replies.
     */
    @GET("gamemgc/v19_yxlb")
    Call<ResponseData<List<GiftListBean>>> getGiftGameList(@QueryMap Map<String, String> params);

    /**
     * The list elements are GiftRecord, not a *Bean type.
     */
    @GET("t209sdk/mygrablog")
    Call<ResponseData<List<GiftRecord>>> getGiftList(@QueryMap Map<String, String> params);

    @GET("t211sdk/grabLeiSortList")
    Call<ResponseData<List<GiftListBean>>> getGiftTypeList(@QueryMap Map<String, String> params);

    /**
     * getGrab and getOtherGrab both return GiftResultBean from different grab_to_games paths.
     */
    @GET("grab_to_games/getgrabV1")
    Call<ResponseData<GiftResultBean>> getGrab(@QueryMap Map<String, String> params);

    @GET("t208sdk/chaGameGrabCou")
    Call<ResponseData<GrabBean>> getGrabInfo(@QueryMap Map<String, String> params);

    @GET("v19mgc/v19_guideSuccess")
    Call<ResponseData> getGuideReward(@QueryMap Map<String, String> params);

    /**
     * Ends in the same segment as getNewH5Game, but sits under t201sdk and returns a list.
     * getNewH5Game uses t203sdk and a single NewH5GameBean, so swapping them breaks parsing.
     */
    @GET("t201sdk/newGetH5GameList")
    Call<ResponseData<List<H5GameBean>>> getH5Game(@QueryMap Map<String, String> params);

    @GET("t203sdk/getShare")
    Call<ResponseData<H5ShareBean>> getH5Share(@QueryMap Map<String, String> params);

    /**
     * getHome and getHome2 hit index/index and t212sdk/index and parse into HomeBean and Home2Bean
     * respectively.
     */
    @GET("index/index")
    Call<ResponseData<HomeBean>> getHome(@QueryMap Map<String, String> params);

    @GET("t212sdk/index")
    Call<ResponseData<Home2Bean>> getHome2(@QueryMap Map<String, String> params);

    @GET("t212sdk/welfareIndex")
    Call<ResponseData<HomeWelfareBean>> getHomeWelfare(@QueryMap Map<String, String> params);

    /**
     * Reads with GET, while submitIdCard sends its data as GET query parameters rather than a
     * body.
     */
    @GET("t207sdk/getIdCardInfo")
    Call<ResponseData<IdCardBean>> getIdCard(@QueryMap Map<String, String> params);

    @GET("qiguo_recharge_record/ratingpoint")
    Call<ResponseData<IntegralRecordBean>> getIntegralRecord(@QueryMap Map<String, String> params);

    /**
     * Form POST with a typed InviteAwardsBean reply.
     */
    @FormUrlEncoded
    @POST("t198sdk/getInviteGold")
    Call<ResponseData<InviteAwardsBean>> getInviteAwards(@FieldMap Map<String, String> params);

    @GET("mgc/invitepage")
    Call<ResponseData<InviteInfoBean>> getInviteContent(@QueryMap Map<String, String> params);

    /**
     * Reply parsed as ReceiveCouponBean under the mgc family.
     */
    @GET("mgc/getinviteaward")
    Call<ResponseData<ReceiveCouponBean>> getInviteCoupon(@QueryMap Map<String, String> params);

    /**
     * The list elements are InviteList4LucyBean; the name is used as it stands.
     */
    @GET("v19mgc/getInviteUserList")
    Call<ResponseData<List<InviteList4LucyBean>>> getInviteList(@QueryMap Map<String, String> params);

    /**
     * Form POST returning InvitedFriendsBean.
     */
    @FormUrlEncoded
    @POST("t198sdk/getMyFriendsList")
    Call<ResponseData<InvitedFriendsBean>> getInvitedFriends(@FieldMap Map<String, String> params);

    /**
     * getIssueByQid and getIssueList read single-issue and list shapes from two t201sdk paths;
     * postIssue writes to the same family.
     */
    @GET("t201sdk/getQuestionDetail")
    Call<ResponseData<IssueDetailBean>> getIssueByQid(@QueryMap Map<String, String> params);

    @GET("t201sdk/getQuestionList")
    Call<ResponseData<IssueListBean>> getIssueList(@QueryMap Map<String, String> params);

    @GET("coinGoods/goodsInfo")
    Call<ResponseData<KStoreGiftDetailBean>> getKStoreDetail(@QueryMap Map<String, String> params);

    @GET("coinGoods/goodsList")
    Call<ResponseData<KStoreBean>> getKStoreList(@QueryMap Map<String, String> params);

    /**
     * Begins a run of user_level_system GET endpoints, each parsed into its own bean.
     */
    @GET("user_level_system/getUseKfansValueList")
    Call<ResponseData<KfenRecordBean>> getKfenRecord(@QueryMap Map<String, String> params);

    @GET("user_level_system/getUserLevelInfo")
    Call<ResponseData<LevelBean>> getLevelInfo(@QueryMap Map<String, String> params);

    @GET("user_level_system/getLevelSortList")
    Call<ResponseData<LevelRankBean>> getLevelRank(@QueryMap Map<String, String> params);

    @GET("user_level_system/getUserVipList")
    Call<ResponseData<LevelRightsBean>> getLevelRights(@QueryMap Map<String, String> params);

    /**
     * The method name is spelled getLevelRightsDisount; callers must use that exact spelling.
     */
    @GET("user_level_system/getUserVipOneList")
    Call<ResponseData<LevelRightsDiscountBean>> getLevelRightsDisount(@QueryMap Map<String, String> params);

    /**
     * Form POST to user_level_system with a raw envelope.
     */
    @FormUrlEncoded
    @POST("user_level_system/doLoginAndPayTask")
    Call<ResponseData> getLimitReward(@FieldMap Map<String, String> params);

    /**
     * Typed GET under spread_image.
     */
    @GET("spread_image/get_game_spread_image")
    Call<ResponseData<MarketAdBean>> getMarketAd(@QueryMap Map<String, String> params);

    /**
     * 我的游戏
     *
     * @return Call
     */
    @GET("t212sdk/mygamelist")
    Call<ResponseData<List<GameBean>>> getMineGame(@QueryMap Map<String, String> params);

    /**
     * Reads a list of MinemsgSubBean; postCheckedMsg uses a different path under t207sdk.
     */
    @GET("v19mgc/app_notice_list")
    Call<ResponseData<List<MinemsgSubBean>>> getMineMsg(@QueryMap Map<String, String> params);

    /**
     * getMoreDiscount and getMoreNoDiscount sit side by side under index/ with different beans.
     */
    @GET("index/newGetZkGameAllList")
    Call<ResponseData<MoreDiscountBean>> getMoreDiscount(@QueryMap Map<String, String> params);

    @GET("index/newGetNoDiscountGameAllList")
    Call<ResponseData<MoreNoDiscountBean>> getMoreNoDiscount(@QueryMap Map<String, String> params);

    /**
     * 个人中心信息
     *
     * @return Call
     */
    @FormUrlEncoded
    @POST("user_level_system/getMyLevelIndex")
    Call<ResponseData<MyInfoBean>> getMyInfo(@FieldMap Map<String, String> params);

    /**
     * Also List<SubscribeBean>, like getSubscribeList, but from a different first_coupon_act path.
     */
    @GET("first_coupon_act/my_order_game_list")
    Call<ResponseData<List<SubscribeBean>>> getMySubscribeList(@QueryMap Map<String, String> params);

    /**
     * Form POST whose reply is NeedUpdateGamesBean.
     */
    @FormUrlEncoded
    @POST("gameManage/updateList")
    Call<ResponseData<NeedUpdateGamesBean>> getNeedUpdateGames(@FieldMap Map<String, String> params);

    @GET("v19mgc/v19_sharediscount")
    Call<ResponseData<NewDiscountBean>> getNewDiscount(@QueryMap Map<String, String> params);

    /**
     * List payload under areas_of_list; getRecommendGame shares that family.
     */
    @GET("areas_of_list/getNewGameList")
    Call<ResponseData<List<NewGameListBean>>> getNewGameList(@QueryMap Map<String, String> params);

    @GET("t203sdk/newGetH5GameList")
    Call<ResponseData<NewH5GameBean>> getNewH5Game(@QueryMap Map<String, String> params);

    /**
     * Form POST returning NewInviteBean.
     */
    @FormUrlEncoded
    @POST("t198sdk/getMyInviteMessage")
    Call<ResponseData<NewInviteBean>> getNewInvite(@FieldMap Map<String, String> params);

    @GET("t210sdk/getOfficialRankingList")
    Call<ResponseData<List<OfficeRankBean>>> getOfficeRank(@QueryMap Map<String, String> params);

    /**
     * List payload from t212sdk.
     */
    @GET("t212sdk/qiGuoKaiFuAllList")
    Call<ResponseData<List<OpenServiceBean>>> getOpenServiceForm(@QueryMap Map<String, String> params);

    /**
     * Typed GET to user_level_system.
     */
    @GET("user_level_system/getLevelSortPlayGames")
    Call<ResponseData<OtherGamesBean>> getOtherGames(@QueryMap Map<String, String> params);

    @GET("grab_to_games/getothergrab")
    Call<ResponseData<GiftResultBean>> getOtherGrab(@QueryMap Map<String, String> params);

    /**
     * Form POST to qiguo_coin; getQiGuoCoin and exchangeQiguoCoin use the same family.
     */
    @FormUrlEncoded
    @POST("qiguo_coin/mailChongIndex")
    Call<ResponseData<PayInfoBean>> getPayInfo(@FieldMap Map<String, String> params);

    /**
     * Typed GET; the qiguo_recharge_record family also serves getIntegralRecord.
     */
    @GET("qiguo_recharge_record/qiguo_recharge_list")
    Call<ResponseData<PayRecordBean>> getPayRecord(@QueryMap Map<String, String> params);

    /**
     * Form POST under overdraft; applyPrivilege and overdraftRepay share the family, the latter
     * using GET.
     */
    @FormUrlEncoded
    @POST("overdraft/overdraftList")
    Call<ResponseData<PrivilegeBean>> getPrivilege(@FieldMap Map<String, String> params);

    /**
     * 获取积分详情
     *
     * @return Call
     */
    @FormUrlEncoded
    @POST("qiguo_coin/getMyQiguoCoin")
    Call<ResponseData<QiGuoCoinBean>> getQiGuoCoin(@FieldMap Map<String, String> params);

    /**
     * 排行版
     *
     * @return Call
     */
    @GET("ranking_list/getRankingList")
    Call<ResponseData<List<GameBean>>> getRank(@QueryMap Map<String, String> params);

    /**
     * Typed GET under bt002sdk.
     */
    @GET("bt002sdk/getChongDayTime")
    Call<ResponseData<RebateMoneyBean>> getRebateMoney(@QueryMap Map<String, String> params);

    /**
     * Parsed as ShareBean, which differs from the ShareInfoBean of getShareInfo.
     */
    @GET("t207sdk/getChongIndexShare")
    Call<ResponseData<ShareBean>> getRechargeShare(@QueryMap Map<String, String> params);

    @GET("areas_of_list/gamerecommend")
    Call<ResponseData<RecommendGameBean>> getRecommendGame(@QueryMap Map<String, String> params);

    /**
     * Typed GET; getRecycleGames reads a separate bean from another path.
     */
    @GET("t208sdk/regamelist")
    Call<ResponseData<RecycleGameListBean>> getRecycleGameList(@QueryMap Map<String, String> params);

    @GET("recycle_game_zone/t301MyPlayRegameList")
    Call<ResponseData<RecycleGamesBean>> getRecycleGames(@QueryMap Map<String, String> params);

    @GET("recycle_game_zone/t301FillApplyInfo")
    Call<ResponseData<RecycleInfoBean>> getRecycleInfo(@QueryMap Map<String, String> params);

    /**
     * List payload under t205sdk, outside the recycle_game_zone family.
     */
    @GET("t205sdk/myRegameApplyList")
    Call<ResponseData<List<RecycleRecordBean>>> getRecycleRecord(@QueryMap Map<String, String> params);

    /**
     * Form POST returning RedEnvelopeBean.
     */
    @FormUrlEncoded
    @POST("redenvelope/getredenvelope")
    Call<ResponseData<RedEnvelopeBean>> getRedEnvelopeBean(@FieldMap Map<String, String> params);

    /**
     * Same path as submitTasks, but sent as GET with a query map; submitTasks sends a form POST.
     * Both expect ReservationResultBean.
     */
    @GET("first_coupon_act/receiveActCouponGrab")
    Call<ResponseData<ReservationResultBean>> getReservation(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user_level_system/getTaskPrize")
    Call<ResponseData> getReward(@FieldMap Map<String, String> params);

    /**
     * Overload with no argument: the same path as the next method, but its reply is parsed as a
     * list of SearchNoneBean.
     */
    @GET("t212sdk/t206search")
    Call<ResponseData<List<SearchNoneBean>>> getSearch();

    /**
     * With a map, the same t206search path is parsed as a single SearchBean. Which overload a
     * caller picks decides the expected shape.
     */
    @GET("t212sdk/t206search")
    Call<ResponseData<SearchBean>> getSearch(@QueryMap Map<String, String> params);

    /**
     * Typed GET under t212sdk.
     */
    @GET("t212sdk/searchFirstCouponGameList")
    Call<ResponseData<DiscountAccountSearchBean>> getSearchDiscountAccount(@QueryMap Map<String, String> params);

    /**
     * Typed GET under bt002sdk.
     */
    @GET("bt002sdk/getOneGameKaiFu")
    Call<ResponseData<ServiceListByGameIdBean>> getServiceByGameId(@QueryMap Map<String, String> params);

    /**
     * Typed GET on the share path.
     */
    @GET("share/info")
    Call<ResponseData<ShareInfoBean>> getShareInfo(@QueryMap Map<String, String> params);

    /**
     * Raw envelope under v19mgc.
     */
    @GET("v19mgc/shareSuccess")
    Call<ResponseData> getShareSuc(@QueryMap Map<String, String> params);

    /**
     * getShareTask and getShareWinRecord return a single bean and a list from neighbouring v19mgc
     * paths.
     */
    @GET("v19mgc/shareGame")
    Call<ResponseData<ShareTaskBean>> getShareTask(@QueryMap Map<String, String> params);

    @GET("v19mgc/prizeRecord")
    Call<ResponseData<List<ShareWinBean>>> getShareWinRecord(@QueryMap Map<String, String> params);

    /**
     * Read side of the sign flow; sign and signShareSuccess sit on other t202sdk paths.
     */
    @GET("t202sdk/signDoorDisplay")
    Call<ResponseData<SignInfoBean>> getSignInfo(@QueryMap Map<String, String> params);

    /**
     * No-argument GET, so the URL carries no query string.
     */
    @GET("t201sdk/shanPing")
    Call<ResponseData<SplashBean>> getSplashRes();

    /**
     * getSubscribe and getSubscribeInfo both return SubscribeInfoBean from different paths.
     */
    @GET("first_coupon_act/orderDetail")
    Call<ResponseData<SubscribeInfoBean>> getSubscribe(@QueryMap Map<String, String> params);

    @GET("first_coupon_act/firstOrderDisplay")
    Call<ResponseData<SubscribeInfoBean>> getSubscribeInfo(@QueryMap Map<String, String> params);

    @GET("first_coupon_act/getOrderGameList")
    Call<ResponseData<List<SubscribeBean>>> getSubscribeList(@QueryMap Map<String, String> params);

    /**
     * Form POST returning SunSingleBean.
     */
    @FormUrlEncoded
    @POST("t198sdk/inviteFriends")
    Call<ResponseData<SunSingleBean>> getSunSingle(@FieldMap Map<String, String> params);

    /**
     * Form POST parsed as NewTaskBean; getTasks below uses GET and TaskBean, so the two replies
     * differ.
     */
    @FormUrlEncoded
    @POST("user_level_system/v223_getUserTaskInfo")
    Call<ResponseData<NewTaskBean>> getTask(@FieldMap Map<String, String> params);

    /**
     * Typed GET under user_level_system.
     */
    @GET("user_level_system/getDownloadTaskGame")
    Call<ResponseData<TaskGameListBean>> getTaskGameList(@QueryMap Map<String, String> params);

    @GET("first_coupon_act/taskDisplay")
    Call<ResponseData<TaskBean>> getTasks(@QueryMap Map<String, String> params);

    /**
     * Another NewSearchBean reply; see getDefaultSearch.
     */
    @GET("index_search/clickLabelSearch")
    Call<ResponseData<NewSearchBean>> getTipGames(@QueryMap Map<String, String> params);

    /**
     * 搜索提示词
     *
     * @return Call
     */
    @GET("index_search/searchBoxDisplay")
    Call<ResponseData<NewSearchBean>> getTipsByKeyWord(@QueryMap Map<String, String> params);

    /**
     * No-argument GET under background_theme.
     */
    @GET("background_theme/find_index_two")
    Call<ResponseData<TopicBean>> getTopicList();

    /**
     * The sale family spans getTrading, getTradingStatus, offTrading and submitTradingInfo.
     */
    @GET("sale/saleList")
    Call<ResponseData<TradingBean>> getTrading(@QueryMap Map<String, String> params);

    @GET("sale/saleInfo")
    Call<ResponseData<TradingStatusBean>> getTradingStatus(@QueryMap Map<String, String> params);

    /**
     * Typed GET parsed as GrabCodeBean.
     */
    @GET("t209sdk/imgVcodeOutPut")
    Call<ResponseData<GrabCodeBean>> getVcodeImg(@QueryMap Map<String, String> params);

    /**
     * Typed GET on html/version/check.
     */
    @GET("html/version/check")
    Call<ResponseData<VersionBean>> getVersion(@QueryMap Map<String, String> params);

    /**
     * Read side; submitVipInfo uses a different user_level_system path.
     */
    @GET("user_level_system/chaXunVipUserContact")
    Call<ResponseData<VipInfoBean>> getVipInfo(@QueryMap Map<String, String> params);

    /**
     * getWithdrawal and getWithdrawalRecord are form POSTs with typed replies; withdraw returns a
     * raw envelope.
     */
    @FormUrlEncoded
    @POST("t198sdk/newPushCashDisplay")
    Call<ResponseData<WithdrawalBean>> getWithdrawal(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("t198sdk/pushCashList")
    Call<ResponseData<WithdrawalRecordBean>> getWithdrawalRecord(@FieldMap Map<String, String> params);

    /**
     * Raw envelope on a GET.
     */
    @GET("t211sdk/guide_grab_reduce")
    Call<ResponseData> guideGrabReduce(@QueryMap Map<String, String> params);

    /**
     * Raw envelope on a GET under t204sdk.
     */
    @GET("t204sdk/H5game_time_record")
    Call<ResponseData> h5gameRecord(@QueryMap Map<String, String> params);

    /**
     * Form POST returning InviteSuccessBean.
     */
    @FormUrlEncoded
    @POST("t198sdk/inviteSuccess")
    Call<ResponseData<InviteSuccessBean>> inviteSuccess(@FieldMap Map<String, String> params);

    /**
     * 关注手游下载开关
     *
     * @param params 参数
     * @return 返回结果
     */
    @GET("smallApp/smallAppOpenClose")
    Call<ResponseData<DownloadStateBean>> isDownloadOpen(@QueryMap Map<String, String> params);

    /**
     * Typed GET under mgc.
     */
    @GET("mgc/isvoucher")
    Call<ResponseData<VoucherBean>> isVoucher(@QueryMap Map<String, String> params);

    /**
     * State change made through GET; the parameters travel in the URL.
     */
    @GET("sale/saleOut")
    Call<ResponseData> offTrading(@QueryMap Map<String, String> params);

    /**
     * GET with a raw envelope.
     */
    @GET("user_level_system/openUseVipOne")
    Call<ResponseData> openDiscount(@QueryMap Map<String, String> params);

    /**
     * GET with a raw envelope.
     */
    @GET("overdraft/overdraftRepay")
    Call<ResponseData> overdraftRepay(@QueryMap Map<String, String> params);

    /**
     * GET with a raw envelope.
     */
    @GET("t207sdk/app_notice_record")
    Call<ResponseData> postCheckedMsg(@QueryMap Map<String, String> params);

    /**
     * Form POST to t209sdk returning GameHomeBean.
     */
    @FormUrlEncoded
    @POST("t209sdk/qiGuoGameHomePage")
    Call<ResponseData<GameHomeBean>> postGameHome(@FieldMap Map<String, String> params);

    /**
     * The caller builds the RequestBody, whose own media type becomes the Content-Type; Retrofit
     * sends it without conversion. A null body makes Retrofit throw IllegalArgumentException.
     */
    @POST("t201sdk/submitQuestion")
    Call<ResponseData> postIssue(@Body RequestBody body);

    /**
     * Form POST whose payload is a plain list of strings.
     */
    @FormUrlEncoded
    @POST("t100/matchpkg")
    Call<ResponseData<List<String>>> postMatchpkg(@FieldMap Map<String, String> params);

    /**
     * Form POST with a raw envelope.
     */
    @FormUrlEncoded
    @POST("v19mgc/shaTuneno")
    Call<ResponseData> postMisc(@FieldMap Map<String, String> params);

    /**
     * Form POST with a raw envelope.
     */
    @FormUrlEncoded
    @POST("recharge_reg_tune/saveDeviceIDRegTune")
    Call<ResponseData> postUniquePsuedoID(@FieldMap Map<String, String> params);

    /**
     * Form POST returning RecycleResultBean.
     */
    @FormUrlEncoded
    @POST("recycle_game_zone/t301ApplyAction")
    Call<ResponseData<RecycleResultBean>> recycleConfirm(@FieldMap Map<String, String> params);

    /**
     * Typed GET whose reply is H5GameUrl, not a *Bean type.
     */
    @GET("t201sdk/t207SaveH5GameLoginInfo")
    Call<ResponseData<H5GameUrl>> saveH5GameLoginInfo(@QueryMap Map<String, String> params);

    /**
     * Another NewSearchBean reply; see getDefaultSearch.
     */
    @GET("index_search/search")
    Call<ResponseData<NewSearchBean>> searchByKeyWord(@QueryMap Map<String, String> params);

    /**
     * Typed GET under t205sdk.
     */
    @GET("t205sdk/H5GameSearch")
    Call<ResponseData<H5GameSearchBean>> searchH5Game(@QueryMap Map<String, String> params);

    /**
     * 个人中心签到
     *
     * @return Call
     */
    @GET("t202sdk/doSignAct")
    Call<ResponseData<SignResponseBean>> sign(@QueryMap Map<String, String> params);

    /**
     * GET with a raw envelope.
     */
    @GET("t201sdk/signQuestion")
    Call<ResponseData> signIssue(@QueryMap Map<String, String> params);

    /**
     * GET with a raw envelope.
     */
    @GET("t202sdk/shareSuccessRecord")
    Call<ResponseData> signShareSuccess(@QueryMap Map<String, String> params);

    /**
     * Submission sent as GET query parameters, so the values appear in the request URL.
     */
    @GET("t207sdk/idCardRecharge")
    Call<ResponseData> submitIdCard(@QueryMap Map<String, String> params);

    /**
     * 申请上报
     *
     * @return Call
     */
    @GET("bt002sdk/applyForRebates")
    Call<ResponseData> submitRebate(@QueryMap Map<String, String> params);

    /**
     * Submission via GET with a raw envelope.
     */
    @GET("first_coupon_act/submitOrder")
    Call<ResponseData> submitSubscribe(@QueryMap Map<String, String> params);

    /**
     * Form POST to the same path as getReservation; see that method.
     */
    @FormUrlEncoded
    @POST("first_coupon_act/receiveActCouponGrab")
    Call<ResponseData<ReservationResultBean>> submitTasks(@FieldMap Map<String, String> params);

    /**
     * Second raw-body POST. As with postIssue, the caller supplies the RequestBody and its media
     * type, but this reply is typed as TradingSubmitBean.
     */
    @POST("sale/saleStart")
    Call<ResponseData<TradingSubmitBean>> submitTradingInfo(@Body RequestBody body);

    /**
     * Submission via GET with a raw envelope.
     */
    @GET("user_level_system/submitVipUserContact")
    Call<ResponseData> submitVipInfo(@QueryMap Map<String, String> params);

    /**
     * 第三方注册登录
     *
     * @return Call
     */
    @GET("t204sdk/thirdLoginOrReg")
    Call<ResponseData<LoginEntity>> thirdLoginOrReg(@QueryMap Map<String, String> params);

    /**
     * GET with a raw envelope.
     */
    @GET("user_level_system/finish_head_image")
    Call<ResponseData> updateAvatar(@QueryMap Map<String, String> params);

    /**
     * GET with a raw envelope.
     */
    @GET("t203sdk/updateBuzz")
    Call<ResponseData> updateBuzz(@QueryMap Map<String, String> params);

    /**
     * GET with a raw envelope.
     */
    @GET("t211sdk/is_can_buy")
    Call<ResponseData> validate(@QueryMap Map<String, String> params);

    /**
     * Form POST with a raw envelope.
     */
    @FormUrlEncoded
    @POST("t198sdk/pushCashForCoupon")
    Call<ResponseData> withdraw(@FieldMap Map<String, String> params);
}
