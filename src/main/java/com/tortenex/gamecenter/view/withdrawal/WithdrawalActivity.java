/*
 * Shows a user's gold total and lets them enter a number of units, each converted into 5 gold for
 * a withdrawal request. initData binds the views, wraps the scroll view in a LoadPageController
 * and starts loadWithdrawalInfo, whose result fills in the total. A text watcher keeps the cost
 * label in step with the entry. Tapping tv_withdraw runs submitWithdrawal, which enforces a
 * 30-gold minimum, posts a GoldChangeEvent on success and closes the screen. The loading and
 * submitting flags keep at most one fetch and one withdrawal in flight.
 */
package com.tortenex.gamecenter.view.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.WithdrawalBean;
import com.tortenex.gamecenter.bean.event.GoldChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalActivity extends CommonToolbarActivity {
    @Bind(R.id.record_text_view)
    TextView recordTextView;
    @Bind(R.id.tv_withdrawal_sum)
    TextView tvWithdrawalSum;
    @Bind(R.id.layout_sroll)
    NestedScrollView layoutSroll;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.tv_withdrawal_cost)
    TextView tvWithdrawalCost;
    @Bind(R.id.tv_gold_custom)
    EditText tvGoldCustom;
    /**
     * Last fetched withdrawal info; null until the first successful load.
     */
    private WithdrawalBean bean;
    private boolean loading = false;
    private boolean submitting = false;
    private LoadPageController statusHelper;

    public static Intent newIntent(Context context) {
        return new Intent(context, WithdrawalActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The controller must exist before loadWithdrawalInfo runs, because that method shows the
        // loading state right away.
        statusHelper = new LoadPageController(layoutSroll);
        loadWithdrawalInfo();
        tvGoldCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // each entered unit costs 5 gold
                if (!TextUtils.isEmpty(tvGoldCustom.getText().toString())) {
                    // The cost is shown negated, so entering 4 displays -20; an empty field shows
                    // 0.
                    tvWithdrawalCost.setText("-" + Integer.valueOf(tvGoldCustom.getText().toString()) * 5);
                } else {
                    tvWithdrawalCost.setText("0");
                }
            }
        });
    }

    private void loadWithdrawalInfo() {
        // A call made while a fetch is running is ignored. Both callbacks clear the flag, so the
        // retry on the error view can start a new fetch.
        if (!loading) {
            loading = true;
            statusHelper.showLoading();
            NetService.getInstance(this).getWithdrawal(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), new ResponseCallBack<WithdrawalBean>() {

                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int code, WithdrawalBean result) {
                    loading = false;
                    statusHelper.hide();
                    bean = result;
                    showWithdrawalSum();
                }

                @Override
                public void onError(int code, String msg, Throwable cause) {
                    loading = false;
                    // On failure the controller shows an error state whose click handler calls
                    // this method again.
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadWithdrawalInfo();
                        }
                    });
                }
            });
        }
    }

    /**
     * Only called after a successful load has set bean.
     */
    private void showWithdrawalSum() {
        tvWithdrawalSum.setText(bean.getGold_sum() + "");
    }

    @OnClick({R.id.record_text_view, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_text_view:
                startActivity(WithdrawalRecordActivity.newIntent(this));
                break;
            case R.id.tv_withdraw:
                submitWithdrawal();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Any other request code, or a result other than RESULT_OK, leaves the shown data
                // as it is.
                case 2160:
                    loadWithdrawalInfo();
                    break;
                default:
                    break;
            }
        }
    }

    private void submitWithdrawal() {
        if (TextUtils.isEmpty(tvGoldCustom.getText().toString())) {
            ToastHelper.showToast(this, "请先输入兑换金额");
        } else {
            // The entry is converted to gold before it is checked and sent: 6 units give 30, the
            // smallest accepted amount, while 5 units give 25 and only a toast.
            int money = Integer.valueOf(tvGoldCustom.getText().toString()) * 5;
            if (money < 30) {
                ToastHelper.showToast(this, "兑换代金券30邀金起");
            } else if (!submitting) {
                submitting = true;
                // The request carries the gold amount, not the entered unit count.
                NetService.getInstance(this).withdraw(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), money, new ResponseCallBack() {
                    @Override
                    public boolean isActive() {
                        return active;
                    }

                    @Override
                    public void onSuccess(int code, Object result) {
                        submitting = false;
                        ToastHelper.showToast(WithdrawalActivity.this, "申请兑换成功");
                        // A GoldChangeEvent goes to the default EventBus before the screen
                        // finishes, so subscribers elsewhere can react.
                        EventBus.getDefault().post(new GoldChangeEvent());
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg, Throwable cause) {
                        submitting = false;
                        // The server message from the callback is shown as is, and resetting the
                        // flag allows another attempt.
                        ToastHelper.showToast(WithdrawalActivity.this, msg);
                    }
                });
            }
        }
    }
}
