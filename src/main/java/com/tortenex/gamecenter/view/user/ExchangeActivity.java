/*
 * Shows the user's platform-coin balance and the K-point amount it converts to, then runs the
 * exchange after the user confirms in a dialog, recording the local balance as 0 on success.
 * initData binds the views and starts requestCoinInfo behind a loading state; its success callback
 * fills both labels and the dialog text. Tapping the exchange button either asks the user to log
 * in, and a successful result reloads the balance, or shows the dialog, whose OK button calls
 * exchangeCoins. Two flags keep at most one balance request and one exchange request in flight.
 */
package com.tortenex.gamecenter.view.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CoinBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.util.DecimalUtil;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import org.greenrobot.eventbus.EventBus;

public class ExchangeActivity extends CommonToolbarActivity implements View.OnClickListener {
  @Bind(R.id.tv_coin) TextView tvCoin;
  @Bind(R.id.tv_qiguo_coin) TextView tvQiguoCoin;
  @Bind(R.id.tv_exchange) TextView tvExchange;
  @Bind(R.id.layout_content) LinearLayout layoutContent;

  /**
   * Covers layoutContent with loading and error states; it shows loading before each balance
   * request and hides on success.
   */
  private LoadPageController stateHelper;
  /**
   * Set while a balance request is pending, so retry taps or login results do not start a second
   * request; both callbacks clear it.
   */
  private boolean isRequestingCoin = false;
  private boolean isExchanging = false;

  /**
   * The confirmation dialog is built once in initDialog; its text is filled by the balance
   * callback, so it shows the last fetched amounts.
   */
  private Dialog exchangeDialog;
  private TextView tvContent, tvCancel, tvOk;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, ExchangeActivity.class);
  }

  @Override protected void initDialogs() {
    initDialog();
  }

  private void initDialog() {
    exchangeDialog = new Dialog(this, R.style.CustomDialogStyle);
    exchangeDialog.getWindow().setBackgroundDrawable(
        ContextCompat.getDrawable(this, android.R.color.transparent));
    exchangeDialog.setContentView(R.layout.layout_exchange_dialog);
    tvContent = (TextView) exchangeDialog.findViewById(R.id.tv_content);
    tvCancel = (TextView) exchangeDialog.findViewById(R.id.tv_cancel);
    tvOk = (TextView) exchangeDialog.findViewById(R.id.tv_ok);
    tvCancel.setOnClickListener(this);
    tvOk.setOnClickListener(this);
  }

  /**
   * A dialog still showing is dismissed before the base teardown, so it does not outlive the
   * activity's window.
   */
  @Override protected void onDestroy() {
    if (exchangeDialog != null && exchangeDialog.isShowing()) {
      exchangeDialog.dismiss();
    }
    super.onDestroy();
  }

  @Override protected void initData() {
    ButterKnife.bind(this);

    stateHelper = new LoadPageController(layoutContent);
    stateHelper.showLoading();
    requestCoinInfo();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_exchange;
  }

  /**
   * Without an initialized App, the user is sent to log in for a result, which onActivityResult
   * handles.
   */
  @OnClick(R.id.tv_exchange) public void onViewClicked() {
    if (!App.isInitialized()) {
      new LoginHelper().promptLoginForResult(this);
    } else {
      exchangeDialog.show();
    }
  }

  private void requestCoinInfo() {
    if (isRequestingCoin) {
      return;
    }
    isRequestingCoin = true;

    NetService.getInstance(this)
        .getCoin(App.getUserInfo().getUid(), new ResponseCallBack<CoinBean>() {
          @Override public void onSuccess(int i, CoinBean data) {
            isRequestingCoin = false;
            stateHelper.hide();

            tvCoin.setText(data.getUsercoin() + "平台币");

            final float qiGuoCoin;
            // A balance of exactly 1 is fixed at 0.1, so 1 coin shows 0.1K点. Any other count is
            // passed as a string with "0.05" to DecimalUtil.multiplyStrings, and the result goes
            // through DecimalUtil.ceilToTenth.
            if (1 == data.getUsercoin()) {
              qiGuoCoin = 0.1f;
            } else {
              qiGuoCoin =
                  DecimalUtil.ceilToTenth(Float.valueOf(DecimalUtil.multiplyStrings(
                      String.valueOf(data.getUsercoin()), "0.05")));
            }

            tvQiguoCoin.setText(qiGuoCoin + "K点");
            tvContent.setText("确认将" + data.getUsercoin() + "平台币兑换为" + qiGuoCoin + "K点");
          }

          @Override public void onError(int i, String s, Throwable throwable) {
            isRequestingCoin = false;
            // The error view's retry listener shows loading again and repeats the request; the
            // flag was cleared just above, so the retry is not ignored.
            stateHelper.showError(new View.OnClickListener() {
              @Override public void onClick(View v) {
                stateHelper.showLoading();
                requestCoinInfo();
              }
            });

            ToastHelper.showToast(ExchangeActivity.this, s);
          }

          @Override public boolean isActive() {
            return active;
          }
        });
  }

  /**
   * Only a successful result, such as a completed login, triggers a reload; any other result
   * leaves the screen as it was.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      stateHelper.showLoading();
      requestCoinInfo();
    }
  }

  /**
   * Sends the exchange for the current user and channel; the flag blocks a second request while
   * one is pending.
   */
  private void exchangeCoins() {
    if (isExchanging) {
      return;
    }
    isExchanging = true;

    NetService.getInstance(this)
        .exchangeQiguoCoin(App.getUserInfo().getUid(), ChannelUtil.getChannel(this), new ResponseCallBack() {
          @Override public void onSuccess(int i, Object o) {
            ToastHelper.showToast(ExchangeActivity.this, "兑换成功");
            // Listeners on the default EventBus learn that the coin balance changed, and the
            // cached user info is set to 0 before this screen closes.
            EventBus.getDefault().post(new QxzCoinChangedEvent());
            App.getUserInfo().setCoin("0");
            isExchanging = false;
            ExchangeActivity.this.finish();
          }

          @Override public void onError(int i, String s, Throwable throwable) {
            ToastHelper.showToast(ExchangeActivity.this, s);
            isExchanging = false;
          }

          @Override public boolean isActive() {
            isExchanging = false;
            return active;
          }
        });
  }

  /**
   * Handles only the dialog's two buttons: cancel just closes the dialog, while OK closes it and
   * starts the exchange.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        exchangeDialog.dismiss();
        break;
      case R.id.tv_ok:
        exchangeDialog.dismiss();
        exchangeCoins();
        break;
    }
  }
}
