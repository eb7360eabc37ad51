/*
 * Shows the signed-in user's profile and account-security screen. It loads the profile through
 * RemoteService, fills the bound text views, and scores three security checks into
 * SecurityLevelView. Taps on the rows go through one onClick, which opens editor screens with
 * request codes 0 to 5; onActivityResult writes their results back into the views and chains album
 * pick (0) to crop (1) to avatar upload. userInfo and usernameInitialized are state set by the
 * load and read later by taps and by saveChanges, which compares the edited text with userInfo
 * before sending an update and then closes the screen.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.SecurityLevelView;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.UserInfoBean;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户资料与账号安全设置页面
 */
public class UserActivity extends CommonToolbarActivity {
    @Bind(R.id.save_text_view)
    TextView saveTextView;
    @Bind(R.id.account_text_view)
    TextView accountTextView;
    @Bind(R.id.head_sculpture_image_view)
    ImageView mHeadSculptureImageView;
    @Bind(R.id.motifyPw_text_view)
    TextView motifyPwTextView;

    @Bind(R.id.head_sculpture_layout)
    RelativeLayout mHeadSculptureLayout;
    @Bind(R.id.nickname_text_view)
    TextView mNicknameTextView;
    @Bind(R.id.nickname_layout)
    RelativeLayout mNicknameLayout;
    @Bind(R.id.gender_text_view)
    TextView mGenderTextView;
    @Bind(R.id.gender_layout)
    RelativeLayout mGenderLayout;
    @Bind(R.id.qiguoid_text_view)
    TextView qiguoidTextView;
    @Bind(R.id.qiguoid_layout)
    RelativeLayout qiguoidLayout;
    @Bind(R.id.account_layout)
    RelativeLayout accountLayout;
    @Bind(R.id.motifyPw_layout)
    RelativeLayout motifyPwLayout;
    @Bind(R.id.cellPhone_layout)
    RelativeLayout cellPhoneLayout;

    @Bind(R.id.cellPhone_text_view)
    TextView cellPhoneTextView;
    @Bind(R.id.about_cellphone_tv)
    TextView aboutCellphoneTv;
    @Bind(R.id.layout_content)
    NestedScrollView layoutContent;
    @Bind(R.id.security_level_view)
    SecurityLevelView securityLevelView;
    @Bind(R.id.iv_pwd_sub)
    ImageView ivPwdSub;
    @Bind(R.id.iv_cellphone_sub)
    ImageView ivCellphoneSub;
    @Bind(R.id.iv_id_card_sub)
    ImageView ivIdCardSub;
    /**
     * Non-null while a profile request from initData is still pending. initData uses it to avoid
     * starting a second request.
     */
    private KCall userInfoCall;
    /**
     * Last profile received from the server; null until the first successful load.
     * showGenderDialog, saveChanges and the unbind branch of onClick read it.
     */
    private UserInfoBean userInfo;
    /**
     * Resolved in initDialogs; showGenderDialog compares the loaded gender with maleLabel to
     * choose the preselected item.
     */
    private String maleLabel;
    private String femaleLabel;
    /**
     * Switches layoutContent between the loading, content and error states during the profile
     * load.
     */
    private LoadPageController loadingView;
    /**
     * 是否初始化账号和密码
     */
    private boolean usernameInitialized = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, UserActivity.class);
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
        maleLabel = getString(R.string.male);
        femaleLabel = getString(R.string.female);
    }


    @Override
    protected void initContentView() {
        super.initContentView();
        // Must come before the label and LoadPageController below, because both read bound fields.
        ButterKnife.bind(this);

        // 设置解绑与绑定手机
        if (App.isNotificationEnabled()) {
            aboutCellphoneTv.setText("解绑手机号");
        } else {
            aboutCellphoneTv.setText("绑定手机号");
        }
        // Created after binding, because it wraps layoutContent, which is only set by
        // ButterKnife.bind.
        loadingView = new LoadPageController(layoutContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void initData() {
        // Skips the call while a request is still pending, so a repeated initData (for example a
        // double tap on retry) sends only one request.
        if (userInfoCall == null) {
            loadingView.showLoading();
            userInfoCall = RemoteService.getInstance(this).getUserInfo(new KResponse<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean userInfoBean) {
                    // Cleared first in every callback, so the retry button or a later initData can
                    // start a new request.
                    userInfoCall = null;
                    userInfo = userInfoBean;
                    // Only the Glide load is skipped when active is false; the text setters below
                    // still run. Both Glide caches are bypassed, so the avatar is fetched again
                    // each time and a new upload shows even if the URL hasn't changed.
                    if (active) {
                        Glide.with(UserActivity.this).load(userInfoBean.getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mHeadSculptureImageView);
                    }
                    mNicknameTextView.setText(userInfoBean.getUsernick());
                    mGenderTextView.setText(userInfoBean.getGender());
                    // Masks the middle four of an 11-digit run, e.g. 13812345678 becomes
                    // 138****5678. Strings without such a run are shown unchanged.
                    String cellphone = userInfoBean.getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    cellPhoneTextView.setText(cellphone);
                    qiguoidTextView.setText(userInfoBean.getQiguoid());
                    accountTextView.setText(userInfoBean.getUsername());
                    // parseBoolean returns true only for "true" in any case; null or any other
                    // text gives false.
                    usernameInitialized = Boolean.parseBoolean(userInfoBean.getIs_username_init());
                    // Once the account is initialized, the row loses its drawable and stops taking
                    // clicks, matching the check in onClick.
                    if (usernameInitialized) {
                        accountTextView.setCompoundDrawables(null, null, null, null);
                        accountLayout.setClickable(false);
                    }
                    loadingView.hide();
                    updateSecurityLevel(userInfoBean);
                }

                @Override
                public void onFailure(String no) {
                    userInfoCall = null;
                    ToastHelper.showToast(UserActivity.this, no);
                    // The retry button calls initData again. userInfoCall was reset just above, so
                    // the guard lets a new request through.
                    loadingView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                }

                @Override
                public void onError(Throwable error) {
                    userInfoCall = null;
                    // Unlike onFailure, which shows the server's message, transport errors show a
                    // fixed resource string.
                    ToastHelper.showToast(UserActivity.this, R.string.toast_user_info_error);
                    loadingView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                }
            }, App.getUserInfo().getUid());
        }
    }


    /**
     * 刷新头像，并更新UserInfo
     */
    private void refreshUserInfo() {
        // Not guarded by userInfoCall and shows no loading state. Failures and errors are silently
        // ignored, so the old avatar simply stays.
        RemoteService.getInstance(this).getUserInfo(new KResponse<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                userInfo = userInfoBean;
                if (active)
                    Glide.with(UserActivity.this).load(userInfoBean.getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mHeadSculptureImageView);
                updateSecurityLevel(userInfoBean);
                // Updates the app-wide user info and posts UserInfoChangedEvent, so other screens
                // subscribed on EventBus can reload the avatar.
                App.getUserInfo().setAvatar(userInfoBean.getAvatar());// 更新UserInfo头像
                EventBus.getDefault().post(new UserInfoChangedEvent());// 通知其它页面更新数据
            }

            @Override
            public void onFailure(String no) {

            }

            @Override
            public void onError(Throwable error) {

            }
        }, App.getUserInfo().getUid());
    }

    /**
     * 设置用户安全信息布局
     */
    private void updateSecurityLevel(UserInfoBean userInfoBean) {
        // Counts passed checks from 0 to 3, and each passed check hides its hint icon. Example:
        // phone bound and password modified but no ID certification gives progress 2, and only
        // ivIdCardSub stays visible.
        int progress = 0;

        // 手机号绑定 提升进度
        if (App.isNotificationEnabled()) {
            progress++;
            ivCellphoneSub.setVisibility(View.GONE);
        } else
            ivCellphoneSub.setVisibility(View.VISIBLE);

        // 密码是否被更改 提升进度
        if (userInfoBean.isHas_pwd_modified()) {
            progress++;
            ivPwdSub.setVisibility(View.GONE);
        } else
            ivPwdSub.setVisibility(View.VISIBLE);

        // 身份证认证 提升进度
        if (userInfoBean.isHas_certificated()) {
            progress++;
            ivIdCardSub.setVisibility(View.GONE);
        } else
            ivIdCardSub.setVisibility(View.VISIBLE);

        // 设置用户安全信息布局
        securityLevelView.setSecurityLevel(progress);
    }

    /**
     * 保存用户修改数据
     */
    public void saveChanges() {
        // Values are read from the views, which hold the edits made on this screen, not from
        // userInfo.
        final String username = accountTextView.getText().toString();
        String nickname = mNicknameTextView.getText().toString();
        String gender = mGenderTextView.getText().toString();
        // An empty nickname only shows a toast, and the screen stays open.
        if (nickname.equals(""))
            ToastHelper.showToast(UserActivity.this, "还没填写昵称喔");
        else {
            // The update is sent only when the profile has loaded, the username is non-empty and
            // at least one of the three values differs. Example: only the gender changed, so one
            // updateProfile call runs; with nothing changed, no call runs. Either way the screen
            // then closes.
            if (userInfo != null && !TextUtils.isEmpty(username))
                if (!username.equals(userInfo.getUsername()) || !nickname.equals(userInfo.getUsernick()) || !gender.equals(userInfo.getGender()))
                    NetService.getInstance(getApplicationContext()).updateProfile(username, nickname, gender);
            // Calls super.finish() directly, so any finish override in this class is bypassed.
            super.finish();
        }
    }

    /**
     * Lists the same eight ids that the view binder wires to this method.
     */
    @OnClick({R.id.head_sculpture_layout, R.id.nickname_layout,
            R.id.gender_layout, R.id.account_layout, R.id.motifyPw_layout,
            R.id.cellPhone_layout,
            R.id.Id_card_layout, R.id.save_text_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Id_card_layout:
                // 身份证认证
                startActivity(IdCardActivity.getStartIntent(this));
                break;
            case R.id.head_sculpture_layout:// 头像 照相
                // Request code 0 starts the avatar chain: onActivityResult passes the picked path
                // to the crop screen with code 1.
                startActivityForResult(AlbumActivity.newIntent(this), 0);
                break;
            case R.id.nickname_layout:// 昵称
                // Passes the current nickname to the editor; the new one comes back under code 2.
                startActivityForResult(MotifyNickNameActivity.createIntent(this, mNicknameTextView.getText().toString()), 2);
                break;
            case R.id.gender_layout:// 性别
                showGenderDialog();
                break;
            case R.id.motifyPw_layout:// 密码
                // Without an initialized account, the user is sent to set an account first (code
                // 3) instead of changing the password.
                if (usernameInitialized) // 账号已经初始化
                    startActivity(MotifyPwActivity.createIntent(this, accountTextView.getText().toString()));
                else {
                    ToastHelper.showToast(this, "设置密码需要先设置账号和密码");
                    startActivityForResult(MotifyAccountActivity.createIntent(this), 3);
                }
                break;
            case R.id.account_layout:// 账号
                // Only an uninitialized account can be edited. After initialization the row is
                // also made unclickable.
                if (!usernameInitialized)
                    startActivityForResult(MotifyAccountActivity.createIntent(this), 3);
                break;
            case R.id.cellPhone_layout:// 手机
                // Uses the same flag as the security score. When it is false the user binds a
                // phone (code 5); otherwise unbinding also requires an initialized account.
                if (!App.isNotificationEnabled()) // 跳转绑定
                    startActivityForResult(BindActivity.newIntent(this, App.getUserInfo().getUid()), 5);
                else {
                    if (usernameInitialized) // 解绑手机号
                        startActivityForResult(UnbindActivity.newIntent(this, accountTextView.getText().toString(), userInfo.getCellphone()), 4);
                    else {
                        ToastHelper.showToast(this, "解绑手机号需要先设置账号和密码");
                        startActivityForResult(MotifyAccountActivity.createIntent(this), 3);
                    }
                }
                break;
            case R.id.save_text_view:// 保存
                saveChanges();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled editors leave the screen unchanged. Codes 3, 2,
        // 0 and 1 read extras from data.
        if (resultCode == RESULT_OK) {
            // Unbinding the phone closes this screen instead of refreshing it.
            if (requestCode == 4) { // 解绑成功 关闭页面
                finish();
            } else if (requestCode == 3) { //更改账号成功初始化账号密码
                String nickName = data.getStringExtra("RESULT_ACCOUNT");
                accountTextView.setText(nickName);
                // Same effect as an initialized profile in initData: the account row loses its
                // drawable and stops taking clicks.
                usernameInitialized = true;
                if (usernameInitialized) {
                    accountTextView.setCompoundDrawables(null, null, null, null);
                    accountLayout.setClickable(false);
                }
            } else if (requestCode == 2) {// 修改昵称成功
                String nickName = data.getStringExtra("RESULT_NICK_NAME");
                mNicknameTextView.setText(nickName);
            } else if (requestCode == 0) {// 选择照片回调 跳入图片裁剪Activity
                // Forwards the picked image path to the crop screen. Its result comes back under
                // code 1.
                String path = data.getStringExtra("picture.result");
                Intent intent = ImageCropActivity.getStartIntent(this, path);
                startActivityForResult(intent, 1);
            } else if (requestCode == 1) { // 图片裁剪回调
                // 截取图片的Path
                String imagePath = data.getStringExtra("image_path.result");
                // 上传头像
                RemoteService.getInstance(this).modifyHeadSculpture(new KResponse<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToastHelper.showToast(UserActivity.this, "上传头像成功");

                        // 删除临时的图片
                        File file = new File(imagePath);
                        if (file != null && file.exists())
                            file.delete();

                        // 刷新头像
                        refreshUserInfo();
                        // 同步头像，结果忽略
                        NetService.getInstance(UserActivity.this).updateAvatar(App.getUserInfo().getUid(), new ResponseCallBack() {
                            @Override
                            public void onSuccess(int i, Object o) {
                            }

                            @Override
                            public void onError(int i, String s, Throwable throwable) {
                            }

                            @Override
                            public boolean isActive() {
                                return false;
                            }
                        });
                    }

                    @Override
                    public void onFailure(String no) {
                        ToastHelper.showToast(UserActivity.this, no);
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastHelper.showToast(UserActivity.this, "上传头像出现错误");
                    }
                }, App.getUserInfo().getUid(), imagePath);
            } else if (requestCode == 5) {
                // After a successful bind only the label changes; the security score is not
                // recalculated here.
                aboutCellphoneTv.setText("解绑手机号");
            }
        }
    }

    /**
     * 性别Dialog
     */
    private void showGenderDialog() {
        final ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Items use the platform single-choice row with a fixed text size of 16sp. The two literal
        // labels map to positions 0 and 1.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice, android.R.id.text1, new String[]{"男", "女"}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (view instanceof TextView)
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                return view;
            }
        });
        // Preselects position 0 when the loaded gender equals maleLabel; any other value
        // preselects 1.
        if (userInfo.getGender().equals(maleLabel))
            listView.setItemChecked(0, true);
        else
            listView.setItemChecked(1, true);
        new AlertDialog.Builder(this)
                .setView(listView)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        int position = listView.getCheckedItemPosition();
                        if (position == 0)
                            mGenderTextView.setText(R.string.male);
                        else if (position == 1)
                            mGenderTextView.setText(R.string.female);
                    }
                })
                .create()
                .show();
    }
}
