/*
 * Shows the recycle details for one game, collects the form for a recycle request and hands it to
 * ConfirmActivity. initDialogs copies the extras written by buildIntent into fields. initData
 * binds the views and starts loadRecycleInfo, whose callback stores the RecycleInfoBean and fills
 * the text views. Row clicks switch payType and the visible sections, and submit validates the
 * inputs, then starts ConfirmActivity for a result; a RESULT_OK from it closes this screen.
 */
package com.tortenex.gamecenter.view.recycle;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecycleInfoBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.FormatUtils;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;

public class RecycleActivity extends CommonToolbarActivity {


    @Bind(R.id.iv_customer)
    ImageView ivCustomer;
    @Bind(R.id.tv_gamename)
    TextView tvGamename;
    @Bind(R.id.tv_valid_cost)
    TextView tvValidCost;
    @Bind(R.id.tv_coin_percentage_sum_left)
    TextView tvCoinPercentageSumLeft;
    @Bind(R.id.tv_coin_percentage_sum)
    TextView tvCoinPercentageSum;
    @Bind(R.id.iv_coin)
    ImageView ivCoin;
    @Bind(R.id.tv_coin_percentage)
    TextView tvCoinPercentage;
    @Bind(R.id.tv_coin)
    TextView tvCoin;
    @Bind(R.id.tv_rmb_percentage_sum_left)
    TextView tvRmbPercentageSumLeft;
    @Bind(R.id.tv_rmb_percentage_sum)
    TextView tvRmbPercentageSum;
    @Bind(R.id.iv_rmb)
    ImageView ivRmb;
    @Bind(R.id.tv_rmb_percentage)
    TextView tvRmbPercentage;
    @Bind(R.id.tv_rmb)
    TextView tvRmb;
    @Bind(R.id.layout_rmb)
    LinearLayout layoutRmb;
    @Bind(R.id.et_bank_name)
    EditText etBankName;
    @Bind(R.id.et_card_number)
    EditText etCardNumber;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.layout_bank)
    LinearLayout layoutBank;
    @Bind(R.id.layout_coin)
    LinearLayout layoutCoin;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.et_game_area)
    EditText etGameArea;
    @Bind(R.id.et_role_level)
    EditText etRoleLevel;


    private String appId;
    private String gameId;
    private CustomerServiceDialog customerService;
    /**
     * 0 selects the coin payout and 1 the bank payout. The default 0 matches setupViews marking
     * the coin icon, and only onViewClicked changes it.
     */
    private int payType = 0;
    /**
     * Null until the info request succeeds; showRecycleInfo checks for null, and submitRecycle
     * reads its amounts and game name.
     */
    private RecycleInfoBean recycleInfo;
    private LoadPageController statusLayout;

    /**
     * Set while an info request is pending so that repeated calls, such as retry clicks, do not
     * start a second request; both callbacks clear it.
     */
    private boolean loading = false;
    /**
     * Like appId, these come from the intent. phone and sms are only forwarded to ConfirmActivity,
     * while regameStyle is also sent with the info request.
     */
    private String phone;
    private String sms;
    private String regameStyle;

    /**
     * The extra keys here must match those read in initDialogs; a null argument is read back as
     * null.
     */
    public static Intent buildIntent(Context context, String appId, String gameId, String phone, String sms, String regameStyle) {
        Intent intent = new Intent(context, RecycleActivity.class);
        intent.putExtra("appid", appId);
        intent.putExtra("gameid", gameId);
        intent.putExtra("phone", phone);
        intent.putExtra("sms", sms);
        intent.putExtra("regame_style", regameStyle);
        return intent;
    }

    @Override
    protected void initDialogs() {
        // loadRecycleInfo reads appId and regameStyle, so this must have run before initData
        // starts the request.
        appId = getIntent().getStringExtra("appid");
        gameId = getIntent().getStringExtra("gameid");
        phone = getIntent().getStringExtra("phone");
        sms = getIntent().getStringExtra("sms");
        regameStyle = getIntent().getStringExtra("regame_style");
    }

    @Override
    protected void initData() {
        // Binding comes first because setupViews and loadRecycleInfo use the bound fields, which
        // are null before it.
        ButterKnife.bind(this);
        setupViews();
        loadRecycleInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle;
    }

    private void setupViews() {
        statusLayout = new LoadPageController(layoutContent);
        ivCoin.setActivated(true);
        ivRmb.setActivated(false);

        customerService = new CustomerServiceDialog(this);
        customerService.createDialog();
    }

    private void showRecycleInfo() {
        if (recycleInfo != null) {
            tvGamename.setText(recycleInfo.getGamename());
            // Appends the currency unit to the paid amount, so a realpay of 30 shows as 30元.
            tvValidCost.setText(recycleInfo.getRealpay() + "元");
            tvCoinPercentage.setText(recycleInfo.getCoin_ratio());
            tvCoin.setText(recycleInfo.getCoin_back());
            // rmb_info is placed inside a colored font tag followed by a percent sign, and
            // Html.fromHtml turns the markup into styled text; a value of 80 shows as a colored
            // 80%.
            tvRmbPercentageSum.setText(Html.fromHtml("返<font color='#F24334'>" + recycleInfo.getRmb_info() + "%</font>，7个工作日到账"));
            tvRmbPercentage.setText(recycleInfo.getRmb_ratio());
            tvRmb.setText(recycleInfo.getRmb_back());
        }
    }

    private void loadRecycleInfo() {
        // Does nothing while a request is pending.
        if (!loading) {
            loading = true;
            statusLayout.showLoading();
            String uid = App.getUserInfo().getUid();
            NetService.getInstance(this).getRecycleInfo(uid, appId, regameStyle, new ResponseCallBack<RecycleInfoBean>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int code, RecycleInfoBean bean) {
                    loading = false;
                    statusLayout.hide();
                    // The bean is stored before it is displayed so that later submits read the
                    // same data; a null bean leaves the views as they were.
                    recycleInfo = bean;
                    showRecycleInfo();
                }

                @Override
                public void onError(int code, String message, Throwable throwable) {
                    // The flag is cleared before retry is offered because loadRecycleInfo would
                    // otherwise ignore the click.
                    loading = false;
                    ToastHelper.showToast(RecycleActivity.this, message);
                    statusLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadRecycleInfo();
                        }
                    });
                }
            });
        }
    }

    /**
     * All five inputs are read first, then checked in order, stopping at the first failure with a
     * toast. For example, an empty role level with a filled game area shows only the role-level
     * message.
     */
    private void submitRecycle() {
        String gameArea = etGameArea.getText().toString();
        String roleLevel = etRoleLevel.getText().toString();
        String bankName = etBankName.getText().toString();
        String cardNumber = etCardNumber.getText().toString();
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(gameArea)) {
            ToastHelper.showToast(this, "角色区服不能为空");
            return;
        }
        if (TextUtils.isEmpty(roleLevel)) {
            ToastHelper.showToast(this, "角色等级不能为空");
            return;
        }
        // Bank fields are required only when payType is 1. With payType 0 they are not checked but
        // are still passed on as typed.
        if (1 == payType) {
            if (TextUtils.isEmpty(bankName)) {
                ToastHelper.showToast(this, "开户银行不能为空");
                return;
            }
            if (TextUtils.isEmpty(cardNumber)) {
                ToastHelper.showToast(this, "收款卡号不能为空");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastHelper.showToast(this, "收款人不能为空");
                return;
            }
            if (!FormatUtils.isBankCardNumber(cardNumber)) {
                ToastHelper.showToast(this, "请检查银行卡号");
                return;
            }
        }

        // The payout shown for the selected option becomes the amount: coin_back for payType 0,
        // rmb_back otherwise.
        String amount = payType == 0 ? recycleInfo.getCoin_back() : recycleInfo.getRmb_back();
        Intent intent = ConfirmActivity.createIntent(this, phone, sms, amount, appId, gameId, recycleInfo.getGamename(), gameArea, roleLevel, payType, bankName, cardNumber, name, regameStyle);
        // Request code 0 is not checked on return; onActivityResult closes this screen on any
        // RESULT_OK.
        startActivityForResult(intent, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick({R.id.iv_customer, R.id.rv_coin, R.id.rv_rmb, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer:
                customerService.toggle();
                break;
            case R.id.rv_coin:
                payType = 0;
                ivCoin.setActivated(true);
                ivRmb.setActivated(false);
                layoutCoin.setVisibility(View.VISIBLE);
                layoutRmb.setVisibility(View.GONE);
                layoutBank.setVisibility(View.GONE);
                break;
            case R.id.rv_rmb:
                payType = 1;
                ivCoin.setActivated(false);
                ivRmb.setActivated(true);
                layoutCoin.setVisibility(View.GONE);
                layoutRmb.setVisibility(View.VISIBLE);
                layoutBank.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                submitRecycle();
                break;
        }
    }
}
