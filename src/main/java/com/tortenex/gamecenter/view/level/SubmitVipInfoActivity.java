/*
 * Shows a form for the user's QQ, WeChat and phone contact details, and either displays what the
 * server already holds or lets the user submit new values. initData binds views, shows a loading
 * state over the content and fetches the existing info. If a phone number comes back, the fields
 * are filled, the phone is masked, all inputs are disabled and the submit button is hidden;
 * otherwise the form stays editable. Submitting reads the three fields, checks that WeChat and
 * phone are non-empty, sends them and closes the activity on success. The loadingVipInfo and
 * submitting flags keep at most one request of each kind in flight.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.VipInfoBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class SubmitVipInfoActivity extends CommonToolbarActivity {
    @Bind(R.id.et_qq)
    EditText etQq;
    @Bind(R.id.et_wechat)
    EditText etWechat;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Snapshot of the input texts, taken when submit is pressed; only the submit request reads
     * them.
     */
    private String qq;
    private String wechat;
    private String phone;

    private LoadPageController stateHelper;
    /**
     * Both flags are cleared in the success and the error callbacks, so a later request can start
     * either way.
     */
    private boolean submitting = false;
    private boolean loadingVipInfo = false;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SubmitVipInfoActivity.class);
        return intent;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // stateHelper is built around layoutContent; its showLoading, hide and showError calls
        // drive the page state for the fetch below.
        stateHelper = new LoadPageController(layoutContent);
        stateHelper.showLoading();
        loadVipInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_vip_info;
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        submitVipInfo();
    }

    private void loadVipInfo() {
        // A repeat call, such as a retry tap while a fetch is still running, returns without
        // sending a second request.
        if (!loadingVipInfo) {
            loadingVipInfo = true;
            NetService.getInstance(this).getVipInfo(App.getUserInfo().getUid(),
                    new ResponseCallBack<VipInfoBean>() {

                        @Override
                        public void onSuccess(int status, VipInfoBean bean) {
                            loadingVipInfo = false;
                            stateHelper.hide();
                            // A non-empty cellphone is the test for info already on file; a null
                            // bean or a blank phone leaves the form open for input.
                            if (bean != null && !TextUtils.isEmpty(bean.getCellphone())) {
                                tvSubmit.setVisibility(View.INVISIBLE);
                                // QQ is optional, so an empty value leaves the field as it is.
                                if (!TextUtils.isEmpty(bean.getQq())) {
                                    etQq.setText(bean.getQq());
                                }
                                etWechat.setText(bean.getWechat());
                                // Masks the middle four of eleven digits: "13812345678" becomes
                                // "138****5678". Text without eleven consecutive digits is shown
                                // unchanged.
                                etPhone.setText(bean.getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                                etQq.setEnabled(false);
                                etWechat.setEnabled(false);
                                etPhone.setEnabled(false);
                            } else {
                                tvSubmit.setVisibility(View.VISIBLE);
                                etQq.setEnabled(true);
                                etWechat.setEnabled(true);
                                etPhone.setEnabled(true);
                            }
                        }

                        @Override
                        public void onError(int code, String msg, Throwable tr) {
                            loadingVipInfo = false;
                            ToastHelper.showToast(SubmitVipInfoActivity.this, msg);
                            // The error view's click handler shows loading again and re-runs the
                            // fetch; the guard allows this because the flag was just cleared.
                            stateHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    stateHelper.showLoading();
                                    loadVipInfo();
                                }
                            });
                        }

                        @Override
                        public boolean isActive() {
                            // active is inherited from the base activity and is handed to the
                            // callback through isActive.
                            return active;
                        }
                    });
        }
    }

    private void submitVipInfo() {
        qq = etQq.getText().toString();
        wechat = etWechat.getText().toString();
        phone = etPhone.getText().toString();
        // Only WeChat and phone are required; an empty QQ field is sent as an empty string.
        if (TextUtils.isEmpty(wechat)) {
            ToastHelper.showToast(this, "微信号不能为空");
            return;
        }

        // Only emptiness is tested, so any non-empty text is sent as the phone.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(this, "请输入正确的手机号");
            return;
        }

        // A second tap while the request is pending is ignored; submitting is cleared again in
        // both callbacks.
        if (!submitting) {
            submitting = true;
            NetService.getInstance(this).submitVipInfo(App.getUserInfo().getUid(),
                    qq, wechat, phone,
                    new ResponseCallBack() {

                        @Override
                        public void onSuccess(int status, Object data) {
                            submitting = false;
                            ToastHelper.showToast(SubmitVipInfoActivity.this, "提交成功");
                            // On success the activity closes. On error it stays open with the
                            // inputs intact, so the user can press submit again.
                            finish();
                        }

                        @Override
                        public void onError(int code, String msg, Throwable tr) {
                            submitting = false;
                            ToastHelper.showToast(SubmitVipInfoActivity.this, msg);
                        }

                        @Override
                        public boolean isActive() {
                            return active;
                        }
                    });
        }
    }
}
