/*
 * Shows an order, lets the user pick a voucher and one of three payment methods, and hands the
 * order to the chosen payment flow. On creation it reads the order from the intent, then requests
 * the usable vouchers and the platform-coin balance at the same time; the voucher reply fills the
 * spinner and the balance reply arrives through handler to show or grey out coin payment. Choosing
 * a voucher recomputes surePayMoney and turns the third-party methods off when it reaches zero.
 * Confirming starts the Alipay or UnionPay flow with payCallback, or opens PayConfirmActivity or
 * the recharge screen for coin payment; payCallback reports to the SDK callback and looks up a
 * rebate voucher before closing.
 */
package com.tortenex.h5sdk.pay;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tortenex.http.ResponseCallback;
import com.tortenex.h5sdk.H5Callback;
import com.tortenex.h5sdk.H5PayCallback;
import com.tortenex.h5sdk.H5Sdk;
import com.tortenex.h5sdk.base.BaseActivity;
import com.tortenex.h5sdk.bean.CouponList;
import com.tortenex.h5sdk.bean.IsCouponBean;
import com.tortenex.h5sdk.bean.PlatformMoneyModel;
import com.tortenex.h5sdk.net.HttpCoupon;
import com.tortenex.h5sdk.net.HttpHelp;
import com.tortenex.h5sdk.alipay.AlipayPay;
import com.tortenex.h5sdk.unionpay.UnionPayHelper;
import com.tortenex.h5sdk.utils.ToastUtils;
import com.tortenex.res.R;
import com.tortenex.view.CircleProgressBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付中心界面
 */
public class PayCenterActivity extends BaseActivity implements H5Callback<CouponList> {

    /**
     * 订单名称
     */
    private String orderName;
    /**
     * 订单描述
     */
    private String orderDescript;
    /**
     * 订单价格
     */
    private String shouldPayMoney;
    /**
     * 代金券抵扣后应该实际支付的价格
     */
    private String surePayMoney;
    /**
     * Vouchers from the last successful fetch; spinner positions map to this list by index, with
     * one extra trailing entry meaning no voucher.
     */
    private List<CouponList.DataBean> coupons;
    private CouponList.DataBean selectedCoupon; //最后选择的代金券

    private View cancelPayView;
    private TextView platformMoneyText;
    private TextView qxzMoneyText;
    private TextView shouldPayText;
    private TextView gameNameText;
    private View alipayView;//支付宝支付按钮
    private View unionPayView;//银联支付按钮
    private View platformView;//平台币支付按钮
    private ImageView alipayImage;//支付宝图标
    private ImageView unionPayImage;//银联图标
    private Button confirmButton;
    private Spinner couponSpinner; //选择代金券的下拉列表
    private CircleProgressBar progressBar; //代金券获取过程中的转圈控件
    private ArrayAdapter<String> couponAdapter;
    /**
     * Platform-coin balance as an integer string; it stays "0" until the balance reply arrives, so
     * a coin payment of any positive amount counts as insufficient before then.
     */
    private String userCoin = "0";
    /**
     * Selected payment method: -1 none, 0 Alipay, 1 UnionPay, 2 platform coins; read by
     * updatePaymentSelection, refreshPayButtonText and submitPay.
     */
    private int selectedPayType = -1;

    /***
     * 这个界面用于选择支付方式，选择平台币支付后会跳到下个界面(PayConfirmActivity)
     **/
    @Override
    public int getLayoutId() {
        return R.layout.qxz_dialog_activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order is read before the network requests start, so shouldPayMoney and surePayMoney
        // are set before any voucher reply can recompute them.
        readIntentExtras();
        loadPayData();
    }


    private void loadPayData() {
        // Both requests run at once and may finish in either order; the activity itself is the
        // voucher callback.
        HttpCoupon.fetchCoupons(H5Sdk.INSTANCE.getUserId(), this);
        HttpHelp.isUserCoinPay(new ResponseCallback() {
            @Override
            public void onError(int resId, Exception e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onSuccess(String json, int resId) {
                Gson gson = new Gson();
                PlatformMoneyModel pmm = gson.fromJson(json, PlatformMoneyModel.class);
                // A null parse result or any error value other than 1 collapses into message 1,
                // which marks coin payment unavailable.
                if (pmm == null) {
                    handler.sendEmptyMessage(1);
                    return;
                }
                if (pmm.error == 1) {
                    PlatformMoneyModel.PlatformMoneyData pmd = pmm.data;
                    // The balance data rides on the message object so handleMessage can read it on
                    // the handler's thread.
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = pmd;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs
     * messages on the main looper; what 0 carries balance data and what 1 means the balance cannot
     * be used.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    PlatformMoneyModel.PlatformMoneyData pmd = (PlatformMoneyModel.PlatformMoneyData) msg.obj;
                    userCoin = pmd.usercoin;
                    // The balance is stored even when coin payment is refused, but it is only
                    // shown when iscoinpay is true.
                    if (pmd.iscoinpay) {
                        qxzMoneyText.setText(userCoin);
                    } else {
                        showPlatformUnavailable();
                    }
                    break;
                }
                case 1:
                    showPlatformUnavailable();
                    break;
            }
        }
    };

    /**
     * 从intent中读取传递的参数
     */
    private void readIntentExtras() {
        // Writes to shouldPayText and gameNameText, which are assigned only in initViews, so the
        // views must be bound before this runs.
        Intent intent = getIntent();
        orderName = intent.getStringExtra("name");
        orderDescript = intent.getStringExtra("descript");
        // The price extra must be present, since it is dereferenced below; surePayMoney starts
        // equal to it until a voucher is chosen.
        shouldPayMoney = intent.getStringExtra("price");
        surePayMoney = shouldPayMoney;
        // Only the exact string "0" disables the third-party methods; a value such as "0.00" does
        // not.
        if (shouldPayMoney.equals("0")) {
            disableThirdPartyPay();
        }
        shouldPayText.setText("￥" + shouldPayMoney);
        gameNameText.setText(orderName);
        refreshPayButtonText();
    }

    @Override
    public void initViews() {
        cancelPayView = findViewById(R.id.qxz_cancel_pay);
        gameNameText = (TextView) findViewById(R.id.qxz_pay_center_game_name_tv);
        shouldPayText = (TextView) findViewById(R.id.qxz_pay_center_should_pay_money);
        qxzMoneyText = (TextView) findViewById(R.id.qxz_pay_center_qxzmoney);
        platformMoneyText = (TextView) findViewById(R.id.qxz_platform_money);

        alipayView = findViewById(R.id.qxz_pay_center_alipay);
        unionPayView = findViewById(R.id.qxz_pay_center_union_pay);
        platformView = findViewById(R.id.qxz_pay_center_qixiazi_platform);
        alipayImage = (ImageView) findViewById(R.id.qxz_alipay_image);
        unionPayImage = (ImageView) findViewById(R.id.qxz_union_pay_image);
        confirmButton = (Button) findViewById(R.id.qxz_confirm_qxz_pay_btn);
        couponSpinner = (Spinner) findViewById(R.id.qxz_pay_center_spinner_coupons);

        progressBar = (CircleProgressBar) findViewById(R.id.qxz_progress_bar);
        progressBar.setShowArrow(true);

        // The adapter wraps couponNames itself, so the spinner is filled by adding names to that
        // list and then calling notifyDataSetChanged.
        couponAdapter = new ArrayAdapter<String>(this, R.layout.qxz_spinner_nomal_item, couponNames);
        couponAdapter.setDropDownViewResource(R.layout.qxz_spinner_dropdown_item);
        couponSpinner.setAdapter(couponAdapter);

    }

    @Override
    public void initListeners() {
        cancelPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayCenterActivity.this.onBackPressed();
            }
        });
        alipayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each method view records the choice only while its flag is on; the flags change
                // only in disableThirdPartyPay, enableThirdPartyPay and showPlatformUnavailable.
                if (alipayEnabled) {
                    selectedPayType = 0;
                    updatePaymentSelection();
                } else {
                    Toast.makeText(getApplicationContext(), "支付宝支付不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unionPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unionPayEnabled) {
                    selectedPayType = 1;
                    updatePaymentSelection();
                } else {
                    Toast.makeText(getApplicationContext(), "银联支付不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });

        platformView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (platformEnabled) {
                    selectedPayType = 2;
                    updatePaymentSelection();
                } else {
                    Toast.makeText(getApplicationContext(), "K点支付不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPay();
            }
        });
    }

    private void submitPay() {
        if (selectedPayType == -1) {
            Toast.makeText(getApplicationContext(), "请先选择支付方式", Toast.LENGTH_SHORT).show();
        } else {
            // An empty voucher id is sent when no voucher is selected.
            String couponID = "";
            if (selectedCoupon != null) {
                couponID = selectedCoupon.getId();
            }
            switch (selectedPayType) {
                // Alipay and UnionPay receive the original price, the discounted amount and the
                // voucher id, and report back through payCallback.
                case 0:
                    //支付宝支付
                    AlipayPay.startPay(this, orderName, orderDescript, shouldPayMoney, surePayMoney, couponID,
                            payCallback);
                    break;
                case 1:
                    //银联支付
                    UnionPayHelper.pay(this, orderName, orderDescript, shouldPayMoney, surePayMoney, couponID,
                            payCallback);
                    break;
                // The button text serves as the signal for an insufficient balance:
                // updatePaymentSelection sets exactly this string when the balance is below the
                // required coins, and then the game center's recharge activity is opened by
                // explicit component and this screen closes.
                case 2: {
                    //如果当前显示的按钮文字是前往充值，就直接跳到充值中心
                    if ("当前K点不足，前往充值".equals(confirmButton.getText())) {
                        Intent intent = new Intent();
                        ComponentName cn =
                                new ComponentName("com.tortenex.gamecenter", "com.tortenex.gamecenter.view.recharge" +
                                        ".Recharge2Activity");
                        intent.setComponent(cn);
                        startActivity(intent);
                        finish();
                        return;
                    }
                }
                //平台币支付
                Intent intent = new Intent(this, PayConfirmActivity.class);
                // When the balance suffices, control continues from case 2 to here;
                // PayConfirmActivity receives the order and voucher under its own extra keys, and
                // this screen closes.
                intent.putExtra("orderName", orderName);
                intent.putExtra("orderDescript", orderDescript);
                intent.putExtra("shouldPayMoney", shouldPayMoney);
                intent.putExtra("surePayMoney", surePayMoney);
                intent.putExtra("couponsID", couponID);
                startActivity(intent);
                finish();
                default:
                    break;
            }
        }
    }

    private void refreshPayButtonText() {
        if (selectedPayType == 2) {
            // Coin amounts are yuan times ten rounded up; for example surePayMoney "12.34" gives
            // 123.4 and a button text of 124. The other methods show the yuan amount exactly as
            // stored.
            int money = (int) Math.ceil(Double.valueOf(surePayMoney) * 10);
            confirmButton.setText("需要支付" + money + "K点，请点击支付");
        } else {
            confirmButton.setText("需要支付" + surePayMoney + "元，请点击支付");
        }
    }

    /**
     * Greys out the coin option and blocks its selection; nothing in this class sets
     * platformEnabled back to true afterwards.
     */
    private void showPlatformUnavailable() {
        qxzMoneyText.setText("不可用");
        platformEnabled = false;
        platformMoneyText.setTextColor(Color.parseColor("#727272"));
        qxzMoneyText.setTextColor(Color.parseColor("#727272"));
    }


    /**
     * Highlights the chosen method's view, resets the other two backgrounds, then refreshes the
     * button text.
     */
    private void updatePaymentSelection() {
        switch (selectedPayType) {
            case 0: {
                alipayView.setBackgroundResource(R.drawable.qxz_pay_center_platform_selected_bg);
                unionPayView.setBackgroundResource(R.drawable.qxz_pay_center_platform_bg);
                platformView.setBackgroundResource(R.drawable.qxz_pay_center_platform_bg);
                refreshPayButtonText();
                break;
            }
            case 1: {
                alipayView.setBackgroundResource(R.drawable.qxz_pay_center_platform_bg);
                unionPayView.setBackgroundResource(R.drawable.qxz_pay_center_platform_selected_bg);
                platformView.setBackgroundResource(R.drawable.qxz_pay_center_platform_bg);
                refreshPayButtonText();
                break;
            }
            case 2: {
                alipayView.setBackgroundResource(R.drawable.qxz_pay_center_platform_bg);
                unionPayView.setBackgroundResource(R.drawable.qxz_pay_center_platform_bg);
                platformView.setBackgroundResource(R.drawable.qxz_pay_center_platform_selected_bg);
                // Same ten-to-one rounding up as refreshPayButtonText; with a balance of "100" and
                // surePayMoney "10.5", the cost is 105 coins and the button switches to the
                // recharge prompt.
                int money = (int) Math.ceil(Float.valueOf(surePayMoney) * 10);
                if (Integer.valueOf(userCoin) < money) {
                    confirmButton.setText("当前K点不足，前往充值");
                } else {
                    refreshPayButtonText();
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Availability flags for the three methods, checked when a method view is clicked.
     */
    public boolean alipayEnabled = true;
    public boolean unionPayEnabled = true;
    public boolean platformEnabled = true;

    /**
     * 获取代金券失败或者没有代金券时
     */
    private void showNoCoupons() {
        // No item listener is set in this case, so choosing the placeholder entry leaves the price
        // unchanged.
        couponNames.add("无代金券");
        couponAdapter.notifyDataSetChanged();
    }

    ArrayList<String> couponNames = new ArrayList<>();

    /**
     * 应付金额为0时，第三方支付禁用
     */
    private void disableThirdPartyPay() {
        // Leaves selectedPayType alone; a caller that must clear an existing third-party choice
        // does so itself, as the voucher listener does.
        alipayEnabled = false;
        unionPayEnabled = false;
        alipayImage.setImageResource(R.drawable.qxz_alipay_icon_fade);
        unionPayImage.setImageResource(R.drawable.qxz_union_icon_fade);
    }

    /**
     * 恢复第三方支付正常状态
     */
    private void enableThirdPartyPay() {
        alipayEnabled = true;
        unionPayEnabled = true;
        alipayImage.setImageResource(R.drawable.qxz_alipay_icon);
        unionPayImage.setImageResource(R.drawable.qxz_union_icon);
    }

    @Override
    public void onBackPressed() {
        // Leaving by back or by the cancel view reports a cancelled payment to the SDK callback
        // before the screen closes.
        H5Sdk.INSTANCE.getCallback().onFailure("取消支付");
        finish();
    }

    /*
     * 当获取到用户所有的代金券后
     * */
    @Override
    public void onSuccess(CouponList coupons) {

        // Only reached when the reply parsed and its error field was 1, so coupons itself is not
        // null here.
        progressBar.setVisibility(View.INVISIBLE);
        this.coupons = coupons.getData();

        if (this.coupons == null || this.coupons.size() == 0) {
            showNoCoupons();
        } else {
            for (CouponList.DataBean bean : this.coupons) {
                couponNames.add(bean.getName() + bean.getPrice() + "元");
            }
            // The no-voucher entry is always last, which is how the listener tells it apart from a
            // real voucher; every other position matches the same index in this.coupons because
            // the names were added in list order.
            couponNames.add("不使用代金券");
            couponAdapter.notifyDataSetChanged();
            couponSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == couponNames.size() - 1) {
                        surePayMoney = shouldPayMoney;
                        selectedCoupon = null;
                        enableThirdPartyPay();
                        refreshPayButtonText();
                    } else {
                        selectedCoupon = PayCenterActivity.this.coupons.get(position);
                        // BigDecimal subtraction avoids binary rounding of the two price strings;
                        // for a price of "30" and a voucher of "10", surePayMoney becomes "20.0",
                        // while a voucher of "50" gives -20, which is clamped to "0".
                        BigDecimal couponBD = new BigDecimal(selectedCoupon.getPrice());
                        BigDecimal totalPriceBD = new BigDecimal(shouldPayMoney);
                        double suggested = totalPriceBD.subtract(couponBD).doubleValue();
                        surePayMoney = String.valueOf(suggested);
                        // At zero the third-party methods are disabled and, if one of them was
                        // selected, the choice and its highlight are cleared so submitPay asks for
                        // a method again; a coin selection is kept.
                        if (suggested <= 0) {
                            surePayMoney = String.valueOf(0);
                            disableThirdPartyPay();
                            if (selectedPayType == 0 || selectedPayType == 1) {
                                selectedPayType = -1;
                                alipayView.setBackgroundResource(R.drawable.qxz_pay_center_platform_bg);
                                unionPayView.setBackgroundResource(R.drawable.qxz_pay_center_platform_bg);
                            }
                        } else {
                            enableThirdPartyPay();
                        }
                        refreshPayButtonText();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Looks up a rebate voucher after a successful payment; a network error just closes the
     * screen, and a reply closes it after optionally posting the voucher display.
     */
    protected void checkCouponThenExit() {
        HttpHelp.payFanli(new ResponseCallback() {
            @Override
            public void onError(int resId, Exception e) {
                PayCenterActivity.this.finish();
            }

            @Override
            public void onSuccess(String json, int resId) {
                final Gson gson = new Gson();
                final IsCouponBean couponBean = gson.fromJson(json, IsCouponBean.class);
                // Only error 1 leads to ShowCouponActivity, which gets the price and name joined
                // into one coupon_name string; finish is called whatever the error value.
                if (couponBean.getError() == 1)
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            IsCouponBean.DataBean bean = couponBean.getData();
                            Intent intent = new Intent(PayCenterActivity.this, ShowCouponActivity.class);
                            intent.putExtra("coupon_name", bean.getPrice() + "元" + bean.getName());
                            startActivity(intent);
                        }
                    });
                PayCenterActivity.this.finish();
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        // A voucher failure leaves the price unchanged and shows the placeholder; only onException
        // adds a network toast.
        progressBar.setVisibility(View.INVISIBLE);
        showNoCoupons();

    }

    @Override
    public void onException(Exception e) {
        progressBar.setVisibility(View.INVISIBLE);
        showNoCoupons();
        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked; the pay_result extra decides the outcome,
        // with success, fail and cancel matched ignoring case, and any other value or no data at
        // all counting as failure.
        if (data == null) {
            payCallback.onFailure("银联支付失败");
            return;
        }
        String result = data.getExtras().getString("pay_result");
        if (result.equalsIgnoreCase("success")) {
            payCallback.onSuccess();
        } else if (result.equalsIgnoreCase("fail")) {
            payCallback.onFailure("银联支付失败");
        } else if (result.equalsIgnoreCase("cancel")) {
            payCallback.onFailure("银联支付取消");
        } else {
            payCallback.onFailure("银联支付失败");
        }
    }

    /**
     * Shared by both third-party flows and onActivityResult; on success the SDK callback is told
     * before the rebate lookup closes the screen, while a failure only shows the message and keeps
     * the screen open for another attempt.
     */
    H5PayCallback payCallback = new H5PayCallback() {
        @Override
        public void onSuccess() {
            ToastUtils.showToast(PayCenterActivity.this, "支付成功");
            H5Sdk.INSTANCE.getCallback().onSuccess();
            checkCouponThenExit();
        }

        @Override
        public void onFailure(String msg) {
            ToastUtils.showToast(PayCenterActivity.this, msg);
        }
    };
}
