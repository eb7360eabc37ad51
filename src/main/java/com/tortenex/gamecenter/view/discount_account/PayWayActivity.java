/*
 * Lets the user choose a payment method for a discounted account and starts the payment. One
 * newIntent overload carries a game package for the normal purchase, the other a solo-buy flag;
 * initData reads them and shows the name and price. A debounced pay button maps the checked radio
 * button to a pay type, picks a trade type from the flag and hands everything to PayLauncher. On
 * success it refreshes the user level, opens either the solo-buy result or the purchase-success
 * screen, and finishes.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.PayCallback;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.pay.PayLauncher;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Calendar;

/**
 * 支付方式选择界面
 */

public class PayWayActivity extends CommonToolbarActivity {
    @Bind(R.id.pay_way_layout)
    RadioGroup payWayLayout;
    @Bind(R.id.pay_btn)
    TextView payBtn;
    @Bind(R.id.good_name)
    TextView goodNameTv;
    @Bind(R.id.good_price)
    TextView goodPrice;
    private String money;
    private String accountId;
    private String goodName;
    private String gameId;
    private String pkg;

    private IWXAPI wxApi;

    /**
     * Holds this activity for use as the Context inside anonymous callbacks.
     */
    private PayWayActivity activity;

    /**
     * Chooses the trade type and the success screen; false unless the second newIntent overload
     * set it.
     */
    private boolean fightAlone = false;

    /**
     * Time of the last accepted pay tap in milliseconds, used for the one-second debounce.
     */
    private long lastClickTime = 0L;

    /**
     * Normal discount-account purchase; fight_alone is left out, so it reads as false.
     */
    public static Intent newIntent(Context context, String money, String accountId, String goodName, String gameId, String pkg){
        Intent intent = new Intent(context,PayWayActivity.class);
        intent.putExtra("money_extra",money);
        intent.putExtra("good_name",goodName);
        intent.putExtra("account_id",accountId);
        intent.putExtra("game_id",gameId);
        intent.putExtra("pkg",pkg);
        return intent;
    }

    /**
     * Solo-buy variant; pkg is left out and reads as null.
     */
    public static Intent newIntent(Context context, String money, String accountId, String goodName, String gameId, boolean fightAlone) {
        Intent intent = new Intent(context, PayWayActivity.class);
        intent.putExtra("money_extra", money);
        intent.putExtra("good_name", goodName);
        intent.putExtra("account_id", accountId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("fight_alone", fightAlone);
        return intent;
    }

    @Override
    protected void initDialogs() {
        activity = this;
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        money = intent.getStringExtra("money_extra");
        goodName = intent.getStringExtra("good_name");
        accountId = intent.getStringExtra("account_id");
        gameId = getIntent().getStringExtra("game_id");
        pkg = getIntent().getStringExtra("pkg");
        fightAlone = getIntent().getBooleanExtra("fight_alone", false);

        goodPrice = (TextView) findViewById(R.id.good_price);
        goodNameTv.setText(goodName);
        goodPrice.setText(money + "元");
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long time = Calendar.getInstance().getTimeInMillis();
                // Example: taps at 5000 ms and 5600 ms start one payment, since the gap of 600 is
                // not over 1000; a tap at 6100 passes because lastClickTime only moves on an
                // accepted tap.
                if (time - lastClickTime > 1000) {
                    lastClickTime = time;
                    pay();
                }
            }
        });

    }
    public void pay() {
        // 2 is WeChat Pay and 3 is UnionPay; any other checked button, or none, keeps 1.
        int payType = 1;//2微信 3银联
        switch (payWayLayout.getCheckedRadioButtonId()) {
            case R.id.wechatpay_btn:
                payType = 2;
                break;
            case R.id.union_pay_btn:
                payType = 3;
                break;
            default:
                break;
        }
        // Trade type 2 marks a discount account; the solo-buy flow sends 3.
        int tradeType = fightAlone ? 3 : 2; //交易类型：2折扣号
        PayLauncher.startPay(this, App.getUserInfo().getUid(), ChannelUtil.getChannel(this), accountId, money, payType, tradeType, new PayCallback() {
            @Override
            public void onSuccess() {
                App.refreshLevel();
                if (fightAlone) {
                    // accountId is passed as the coupon id that the result screen sends with its
                    // share request.
                    startActivity(FightAloneResultActivity.newIntent(activity, goodName, accountId));
                } else {
                    startActivity(BuySucActivity.createIntent(activity, goodName, gameId, pkg));
                }
                // Finishing removes the payment screen so Back doesn't return to it after a paid
                // order.
                finish();
            }

            @Override
            public void onError(String error) {
                ToastHelper.showToast(activity, error);
            }

            @Override
            public void onCancel() {
                ToastHelper.showToast(activity, "充值取消");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_pay_way;
    }
}
