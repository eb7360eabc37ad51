/*
 * Holds the SDK name and the full endpoint URLs for the payment, recharge and voucher requests,
 * each formed by appending a path to H5Sdk.getBaseUrl(). The URLs are static final, so they are
 * computed once when this class is first loaded; the base URL must already be set by then, and
 * later changes to it are not reflected here.
 */
package com.tortenex.h5sdk.net;

import com.tortenex.h5sdk.H5Sdk;

public class General {
    /**
     * SDK 标识
     */
    public static String sdkName = "QXZSDK";
    /**
     * 判断是否可以使用（查询账户余额）用于支付接口
     */
    public static final String isUserCoinPayUrl = H5Sdk.getBaseUrl() + "nsdk/isusercoinpay";
    /**
     * 充值中心首页接口
     */
    public static final String chongIndexUrl = H5Sdk.getBaseUrl() + "nsdk/chongindex";
    /**
     * H5充值接口
     */
    public static final String rechargeUrl = H5Sdk.getBaseUrl() + "nsdk/recharge";
    /**
     * 普通支付接口
     */
    public static final String payUrl = H5Sdk.getBaseUrl() + "nsdk/pay";

    /**
     * 支付成功后查询返利代金券的接口
     */
    public static final String payFanliUrl = H5Sdk.getBaseUrl() + "nsdk/payfanli";

    /**
     * 充值购买接口
     */
    public static final String purchaseUrl = H5Sdk.getBaseUrl() + "nsdk/purchase";

    /**
     * 支付宝 服务端通知支付完成
     */
    public static final String alipayNotifyUrl = H5Sdk.getBaseUrl() + "nsdk/alipay_notify";
    /**
     * 平台币支付
     */
    public static final String coinPayUrl = H5Sdk.getBaseUrl() + "nsdk/coinpay";

    /**
     * 服务器端获取代金券接口
     */
    public static final String voucherListUrl = H5Sdk.getBaseUrl() + "mgc/voucherlist";
    /**
     * 支付界面根据用户id获取用户可用的优惠券
     */
    public static final String usefulVoucherUrl = H5Sdk.getBaseUrl() + "nsdk/usefulvoucher";
}
