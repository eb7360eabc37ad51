/*
 * Login screen offering phone plus SMS code, account plus password, and QQ, WeChat and Weibo
 * sign-in, with a popup list of saved logins. Every click goes through onClick, which sends a
 * code, submits the form, switches mode, opens the popup or starts a third-party flow; third-party
 * callbacks pass an openid to loginThirdParty. Each successful path, including a registration
 * result from RegisterActivity, records the login through LoginRepository and ends in
 * onLoginSuccess, which updates App, posts a LoginEvent and finishes with a result. initDialogs
 * must load loginInfoList before initContentView builds the popup, or the popup setup dereferences
 * null. The sendCodeCall, loginCall and loggingIn fields each block a second request while one is
 * pending.
 */
package com.tortenex.gamecenter.view.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.ItemDecoration.DividerItemDecoration;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.LoginInfo;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.bean.login.QQUserInfo;
import com.tortenex.gamecenter.bean.login.SinaUserInfo;
import com.tortenex.gamecenter.bean.login.WeChatUserInfo;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.LoginRepository;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.util.UserInfoStore;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.QqLoginHelper;
import com.tortenex.gamecenter.share.WeChatAuthHelper;
import com.tortenex.gamecenter.share.WeiboAuthHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.adapter.DropDownAdapter;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.LoginEntity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;
import com.tencent.tauth.UiError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for every wired view and as both listener types of the drop-down
 * adapter, so a picked entry comes back through onItemClick and a deleted one through
 * onDeleteClick.
 */
public class LoginActivity extends CommonToolbarActivity implements View.OnClickListener,
        DropDownAdapter.OnDeleteClickListener, DropDownAdapter.OnItemClickListener2 {

    @Bind(R.id.tv_switch_account)
    TextView tvSwitchAccount;
    @Bind(R.id.tv_switch_sms)
    TextView tvSwitchSms;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.iv_pwd_switch)
    ImageView ivPwdSwitch;
    @Bind(R.id.layout_account)
    LinearLayout layoutAccount;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.tv_get_sms)
    TextView tvGetSms;
    @Bind(R.id.layout_sms)
    LinearLayout layoutSms;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.login_button)
    Button loginButton;
    @Bind(R.id.qq_login)
    TextView qqLogin;
    @Bind(R.id.wechat_login)
    TextView wechatLogin;
    @Bind(R.id.weibo_login)
    TextView weiboLogin;
    @Bind(R.id.iv_account_dropdown)
    ImageView ivAccountDropdown;
    @Bind(R.id.iv_phone_dropdown)
    ImageView ivPhoneDropdown;

    /**
     * smsText and pwdText are written only from the RegisterActivity result in onActivityResult,
     * and are saved with that login straight away.
     */
    private String smsText;

    private String pwdText;

    private WeiboAuthHelper weiboHelper;

    private QqLoginHelper qqHelper;

    private WeChatAuthHelper wechatHelper;

    /**
     * Set when loginThirdParty starts a request and cleared in both of its callbacks, so a
     * repeated provider callback is dropped while a request is pending.
     */
    private boolean loggingIn = false;

    /**
     * 0 means account and password, and 1 means phone and SMS code; switchLoginType, submitLogin,
     * onItemClick and the popup all branch on it. loginThirdParty has a parameter with the same
     * name that hides this field and carries provider codes 1 to 3 instead.
     */
    private int loginType = 1;//默认为验证码登录

    /**
     * Cleared when a code is sent and restored only by the countdown's onFinish, so at most one
     * code request succeeds per 60 seconds.
     */
    private boolean canSendSms = true;

    private PopupWindow dropDownWindow;
    private DropDownAdapter adapter;

    /**
     * Saved logins from LoginRepository, reloaded after each deletion; it must be non-null before
     * initDropDown runs and before a dropdown icon is tapped.
     */
    private List<LoginInfo> loginInfoList;
    /**
     * The saved login whose values fillFieldsByType copies into the form; set by selectFirstInfo
     * or by a pick in the popup.
     */
    private LoginInfo selectedInfo;
    /**
     * Created in initContentView and cancelled in onDestroy, so it has to exist by the time the
     * activity is destroyed.
     */
    private CountDownTimer smsCountDown;

    /**
     * Each call field is non-null while its request is pending. sendSmsCode and submitLogin refuse
     * to start another until a callback nulls the field, and onDestroy cancels whichever call is
     * still open.
     */
    private KCall sendCodeCall;
    private KCall loginCall;

    /**
     * Callers read the outcome from the login.result extra that finishWithResult adds to the
     * returned intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void initDialogs() {
        // Loads the saved logins first, because initDropDown in initContentView reads
        // loginInfoList.
        loadLoginInfos();
        // The Weibo helper is given NetService's shared OkHttpClient instead of building its own.
        NetService netService = NetService.getInstance(this);
        //初始化微博helper
        weiboHelper = new WeiboAuthHelper(this, weiboCallback,
                netService.getOkHttpClient());
        weiboHelper.init("YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write," +
                        "friendships_groups_read,friendships_groups_write," +
                        "statuses_to_me_read,follow_app_official_microblog," +
                        "invitation_write");
        //初始化QQ helper
        qqHelper = new QqLoginHelper(this, qqCallback, "YOUR_QQ_APP_ID");
        qqHelper.init();
        //初始化微信helper
        wechatHelper = new WeChatAuthHelper(wechatCallback);
        // WeChat is set up through a static init that takes this activity's class, then
        // registered; its responses come in through onNewIntent.
        WeChatAuthHelper.init(LoginActivity.class, "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET");
        wechatHelper.register(this);
    }

    private void loadLoginInfos() {
        loginInfoList = LoginRepository.INSTANCE.getRecentLogins();
    }

    /**
     * Every new intent delivered to this instance is handed to the WeChat helper, which can
     * dispatch a WeChat response to wechatCallback.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wechatHelper.handleIntent(intent);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding must come before the listener setup below, since every bound field is null until
        // then.
        ButterKnife.bind(this);
        backButton.setOnClickListener(this);
        tvSwitchAccount.setOnClickListener(this);
        tvSwitchSms.setOnClickListener(this);
        tvGetSms.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        ivPwdSwitch.setOnClickListener(this);
        ivAccountDropdown.setOnClickListener(this);
        ivPhoneDropdown.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        wechatLogin.setOnClickListener(this);
        qqLogin.setOnClickListener(this);
        weiboLogin.setOnClickListener(this);
        // Besides building the popup, this preselects the first saved login and fills the form
        // from it.
        initDropDown();
        // A 60-second countdown that ticks once per second; onTick shows whole seconds left, so
        // 59,999 ms left displays 59. It starts only after a code has been sent successfully.
        smsCountDown = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long left) {
                tvGetSms.setText(left / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // Re-enables sending only after the full minute; the cancel in onDestroy skips
                // this callback.
                canSendSms = true;
                tvGetSms.setText(R.string.text_get_sms);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    /**
     * Builds the saved-login popup once: a RecyclerView list inside a full-width PopupWindow,
     * whose item taps and delete taps call back onItemClick and onDeleteClick.
     */
    private void initDropDown() {
        View dropDownView = LayoutInflater.from(this).inflate(R.layout.view_drop_down, null);
        adapter = new DropDownAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnDeleteClickListener(this);
        RecyclerView recyclerView = (RecyclerView) dropDownView.findViewById(R.id.user_info_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                this, 1, 1, R.color.line, false, false));
        recyclerView.setAdapter(adapter);
        adapter.setLoginInfos(loginInfoList);
        dropDownWindow = new PopupWindow(dropDownView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup or the back key dismiss it.
        dropDownWindow.setBackgroundDrawable(new BitmapDrawable());
        dropDownWindow.setFocusable(true);
        dropDownWindow.setOutsideTouchable(true);
        dropDownWindow.update();
        dropDownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        selectFirstInfo();
    }

    @Override
    protected void onDestroy() {
        // Releases the QQ and WeChat helpers and stops the countdown so its callbacks no longer
        // touch views. It also cancels any pending code or login request and drops the reference
        // to it.
        qqHelper.release();
        wechatHelper.clear();
        smsCountDown.cancel();
        // A call is cancelled only if it is not already cancelled, and its field is nulled either
        // way.
        if (sendCodeCall != null) {
            if (!sendCodeCall.isCanceled())
                sendCodeCall.cancel();
            sendCodeCall = null;
        }
        if (loginCall != null) {
            if (!loginCall.isCanceled())
                loginCall.cancel();
            loginCall = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Finds the source by comparing references with the bound views; a view not listed here is
        // ignored.
        if (view == tvGetSms) {
            sendSmsCode();
        } else if (view == loginButton) {
            submitLogin();
        } else if (view == tvSwitchAccount) {
            switchLoginType(0);
        } else if (view == tvSwitchSms) {
            switchLoginType(1);
        } else if (view == ivAccountDropdown || view == ivPhoneDropdown) {
            // The popup opens only when saved logins exist. The adapter receives the current mode
            // first, and any open popup is dismissed before it is shown again under etAccount,
            // whichever icon was tapped.
            if (loginInfoList.size() != 0) {
                adapter.setLoginType(loginType);
                if (dropDownWindow.isShowing()) dropDownWindow.dismiss();
                dropDownWindow.showAsDropDown(etAccount);
            }
        } else if (view == tvRegister) {
            // Request code 1 is matched in onActivityResult to accept a login completed on the
            // registration screen.
            startActivityForResult(new Intent(this, RegisterActivity.class), 1);
        } else if (view == wechatLogin) {
            wechatHelper.login(this);
        } else if (view == qqLogin) {
            qqHelper.login();
        } else if (view == weiboLogin) {
            weiboHelper.authorize();
        } else if (view == ivPwdSwitch) {
            // Masking with TYPE_MASK_VARIATION keeps only the variation bits, which this code
            // toggles. For example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD masks to the
            // hidden-password variation, so it switches to visible and shows the open icon.
            int type = etPwd.getInputType() & InputType.TYPE_MASK_VARIATION;
            if (type == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivPwdSwitch.setImageResource(R.drawable.pwd_switch_close);
            } else {
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivPwdSwitch.setImageResource(R.drawable.pwd_switch);
            }
            // Puts the cursor back at the end of the text after the input type change.
            etPwd.setSelection(etPwd.getText().length());
        } else if (view == backButton) {
            // The toolbar back button finishes with a cancelled result.
            finishWithResult(false);
        }
    }

    /**
     * Copies only the current mode's fields from the picked login, and keeps it in selectedInfo so
     * that a later switchLoginType refills the form from the same entry.
     */
    @Override
    public void onItemClick(LoginInfo loginInfo, int position) {
        dropDownWindow.dismiss();
        selectedInfo = loginInfo;
        if (loginType == 1) {
            etPhone.setText(loginInfo.getPhone());
            etSms.setText(loginInfo.getSms());
        } else {
            etAccount.setText(loginInfo.getAccount());
            etPwd.setText(loginInfo.getPwd());
        }
    }

    /**
     * Deletes the entry, reloads the list from LoginRepository and hands the new list to the
     * adapter; the popup is closed first.
     */
    @Override
    public void onDeleteClick(LoginInfo loginInfo, int position) {
        dropDownWindow.dismiss();
        loginInfo.delete();
        loadLoginInfos();
        adapter.setLoginInfos(loginInfoList);
    }

    /**
     * Runs only when no code request is pending and the countdown is not running. An empty phone
     * number shows a format toast and sends nothing; no other check on the number is made here.
     */
    private void sendSmsCode() {
        if (sendCodeCall == null && canSendSms) {
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastHelper.showToast(this, R.string.toast_pn_format_error);
            } else {
                // Whichever callback fires, it clears sendCodeCall, so the next tap can send again
                // once canSendSms also allows it.
                sendCodeCall = RemoteService.getInstance(this).requestCodeType0(new KResponse.SimpleKResponse() {

                    @Override
                    public void onSuccess(Object data) {
                        handleCodeEntity((CodeEntity) data);
                    }

                    // Only a successful send starts the countdown and blocks further sends until
                    // onFinish.
                    public void handleCodeEntity(CodeEntity codeEntity) {
                        sendCodeCall = null;
                        smsCountDown.start();
                        canSendSms = false;
                        ToastHelper.showToast(LoginActivity.this, R.string.toast_sms_success);
                    }

                    @Override
                    public void onFailure(String msg) {
                        sendCodeCall = null;
                        ToastHelper.showToast(LoginActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        sendCodeCall = null;
                        ToastHelper.showToast(LoginActivity.this, R.string.toast_net_error);
                    }
                }, phone);
            }
        }
    }

    /**
     * Builds the request from the current mode. Account mode needs a non-empty account and
     * password and sends null as the code; SMS mode needs a phone and a code of exactly 4
     * characters and sends null as the password. For example, the code 123 is rejected with a
     * format toast before any request is made.
     */
    private void submitLogin() {
        if (loginCall == null) {
            //检查用户名(账号或者是手机号)
            String username;
            if (loginType == 0) {
                username = etAccount.getText().toString();
            } else {
                username = etPhone.getText().toString();
            }
            if (TextUtils.isEmpty(username)) {
                ToastHelper.showToast(this, R.string.toast_name_empty);
            } else {
                String pwd = etPwd.getText().toString();
                String sms = etSms.getText().toString();
                if (loginType == 0) {
                    if (TextUtils.isEmpty(pwd)) {
                        ToastHelper.showToast(this, R.string.toast_pwd_empty);
                        return;
                    }
                    sms = null;
                } else {
                    if (TextUtils.isEmpty(sms) || sms.length() != 4) {
                        ToastHelper.showToast(this, R.string.toast_sms_format_error);
                        return;
                    }
                    pwd = null;
                }
                // The loading dialog shown here is hidden in each of the three callbacks below.
                showLoadingDialog(false);
                // Final copies let the callback save exactly the password or code that was sent,
                // one of which is null.
                final String pWds = pwd;
                final String sMs = sms;
                loginCall = RemoteService.getInstance(this).login(new KResponse.SimpleKResponse() {

                    @Override
                    public void onSuccess(Object data) {
                        handleLoginEntity((LoginEntity) data);
                    }

                    public void handleLoginEntity(LoginEntity loginEntity) {
                        hideLoading();
                        loginCall = null;
                        UserInfoStore kStore = UserInfoStore.getInstance(LoginActivity.this);
                        // Stores the token, username and phone with the mode tag pwd or sms. The
                        // login is then recorded with login type 1 whichever form mode was used,
                        // and isBinded becomes the notification flag.
                        kStore.saveUserKeys(loginEntity.getArr().getToken(),
                                loginEntity.getArr().getUsername(),
                                loginEntity.getArr().getCellphone(),
                                (loginType == 0 ? "pwd" : "sms"));
                        saveUserInfo(loginEntity.getArr().getUid(),
                                loginEntity.getArr().getCellphone(),
                                loginEntity.getArr().getUsername(), pWds,
                                sMs, "",
                                loginEntity.getArr().getToken(),
                                1);
                        onLoginSuccess(loginEntity.isBinded(),
                                loginEntity.getArr(),
                                loginEntity.getIsTask());
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastHelper.showToast(LoginActivity.this, msg);
                        hideLoading();
                        loginCall = null;
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastHelper.showToast(LoginActivity.this, R.string.toast_net_error);
                        hideLoading();
                        loginCall = null;
                    }
                }, username, pwd, sms, "0", "2", "");
            }
        }
    }

    /**
     * Exchanges a provider openid for a LoginEntity through NetService. Here loginType is the
     * provider code the callbacks pass (1 for QQ, 2 for WeChat, 3 for Weibo), and loggingIn drops
     * further calls until a response arrives.
     */
    private void loginThirdParty(final String openid, final int loginType) {
        if (!loggingIn) {
            loggingIn = true;
            showLoadingDialog(false);
            NetService netService = NetService.getInstance(this);
            netService.thirdLoginOrReg(
                    openid, loginType, new ResponseCallBack<LoginEntity>() {
                        @Override
                        public boolean isActive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int code, LoginEntity loginEntity) {
                            loggingIn = false;
                            hideLoading();
                            // The login is recorded with an empty password and code, the openid,
                            // and the provider code as its type.
                            saveUserInfo(loginEntity.getArr().getUid(),
                                    loginEntity.getArr().getCellphone(),
                                    loginEntity.getArr().getUsername(),
                                    "", "", openid,
                                    loginEntity.getArr().getToken(),
                                    loginType);
                            onLoginSuccess(loginEntity.isBinded(),
                                    loginEntity.getArr(),
                                    loginEntity.getIsTask());
                        }

                        @Override
                        public void onError(int code, String msg, Throwable t) {
                            loggingIn = false;
                            hideLoading();
                            ToastHelper.showToast(LoginActivity.this, msg);
                        }
                    });
        }
    }

    private void saveUserInfo(String uid, String cellphone, String username, String pwd,
                              String sms, String openId, String token, int loginType) {
        LoginRepository.INSTANCE.saveLoginInfo(
                uid, cellphone, username, pwd, sms, openId, token, loginType);
    }

    /**
     * For request code 1 with RESULT_OK, this switches to account mode, reads the user, task,
     * binding flag, password and code from the extras, saves the login and completes it the same
     * way a successful form login does; a cancelled registration does nothing. Any other request
     * code goes to the base class and is also passed to the QQ and Weibo helpers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                switchLoginType(0);
                boolean is_account = data.getBooleanExtra("is_account.result", false);
                LoginEntity.TaskBean task = data.getParcelableExtra("task.result");
                boolean is_bind = data.getBooleanExtra("is_bind.result", false);
                UserEntity userEntity = data.getParcelableExtra("userEntity.result");
                pwdText = data.getStringExtra("pwd.result");
                smsText = data.getStringExtra("sms.result");
                saveUserInfo(userEntity.getUid(), userEntity.getCellphone(),
                        userEntity.getUsername(), pwdText, smsText, "",
                        userEntity.getToken(), 1);
                onLoginSuccess(is_bind, userEntity, task);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            qqHelper.onActivityResult(requestCode, resultCode, data);
            weiboHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shared end of every successful login: marks the app initialized, sets notifications from the
     * binding flag and stores the user. It posts a LoginEvent that carries task values only when
     * task is non-null and isHave() is true, enables auto-login and finishes with RESULT_OK.
     */
    private void onLoginSuccess(boolean is_bind, UserEntity entity, LoginEntity.TaskBean task) {
        App.setInitialized(true);
        App.setNotificationEnabled(is_bind);
        App.updateUser(entity);

        LoginEvent loginEvent = task != null && task.isHave()
                ? new LoginEvent(task.getG_value(), task.getK_fans(), task.isHave()) : new LoginEvent();
        EventBus.getDefault().post(loginEvent);
        AppPreferences.getInstance(this).setAutoLogin(true);
        finishWithResult(true);
    }

    /**
     * Reuses the intent that started this activity as the result data and adds login.result to it;
     * true gives RESULT_OK and false gives RESULT_CANCELED.
     */
    private void finishWithResult(boolean result) {
        Intent intent = getIntent();
        intent.putExtra("login.result", result);
        setResult(result ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Does nothing when the requested mode is already active. Otherwise it shows the matching
     * layout, swaps the tab backgrounds and text colors, and refills the fields from selectedInfo.
     * Callers here pass only 0 or 1.
     */
    private void switchLoginType(int type) {
        if (type != loginType) {
            loginType = type;
            switch (loginType) {
                case 0:
                    layoutAccount.setVisibility(View.VISIBLE);
                    layoutSms.setVisibility(View.GONE);
                    tvSwitchAccount.setBackgroundResource(R.drawable.login_switch_bg_sel);
                    tvSwitchAccount.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSwitchSms.setBackgroundResource(R.color.transparent);
                    tvSwitchSms.setTextColor(Color.parseColor("#999999"));
                    break;
                case 1:
                    layoutAccount.setVisibility(View.GONE);
                    layoutSms.setVisibility(View.VISIBLE);
                    tvSwitchAccount.setBackgroundResource(R.color.transparent);
                    tvSwitchAccount.setTextColor(Color.parseColor("#999999"));
                    tvSwitchSms.setBackgroundResource(R.drawable.login_switch_bg_sel);
                    tvSwitchSms.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                default:
                    break;
            }
            fillFieldsByType(loginType);
        }
    }

    /**
     * With at least one saved login, selects the first one and fills the form through the
     * account-mode branch.
     */
    private void selectFirstInfo() {
        if (loginInfoList.size() > 0) {
            selectedInfo = loginInfoList.get(0);
            fillFieldsByType(0);
        }
    }

    /**
     * With a login selected, mode 1 writes the phone, code and password fields, and any other
     * value writes the account, code and password fields; with no login selected, nothing changes.
     */
    public void fillFieldsByType(int loginType) {
        if (loginType == 1) {
            if (selectedInfo != null) {
                etPhone.setText(selectedInfo.getPhone());
                etSms.setText(selectedInfo.getSms());
                etPwd.setText(selectedInfo.getPwd());
            }
        } else {
            if (selectedInfo != null) {
                etAccount.setText(selectedInfo.getAccount());
                etSms.setText(selectedInfo.getSms());
                etPwd.setText(selectedInfo.getPwd());
            }
        }
    }

    /**
     * Field initializers run before any lifecycle method, so this callback exists when initDialogs
     * passes it to the helper. On success the openid is taken from the helper, not from the
     * returned user info, and sent as provider 1.
     */
    private final QqLoginHelper.QqLoginCallback qqCallback = new QqLoginHelper.QqLoginCallback() {
        @Override
        public void onSuccess(QQUserInfo info) {
            info.getGender();
            String openid = qqHelper.getOpenId();
            loginThirdParty(openid, 1);
        }

        @Override
        public void onError(UiError uiError) {
            ToastHelper.showToast(LoginActivity.this, uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastHelper.showToast(LoginActivity.this, "取消登陆");
        }
    };

    /**
     * Only onSuccess goes on to the server, sending the user info's openid as provider 2; each
     * other callback only shows a toast.
     */
    private final WeChatAuthHelper.WeChatAuthCallback wechatCallback =
            new WeChatAuthHelper.WeChatAuthCallback() {

                @Override
                public void onNotInstalled() {
                    ToastHelper.showToast(LoginActivity.this, "未安装微信客户端");
                }

                @Override
                public void onNotSupported() {
                    ToastHelper.showToast(LoginActivity.this, "请更新微信客户端");
                }

                @Override
                public void onSuccess(WeChatUserInfo userInfo) {
                    if (userInfo.getSex() == 1) {

                    }
                    String openid = userInfo.getOpenid();
                    loginThirdParty(openid, 2);
                }

                @Override
                public void onError(Exception e) {
                    ToastHelper.showToast(LoginActivity.this, "微信登陆出现错误");
                }

                @Override
                public void onNoResult() {
                    ToastHelper.showToast(LoginActivity.this, "取消登陆");
                }
            };

    /**
     * On success the user's idstr is sent as the openid with provider 3; errors are printed and
     * also shown as a toast.
     */
    private final WeiboAuthHelper.WeiboAuthCallback weiboCallback =
            new WeiboAuthHelper.WeiboAuthCallback() {

                @Override
                public void onNotInstalled() {
                    ToastHelper.showToast(LoginActivity.this, "未安装微博客户端");
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    ToastHelper.showToast(LoginActivity.this, "微博登陆出现错误");
                }

                @Override
                public void onCancel() {
                    ToastHelper.showToast(LoginActivity.this, "取消登陆");
                }

                @Override
                public void onSuccess(SinaUserInfo userInfo) {
                    if ("f".equals(userInfo.getGender())) {

                    }
                    String openid = userInfo.getIdstr();
                    loginThirdParty(openid, 3);
                }
            };

    /**
     * The back key finishes with a cancelled result and returns false without calling super; other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(false);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
