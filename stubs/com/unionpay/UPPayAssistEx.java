// Stand-in for the UnionPay payment plug-in (com.unionpay), not served by any registry. Nothing is paid.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    /** Starts the pay screen for a result; its data carries "pay_result" (success / fail / cancel). */
    public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, payActivity).putExtra("tn", tn).putExtra("mode", mode), 10);
    }
}
