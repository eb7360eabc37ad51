/*
 * Last review step of a recycle request: it shows the game, the payout kind and the price, plus
 * bank details for cash payouts only, and then submits. createIntent stores thirteen values as
 * extras, initDialogs copies them into fields, and setupViews fills the views according to type.
 * Tapping submit sends the fields to NetService.recycleConfirm. On success it opens
 * RecycleResultActivity with the server's coin amount and share data, posts a coin-changed event
 * for K-point payouts, sets RESULT_OK and finishes. The submitting flag blocks a second request
 * while one is pending.
 */
package com.tortenex.gamecenter.view.recycle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecycleResultBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;

import org.greenrobot.eventbus.EventBus;

public class ConfirmActivity extends CommonToolbarActivity {
    @Bind(R.id.iv_customer)
    ImageView ivCustomer;
    @Bind(R.id.tv_gamename)
    TextView tvGamename;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_card_number)
    TextView tvCardNumber;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.layout_bank)
    LinearLayout layoutBank;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    private String phone;
    private String sms;
    private String price;
    private String appId;
    private String gameId;
    private String gameName;
    private String gameArea;
    private String roleLevel;
    private int type; // 0-K点，其余为现金
    private String bankName;
    private String cardNumber;
    private String accountName;
    private String regameStyle;
    private CustomerServiceDialog customerService;
    /**
     * 是否提交中
     */
    private boolean submitting = false;

    /**
     * The keys written here must match those read in initDialogs; note that gameName is stored
     * under "gamename" and gameArea under "game_area".
     */
    public static Intent createIntent(Context context, String phone, String sms, String price, String appId,
                                      String gameId, String gameName, String gameArea, String roleLevel, int type, String bankName,
                                      String cardNumber, String accountName, String regameStyle) {
        Intent intent = new Intent(context, ConfirmActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("sms", sms);
        intent.putExtra("price", price);
        intent.putExtra("appid", appId);
        intent.putExtra("gameid", gameId);
        intent.putExtra("game_area", gameArea);
        intent.putExtra("gamename", gameName);
        intent.putExtra("role_level", roleLevel);
        intent.putExtra("type", type);
        intent.putExtra("bank_name", bankName);
        intent.putExtra("card_number", cardNumber);
        intent.putExtra("name", accountName);
        intent.putExtra("regame_style", regameStyle);
        return intent;
    }

    @Override
    protected void initDialogs() {
        phone = getIntent().getStringExtra("phone");
        sms = getIntent().getStringExtra("sms");
        price = getIntent().getStringExtra("price");
        appId = getIntent().getStringExtra("appid");
        gameId = getIntent().getStringExtra("gameid");
        gameName = getIntent().getStringExtra("gamename");
        gameArea = getIntent().getStringExtra("game_area");
        roleLevel = getIntent().getStringExtra("role_level");
        // An absent type reads as 0, so such an intent takes the K-point path and hides the bank
        // section.
        type = getIntent().getIntExtra("type", 0);
        bankName = getIntent().getStringExtra("bank_name");
        cardNumber = getIntent().getStringExtra("card_number");
        accountName = getIntent().getStringExtra("name");
        regameStyle = getIntent().getStringExtra("regame_style");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm;
    }

    private void setupViews() {
        customerService = new CustomerServiceDialog(this);
        customerService.createDialog();
        // Type 0 hides layoutBank and leaves its text views unset. Any other value, for example 1,
        // fills in the bank name, card number and account name and shows the section.
        if (type == 0) {
            tvGamename.setText(gameName);
            tvType.setText("K点");
            tvPrice.setText(price);
            layoutBank.setVisibility(View.GONE);
        } else {
            tvGamename.setText(gameName);
            tvType.setText("现金");
            tvPrice.setText(price);
            tvBankName.setText(bankName);
            tvCardNumber.setText(cardNumber);
            tvName.setText(accountName);
            layoutBank.setVisibility(View.VISIBLE);
        }
    }

    private void submitRecycle() {
        if (submitting) return;
        submitting = true;
        // The payout kind goes to the server as "coin" for type 0 and "rmb" for any other value.
        // The bank fields are sent in both cases, as read from the intent.
        NetService.getInstance(this).recycleConfirm(App.getUserInfo().getUid(), appId, gameArea, roleLevel, phone, sms,
                type == 0 ? "coin" : "rmb", bankName, cardNumber, accountName, regameStyle,
                new ResponseCallBack<RecycleResultBean>() {
                    @Override
                    public boolean isActive() {
                        // Reports the activity's active flag to the network callback.
                        return active;
                    }

                    @Override
                    public void onSuccess(int next, RecycleResultBean data) {
                        submitting = false;
                        // The coin value gets the "K点" suffix, so a coin value of 50 gives "50K点".
                        // The server's share icon, title, content and URL are passed through
                        // unchanged.
                        startActivityForResult(RecycleResultActivity.newIntent(ConfirmActivity.this, type,
                                data.getCoin() + "K点", gameId, data.getReturnGameArr().getGameArr(),
                                data.getReturnGameArr().getShareArr().getIcon(),
                                data.getReturnGameArr().getShareArr().getTitle(),
                                data.getReturnGameArr().getShareArr().getContent(),
                                data.getReturnGameArr().getShareArr().getUrl()), 0);
                        // Only K-point payouts post QxzCoinChangedEvent to EventBus subscribers;
                        // cash payouts post nothing.
                        if (type == 0) {
                            EventBus.getDefault().post(new QxzCoinChangedEvent());
                        }
                        // Sets RESULT_OK for any caller waiting on this activity's result, then
                        // finish removes the confirm page.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg, Throwable e) {
                        // Clearing the flag on error lets the user submit again after reading the
                        // server message.
                        submitting = false;
                        ToastHelper.showToast(ConfirmActivity.this, msg);
                    }
                });
    }

    @OnClick({R.id.iv_customer, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Only the two bound ids do anything; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_customer:
                customerService.toggle();
                break;
            case R.id.tv_submit:
                submitRecycle();
                break;
        }
    }
}
