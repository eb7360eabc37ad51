/*
 * Declares Retrofit GET endpoints whose paths resolve against the client's base URL, with query
 * parameters taken from the map each method receives. Two endpoints return price lists. The rest
 * cover four recharge paths, each declared once per pay prefix, so the same reply is parsed into
 * AliPayBean, UnionPayBean, WxPayBean or CoinPayBean depending on which method the caller uses.
 */
package com.tortenex.utils;

import com.tortenex.bean.AliPayBean;
import com.tortenex.bean.CoinPayBean;
import com.tortenex.bean.Money2Bean;
import com.tortenex.bean.MoneyListBean;
import com.tortenex.bean.UnionPayBean;
import com.tortenex.bean.WxPayBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface IApiService {

    /**
     * Each map entry becomes one query parameter of the request URL.
     */
    @GET("t208sdk/mailChongIndex")
    Call<MoneyListBean> getMoneyList(@QueryMap Map<String, String> map);

    @GET("t208sdk/customChongIndex")
    Call<Money2Bean> getRealMoney2(@QueryMap Map<String, String> map);

    @GET("qiguoPay/buy_coupon_recharge")
    Call<AliPayBean> aliPayBuyCoupon(@QueryMap Map<String, String> map);

    @GET("qiguoPay/buy_first_coupon_recharge")
    Call<AliPayBean> aliPayBuyDiscountAccount(@QueryMap Map<String, String> map);

    @GET("qiguoPay/buy_first_coupon_group_recharge")
    Call<AliPayBean> aliPayBuyDiscountAccountForFree(@QueryMap Map<String, String> map);

    @GET("qiguoPay/buy_new_coin_recharge")
    Call<AliPayBean> aliPayBuyCoin(@QueryMap Map<String, String> map);

    /**
     * These use the same paths as the aliPay methods above; only the response bean differs, so the
     * caller chooses how the reply is parsed by choosing the method.
     */
    @GET("qiguoPay/buy_coupon_recharge")
    Call<UnionPayBean> unionPayBuyCoupon(@QueryMap Map<String, String> map);

    @GET("qiguoPay/buy_first_coupon_recharge")
    Call<UnionPayBean> unionPayBuyDiscountAccount(@QueryMap Map<String, String> map);

    @GET("qiguoPay/buy_first_coupon_group_recharge")
    Call<UnionPayBean> unionPayBuyDiscountAccountForFree(@QueryMap Map<String, String> map);

    @GET("qiguoPay/buy_new_coin_recharge")
    Call<UnionPayBean> unionPayBuyCoin(@QueryMap Map<String, String> map);

    @GET("qiguoPay/buy_coupon_recharge")
    Call<WxPayBean> wxPayBuyCoupon(@QueryMap Map<String, String> map);

    @GET("qiguoPay/buy_first_coupon_recharge")
    Call<WxPayBean> wxPayBuyDiscountAccount(@QueryMap Map<String, String> map);

    @GET("qiguoPay/buy_first_coupon_group_recharge")
    Call<WxPayBean> wxPayBuyDiscountAccountForFree(@QueryMap Map<String, String> map);

    @GET("qiguoPay/buy_new_coin_recharge")
    Call<WxPayBean> wxPayBuyCoin(@QueryMap Map<String, String> map);

    /**
     * buy_coupon_recharge is the only path with a coinPay variant; each of the other three
     * recharge paths has three variants.
     */
    @GET("qiguoPay/buy_coupon_recharge")
    Call<CoinPayBean> coinPayBuyCoupon(@QueryMap Map<String, String> map);
}
