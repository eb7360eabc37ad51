// Stand-in for the Alipay payment SDK (com.alipay.sdk.app); the served alipaysdk-android has no pay(String).
// Nothing is paid: pay() answers "cancelled by the user" unless a test has set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String answer = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo is ignored and the fixed answer is returned, unlike the Alipay SDK, which starts a
     * payment for that order.
     */
    public String pay(String orderInfo) {
        return answer;
    }

    /** For tests only; the app never calls it. */
    public static void setAnswer(String result) {
        answer = result;
    }
}
