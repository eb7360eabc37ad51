/*
 * Sends payment requests for recharge coins, coupons and discounted accounts to a server through
 * one shared Retrofit service. getInstance builds the single ApiManager on its first call. That
 * build sets the base URL from resources, puts a raw-String converter ahead of Gson, and creates
 * the IApiService proxy. Each public purchase method puts its arguments into a map under fixed
 * keys, passes the map through ParamEncoder.encode, and enqueues the matching service call.
 * Nothing is returned to the caller; each outcome is forwarded unchanged to the caller's
 * TradeCallback, which must handle both success and failure.
 */
package com.tortenex.utils;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.tortenex.TradeCallback;
import com.tortenex.bean.AliPayBean;
import com.tortenex.bean.CoinPayBean;
import com.tortenex.bean.UnionPayBean;
import com.tortenex.bean.WxPayBean;
import com.tortenex.res.R;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps no per-request state; its fields are set once in the constructor, so concurrent purchase
 * calls share the same service proxy.
 */
public class ApiManager {

    /**
     * Created lazily by getInstance and then kept for the life of the process with no reset, so
     * the context and base URL captured on the first call stay in use.
     */
    private static ApiManager instance;
    /**
     * Retrofit proxy built once in the constructor; every purchase method sends its request
     * through it.
     */
    private final IApiService apiService;
    /**
     * Holds the application context rather than the caller's own context, so the singleton does
     * not keep an Activity alive.
     */
    private final Context context;

    /**
     * The context argument matters only on the very first call, when it builds the instance; later
     * calls ignore it and return the existing object. A null context on that first call throws a
     * NullPointerException at getApplicationContext.
     */
    public static ApiManager getInstance(Context context) {
        // Fast path without locking: once the instance exists, callers return it without entering
        // the synchronized block.
        if (instance == null) {
            synchronized (ApiManager.class) {
                // Checked again inside the lock because two threads can both pass the outer check;
                // without this second test the later thread would build another ApiManager and
                // overwrite the first.
                if (null == instance) {
                    // Construction can throw here if the service interface is malformed, because
                    // validateEagerly makes Retrofit check every interface method now rather than
                    // on its first use.
                    instance = new ApiManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private ApiManager(Context context) {
        this.context = context;
        // The base URL comes from a string resource. Retrofit rejects a base URL that has a path
        // but does not end in a slash, so a bad resource value makes this builder throw on first
        // use of getInstance.
        apiService = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(new Converter.Factory() {

                    // Returns the raw response body for String results
                    @Override
                    public Converter<ResponseBody, String> responseBodyConverter(
                            Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Only exact String return types are claimed here; for example, a service
                        // method declared as Call<String> receives the body text unparsed instead
                        // of going through JSON.
                        if (type == String.class) {
                            return new Converter<ResponseBody, String>() {
                                @Override
                                public String convert(ResponseBody value) throws IOException {
                                    // The body is closed in finally so the underlying connection
                                    // is released even when reading the text throws an
                                    // IOException.
                                    try {
                                        return value.string();
                                    } finally {
                                        value.close();
                                    }
                                }
                            };
                        }
                        // Returning null tells Retrofit this factory cannot handle the type, so it
                        // falls through to the Gson factory added next. The order matters: Gson
                        // accepts every type and, if registered first, would parse String bodies
                        // as JSON.
                        return null;
                    }

                })
                .addConverterFactory(GsonConverterFactory.create())
                .validateEagerly(true)
                .build()
                .create(IApiService.class);
    }

    /**
     * 充值币
     */

    //充值币--支付宝
    public void buyCoinByAliPay(String uid, String tune, String money, String paytype,
                                final TradeCallback<AliPayBean> callback) {
        // Recharge requests use the keys uid, tune, money and paytype. The discount-account
        // methods further down use user_id and pay_type instead, so the key spellings belong to
        // each endpoint and cannot be swapped between groups.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("uid", uid);
        paramsMap.put("tune", tune);
        paramsMap.put("money", money);
        paramsMap.put("paytype", paytype);
        // The encoded map, not paramsMap, is what reaches the service. Any new field must
        // therefore be put into paramsMap before this line, or it will not be encoded and sent.
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        // enqueue returns at once and runs the request asynchronously. No Call handle is given
        // back to the caller, so the request cannot be cancelled from outside this class.
        apiService.aliPayBuyCoin(params).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                // Retrofit also delivers non-2xx HTTP statuses through onResponse, so the callback
                // must check response.isSuccessful() or test the body for null before it uses the
                // AliPayBean.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                // Reached for network errors and for bodies that neither converter can turn into
                // an AliPayBean; the throwable is passed on unchanged.
                callback.onFailure(call, t);
            }
        });
    }

    //充值币--微信支付
    public void buyCoinByWxPay(String uid, String tune, String money, String paytype,
                               final TradeCallback<WxPayBean> callback) {
        // Same flow as the Alipay recharge above, with the same four keys; only the service method
        // and the WxPayBean result type differ.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("uid", uid);
        paramsMap.put("tune", tune);
        paramsMap.put("money", money);
        paramsMap.put("paytype", paytype);
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        apiService.wxPayBuyCoin(params).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                // Error statuses also arrive here, so the WxPayBean body may be null.
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    //充值币--银联支付
    public void buyCoinByUnionPay(String uid, String tune, String money, String paytype,
                                  final TradeCallback<UnionPayBean> callback) {
        // Same four recharge keys as the other two recharge methods; the result is parsed into an
        // UnionPayBean.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("uid", uid);
        paramsMap.put("tune", tune);
        paramsMap.put("money", money);
        paramsMap.put("paytype", paytype);
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        apiService.unionPayBuyCoin(params).enqueue(new Callback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * 购买优惠券
     */

    //购买优惠券--支付宝
    public void buyCouponByAliPay(String good_id, String uid, String tune, String money,
                                  String paytype, final TradeCallback<AliPayBean> callback) {
        // Coupon purchases send good_id in addition to the four recharge keys, five entries in
        // all.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("good_id", good_id);
        paramsMap.put("uid", uid);
        paramsMap.put("tune", tune);
        paramsMap.put("money", money);
        paramsMap.put("paytype", paytype);
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        // Uses the coupon endpoint rather than the recharge one, even though the result type
        // AliPayBean is the same as for recharge.
        apiService.aliPayBuyCoupon(params).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    //购买优惠券--微信支付
    public void buyCouponByWxPay(String good_id, String uid, String tune, String money,
                                 String paytype, final TradeCallback<WxPayBean> callback) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("good_id", good_id);
        paramsMap.put("uid", uid);
        paramsMap.put("tune", tune);
        paramsMap.put("money", money);
        paramsMap.put("paytype", paytype);
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        apiService.wxPayBuyCoupon(params).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    //购买优惠券--银联支付
    public void buyCouponByUnionPay(String good_id, String uid, String tune, String money,
                                    String paytype, final TradeCallback<UnionPayBean> callback) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("good_id", good_id);
        paramsMap.put("uid", uid);
        paramsMap.put("tune", tune);
        paramsMap.put("money", money);
        paramsMap.put("paytype", paytype);
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        apiService.unionPayBuyCoupon(params).enqueue(new Callback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    //购买优惠券--充值币支付
    public void buyCouponByCoinPay(String good_id, String uid, String tune, String money,
                                   String paytype, final TradeCallback<CoinPayBean> callback) {
        // The coin-paid coupon sends the same five keys but is parsed into a CoinPayBean, so its
        // callback type differs from that of the three external-payment coupon methods.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("good_id", good_id);
        paramsMap.put("uid", uid);
        paramsMap.put("tune", tune);
        paramsMap.put("money", money);
        paramsMap.put("paytype", paytype);
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        apiService.coinPayBuyCoupon(params).enqueue(new Callback<CoinPayBean>() {
            @Override
            public void onResponse(Call<CoinPayBean> call, Response<CoinPayBean> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<CoinPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /*
     * 购买小号
     */

    //支付宝购买
    public void discountAccountByAliPay(String goods_id, String user_id, String tune, String pay_type,
                                        final TradeCallback<AliPayBean> callback) {
        // Discount-account purchases send goods_id, user_id, tune and pay_type, with no money
        // entry, four keys in all.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("goods_id", goods_id);
        paramsMap.put("user_id", user_id);
        paramsMap.put("tune", tune);
        paramsMap.put("pay_type", pay_type);
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        apiService.aliPayBuyDiscountAccount(params).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    //支付宝免费购买
    public void discountAccountForFreeByAliPay(String goods_id, String user_id, String tune, String pay_type,
                                               final TradeCallback<AliPayBean> callback) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("goods_id", goods_id);
        paramsMap.put("user_id", user_id);
        paramsMap.put("tune", tune);
        paramsMap.put("pay_type", pay_type);
        // This fixed identity_status entry of "0" and the service method it calls are the only
        // differences from discountAccountByAliPay. Callers cannot pass any other value, so every
        // request from this method carries "0".
        paramsMap.put("identity_status", "0");
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        apiService.aliPayBuyDiscountAccountForFree(params).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    //微信购买
    public void discountAccountByWxPay(String goods_id, String user_id, String tune, String pay_type,
                                       final TradeCallback<WxPayBean> callback) {
        // Same four keys as the Alipay discount-account purchase, sent to the WeChat endpoint.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("goods_id", goods_id);
        paramsMap.put("user_id", user_id);
        paramsMap.put("tune", tune);
        paramsMap.put("pay_type", pay_type);
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        apiService.wxPayBuyDiscountAccount(params).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    //免费微信支付
    public void discountAccountForFreeByWxPay(String goods_id, String user_id, String tune, String pay_type,
                                              final TradeCallback<WxPayBean> callback) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("goods_id", goods_id);
        paramsMap.put("user_id", user_id);
        paramsMap.put("tune", tune);
        paramsMap.put("pay_type", pay_type);
        // Adds the same fixed identity_status of "0" as the free Alipay variant, giving five
        // entries.
        paramsMap.put("identity_status", "0");
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        apiService.wxPayBuyDiscountAccountForFree(params).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    //银联支付
    public void discountAccountByUnionPay(String goods_id, String user_id, String tune, String pay_type,
                                          final TradeCallback<UnionPayBean> callback) {
        // Same four discount-account keys, sent to the UnionPay endpoint without identity_status.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("goods_id", goods_id);
        paramsMap.put("user_id", user_id);
        paramsMap.put("tune", tune);
        paramsMap.put("pay_type", pay_type);
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        apiService.unionPayBuyDiscountAccount(params).enqueue(new Callback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    //免费银联支付
    public void discountAccountForFreeByUnionPay(String goods_id, String user_id, String tune, String pay_type,
                                                 final TradeCallback<UnionPayBean> callback) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("goods_id", goods_id);
        paramsMap.put("user_id", user_id);
        paramsMap.put("tune", tune);
        paramsMap.put("pay_type", pay_type);
        // Fixed identity_status of "0", matching the other free variants; the paid UnionPay method
        // above omits this key entirely.
        paramsMap.put("identity_status", "0");
        Map<String, String> params = ParamEncoder.encode(paramsMap);
        apiService.unionPayBuyDiscountAccountForFree(params).enqueue(new Callback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                // As in every method here, the failure is forwarded unchanged; no retry happens at
                // this level, so any retry belongs in the caller's TradeCallback.
                callback.onFailure(call, t);
            }
        });
    }
}
