package com.tortenex;

/**
 * 支付回调接口
 */

public interface PayCallback2 {

    /**
     * 支付成功
     */
    void onSuccess();

    /**
     * 支付失败
     * @param error 错误原因
     */
    void onError(String error);

}
