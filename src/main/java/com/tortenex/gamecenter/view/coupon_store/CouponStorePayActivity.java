/*
 * Checkout screen for buying one coupon with a cash method or with coins. initData reads the
 * prices, item name and coupon id that createIntent put in the intent, fills the price and coin
 * views, and wires the pay-method radio group, whose choice sets the shown price and the amount
 * checked before paying. A pay tap, debounced to one per second, calls submitPayment, which maps
 * the checked button to a pay type code and hands the order to PayLauncher. On success a dialog is
 * shown whose buttons and dismissal finish the activity; coin payments post a coin-changed event,
 * and other methods refresh the user level.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.PayCallback;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.util.DecimalUtil;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.pay.PayLauncher;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

public class CouponStorePayActivity extends CommonToolbarActivity {
    @Bind(R.id.pay_btn)
    TextView payBtn;
    @Bind(R.id.good_name)
    TextView goodNameTv;
    @Bind(R.id.good_price)
    TextView goodPrice;
    @Bind(R.id.pay_way_layout)
    RadioGroup payWayLayout;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.coin_sum)
    TextView coinSum;
    @Bind(R.id.coin_need_pay)
    TextView coinNeedPay;
    @Bind(R.id.coin_remand)
    TextView coinRemand;
    @Bind(R.id.coin_pay_layout)
    LinearLayout coinPayLayout;
    /**
     * Time of the last accepted pay tap in milliseconds; starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;
    private String money;
    private String payMoney;
    private String goodName;
    private String goodDescribe;
    private String couponId;
    /**
     * Coin price of the item; a null, empty or zero value hides the coin option.
     */
    private String coinPayMoney;
    private Dialog successDialog;
    private IWXAPI wxApi;
    private CouponStorePayActivity activity;
    private TextView successTipView;
    private RadioButton coinPayBtn;
    /**
     * Amount sent with the order, set to money in every branch shown. payAmount holds the amount
     * for the chosen method and is only used by the zero-amount check before paying.
     */
    private String orderMoney;
    private String payAmount;


    /**
     * The extra keys written here must match the ones initData reads. The argument order is money,
     * payMoney, coinPayMoney, which differs from the order in which the extras are put.
     */
    public static Intent createIntent(Context context, String money, String payMoney, String coinPayMoney, String goodName, String goodDescribe, String couponId) {
        Intent intent = new Intent(context, CouponStorePayActivity.class);
        intent.putExtra("money_extra",money);
        intent.putExtra("pay_money_extra", payMoney);
        intent.putExtra("good_name", goodName);
        intent.putExtra("good_describe", goodDescribe);
        intent.putExtra("coupon_id",couponId);
        intent.putExtra("coin_pay_money_extra",coinPayMoney);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_store_pay;
    }

    @Override
    protected void initDialogs() {
        // Kept so the anonymous listeners and payment callbacks can pass the activity as a Context
        // for toasts and intents.
        activity = this;
        wxApi = WXAPIFactory.createWXAPI(this,null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        money = getIntent().getStringExtra("money_extra");
        payMoney = getIntent().getStringExtra("pay_money_extra");
        coinPayMoney = getIntent().getStringExtra("coin_pay_money_extra");
        goodName = getIntent().getStringExtra("good_name");
        goodDescribe = getIntent().getStringExtra("good_describe");
        couponId = getIntent().getStringExtra("coupon_id");
        goodPrice = (TextView) findViewById(R.id.good_price);
        goodNameTv.setText(goodName);
        goodPrice.setText(payMoney+"元");
        coinPayBtn = (RadioButton) findViewById(R.id.coin_pay_btn);
        coinSum = (TextView) findViewById(R.id.coin_sum);
        coinNeedPay = (TextView) findViewById(R.id.coin_need_pay);
        coinRemand = (TextView) findViewById(R.id.coin_remand);
        coinSum.setText(""+App.getUserInfo().getQiguo_coin());
        coinNeedPay.setText(coinPayMoney);
        // The remaining balance is the user's coin balance minus coinPayMoney, subtracted as
        // strings, parsed to a float and passed through DecimalUtil.ceilToTenth.
        coinRemand.setText(""+DecimalUtil.ceilToTenth(Float.valueOf(DecimalUtil.subtractStrings(App.getUserInfo().getQiguo_coin(),coinPayMoney))));
        // These defaults match the cash methods, so a tap before any radio change pays the cash
        // price.
        orderMoney = money;
        payAmount = payMoney;
        // Float.valueOf accepts forms such as "0.0", so any zero coin price hides the option; the
        // null and empty tests short-circuit before parsing.
        if (coinPayMoney==null||coinPayMoney.equals("")||Float.valueOf(coinPayMoney)==0){
            coinPayBtn.setVisibility(View.GONE);
        }
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payAmount is compared as text, so only the exact string "0" is stopped here.
                if (payAmount.equals("0")){
                    ToastHelper.showToast(activity,"无法支付0元");
                }
                else {
                    // ignore repeated taps within one second
                    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                    // Example: with taps at 5000 and 5800 ms, the second differs by 800, so it is
                    // dropped and lastClickTime stays 5000; a tap at 6100 differs by 1100 and
                    // pays.
                    if (currentTimeMillis - lastClickTime > 1000) {
                        lastClickTime = currentTimeMillis;
                        submitPayment();
                    }
                }

            }
        });

        payWayLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The three cash methods set the same state. Only the coin button shows a price of
                // zero, reveals the coin breakdown and switches payAmount to the coin price;
                // orderMoney stays money in every case.
                switch (checkedId) {
                    case R.id.alipay_btn:
                        goodPrice.setText(payMoney + "元");
                        coinPayLayout.setVisibility(View.GONE);
                        orderMoney = money;
                        payAmount = payMoney;
                        break;
                    case R.id.wechatpay_btn:
                        goodPrice.setText(payMoney + "元");
                        coinPayLayout.setVisibility(View.GONE);
                        orderMoney = money;
                        payAmount = payMoney;
                        break;
                    case R.id.union_pay_btn:
                        goodPrice.setText(payMoney + "元");
                        coinPayLayout.setVisibility(View.GONE);
                        orderMoney = money;
                        payAmount = payMoney;
                        break;
                    case R.id.coin_pay_btn:
                        goodPrice.setText("0 元");
                        coinPayLayout.setVisibility(View.VISIBLE);
                        orderMoney = money;
                        payAmount = coinPayMoney;
                        break;
                    default:
                        break;
                }
            }
        });
        setupSuccessDialog();
    }

    /**
     * Reads the checked method at call time rather than from a stored field, so the pay type
     * matches the radio group as shown.
     */
    public void submitPayment() {
        // pay type codes: 1 Alipay, 2 WeChat, 3 UnionPay, 4 coins
        int selectedType;
        switch (payWayLayout.getCheckedRadioButtonId()) {

            case R.id.alipay_btn:
                selectedType = 1;
                break;
            case R.id.coin_pay_btn:
                selectedType = 4;
                break;
            case R.id.union_pay_btn:
                selectedType = 3;
                break;
            case R.id.wechatpay_btn:
                selectedType = 2;
                break;
            default:
                // getCheckedRadioButtonId returns -1 when nothing is checked, which lands here and
                // falls back to code 1.
                selectedType = 1;
                break;
        }
        // Copied into a final local so the anonymous callback can read it.
        final int payType = selectedType;

        PayLauncher.startPay(this, App.getUserInfo().getUid(), ChannelUtil.getChannel(this), couponId, String.valueOf(orderMoney), selectedType, 1, new PayCallback() {
            @Override
            public void onSuccess() {
                showSuccessDialog();
                // Coin payments post QxzCoinChangedEvent on the default EventBus so subscribers
                // can react to the balance change; other methods call App.refreshLevel instead.
                if (payType==4) {
                    EventBus.getDefault().post(new QxzCoinChangedEvent());
                } else {
                    App.refreshLevel();
                }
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

    /**
     * Builds the success dialog once, during initData, so that showSuccessDialog can reuse it; the
     * tip view is kept in a field for that method to set.
     */
    private void setupSuccessDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_buy_coupon_suc, null);
        TextView payAgainView = (TextView) view.findViewById(R.id.pay_again);
        TextView goToDrawerView = (TextView) view.findViewById(R.id.go_to_drawer);
        successTipView = (TextView) view.findViewById(R.id.suc_tip);
        // Both buttons dismiss the dialog if it is showing and then finish this screen;
        // go_to_drawer also starts CouponListActivity after finish is called.
        payAgainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                CouponStorePayActivity.this.finish();
            }
        });
        goToDrawerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                CouponStorePayActivity.this.finish();
                Intent intent1 = new Intent(activity, com.tortenex.gamecenter.view.coupon.CouponListActivity.class);
                startActivity(intent1);
            }
        });
        successDialog = new Dialog(this, R.style.GiftDialogStyle);
        successDialog.setContentView(view);
        successDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(CouponStorePayActivity.this,
                android.R.color.transparent));
        // Cancelable, so back can dismiss the dialog, and the dismiss listener below then finishes
        // the activity as well.
        successDialog.setCancelable(true);
        successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CouponStorePayActivity.this.finish();
            }
        });
    }

    /**
     * Sets the tip text on each call, and shows the dialog only while the inherited active flag is
     * true.
     */
    private void showSuccessDialog() {
        successTipView.setText(Html.fromHtml("您获得一张代金券"));
        if (active) {
            if (successDialog.isShowing()) {
                successDialog.dismiss();
            }
            successDialog.show();
        }
    }
}
