// Stand-in for the UnionPay payment plug-in (com.unionpay), not served by any registry. Nothing is paid.
// Finishes at once with pay_result "cancel", unless a test has set another answer.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    private static String answer = "cancel";

    /** For tests only; the app never calls it. */
    public static void setAnswer(String payResult) {
        answer = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", answer));
        finish();
    }
}
