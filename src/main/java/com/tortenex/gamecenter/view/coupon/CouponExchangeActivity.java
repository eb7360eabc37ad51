/*
 * Lets the signed-in user redeem a coupon code. initData binds the views, shows a usage hint and
 * attaches a click handler to the button. The handler rejects an empty code with a toast;
 * otherwise it sends the user's uid and the code through NetService.couponExchange. The callback
 * reports an accepted exchange, a refused exchange or a request error as a toast.
 */
package com.tortenex.gamecenter.view.coupon;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ExVoucherBean;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class CouponExchangeActivity extends CommonToolbarActivity {

    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.coupon_code_et)
    EditText couponCodeEt;
    @Bind(R.id.coupon_code_btn)
    TextView couponCodeBtn;

    /**
     * Holds this activity so the anonymous listener and callback can pass it as a Context; it is
     * set in initDialogs.
     */
    private CouponExchangeActivity activity;

    @Override
    protected void initDialogs() {
        activity = this;
    }

    @Override
    protected void initData() {
        // Must run before tips and couponCodeBtn are used below, because the binder is what
        // assigns these fields.
        ButterKnife.bind(this);
        // Html.fromHtml renders the font tag, so the leading label shows in #f44336 and the rest
        // in the default color.
        tips.setText(Html.fromHtml("<font color='#f44336'>使用步骤：</font>输入兑换码，领取成功，游戏悬浮窗使用！"));
        couponCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = couponCodeEt.getText().toString();
                // Only an exactly empty string is rejected here; whitespace-only input is sent as
                // it is.
                if (code.equals("")) {
                    ToastHelper.showToast(activity, "兑换码不可为空");
                    return;
                }
                // App.getUserInfo() must return a user at this point, since getUid is called on it
                // directly.
                NetService.getInstance(activity).couponExchange(App.getUserInfo().getUid(), code,
                        new ResponseCallBack<ExVoucherBean>() {
                            @Override
                            public boolean isActive() {
                                // Reads the activity's active field each time it is asked, not a
                                // copy taken when the request was made.
                                return CouponExchangeActivity.this.active;
                            }

                            @Override
                            public void onSuccess(int code, ExVoucherBean bean) {
                                // A successful response can still carry a refused exchange; in
                                // that case the toast text comes from getErrorMessage.
                                if (bean.isExchange()) {
                                    ToastHelper.showToast(activity, "兑换成功");
                                } else {
                                    ToastHelper.showToast(activity, getErrorMessage());
                                }
                            }

                            @Override
                            public void onError(int code, String message, Throwable throwable) {
                                ToastHelper.showToast(activity, message);
                            }
                        });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_exchange;
    }
}
