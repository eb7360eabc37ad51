/*
 * Lets the user submit a real name and ID card number for verification, or shows an already
 * verified record read-only. initData binds the views, sets the tip text and loads the saved
 * record. The load result decides whether the submit button gets a click listener. onClick
 * validates the two inputs, sends them and closes the screen on success. Two flags keep at most
 * one load and one submit in flight.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.IdCardBean;
import com.tortenex.gamecenter.util.FormatUtils;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.StringPatterns;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class IdCardActivity extends CommonToolbarActivity implements View.OnClickListener {
  @Bind(R.id.tv_top) TextView tvTop;
  @Bind(R.id.et_name) EditText etName;
  @Bind(R.id.et_id_card) EditText etIdCard;
  @Bind(R.id.ok_btn) TextView okBtn;
  @Bind(R.id.layout_content) LinearLayout layoutContent;

  private LoadPageController stateHelper;
  private boolean isLoading = false;
  private boolean isSubmitting = false;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, IdCardActivity.class);
  }

  @Override protected void initDialogs() {
    // showElevation is a base-class field; clearing it in this hook switches that option off for
    // this screen.
    showElevation = false;
  }

  @Override protected void initData() {
    ButterKnife.bind(this);

    stateHelper = new LoadPageController(layoutContent);

    setupTipText();
    loadIdCardInfo();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_idcard;
  }

  private void setupTipText() {
    tvTop.setText(Html.fromHtml(
        "根据国家<font color='#f24334'>《网络游戏管理暂行办法》</font>规定, 手机游戏用户需使用有效身份证进行实名认证。"));
  }

  private void loadIdCardInfo() {
    if (isLoading) {
      return;
    }
    isLoading = true;
    stateHelper.showLoading();

    NetService.getInstance(this)
        .getIdCard(App.getUserInfo().getUid(), new ResponseCallBack<IdCardBean>() {
          @Override public boolean isActive() {
            return active;
          }

          @Override public void onSuccess(int i, IdCardBean data) {
            isLoading = false;
            stateHelper.hide();
            // No record, or an empty ID, means the user is not yet verified, so the pink button is
            // enabled for submission. Otherwise both fields show masked values and are disabled,
            // and the grey button loses its listener so nothing can be resubmitted.
            if (data == null || TextUtils.isEmpty(data.getIdcard())) {
              okBtn.setBackgroundResource(R.drawable.btn_pink);
              okBtn.setOnClickListener(IdCardActivity.this);
            } else {
              etName.setText(FormatUtils.maskSensitiveText(data.getName()));
              etIdCard.setText(FormatUtils.maskSensitiveText(data.getIdcard()));
              etName.setEnabled(false);
              etIdCard.setEnabled(false);
              okBtn.setBackgroundResource(R.drawable.rectangle_button_grey_solid);
              okBtn.setOnClickListener(null);
            }
          }

          // A failed load still enables submission, so a network error does not stop the user from
          // verifying.
          @Override public void onError(int i, String s, Throwable throwable) {
            isLoading = false;
            stateHelper.hide();
            ToastHelper.showToast(IdCardActivity.this, s);
            okBtn.setBackgroundResource(R.drawable.btn_pink);
            okBtn.setOnClickListener(IdCardActivity.this);
          }
        });
  }

  @Override public void onClick(View view) {
    String name = etName.getText().toString();
    String idCard = etIdCard.getText().toString();

    // The name is only checked for emptiness, and the ID must pass
    // StringPatterns.matchesFirstPattern. Validation runs before the submit guard, so invalid
    // input still shows a toast while a submit is pending.
    if (TextUtils.isEmpty(name)) {
      ToastHelper.showToast(this, "真实姓名不能为空");
    } else if (!StringPatterns.matchesFirstPattern(idCard)) {
      ToastHelper.showToast(this, "身份证号有误请检查");
    } else {
      if (isSubmitting) {
        return;
      }
      isSubmitting = true;

      NetService.getInstance(this)
          .submitIdCard(App.getUserInfo().getUid(), name, idCard, new ResponseCallBack() {
            @Override public boolean isActive() {
              return active;
            }

            @Override public void onSuccess(int i, Object o) {
              isSubmitting = false;
              ToastHelper.showToast(IdCardActivity.this, "实名认证成功");
              IdCardActivity.this.finish();
            }

            @Override public void onError(int i, String s, Throwable throwable) {
              isSubmitting = false;
              ToastHelper.showToast(IdCardActivity.this, s);
            }
          });
    }
  }

  /**
   * Hides the soft keyboard, using the decor view's window token, before handing back handling to
   * the base class.
   */
  @Override public void onToolbarBack() {
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    super.onToolbarBack();
  }
}
