/*
 * Collects a support issue (a type, a description of at most 250 characters, up to three
 * compressed images and, for one spinner item, game, server, role and amount) and sends it through
 * NetService. initData reads the question id and preset type from the intent, builds the progress
 * dialog, then binds and configures the views. Picked images return through onActivityResult, are
 * compressed, and fill imagePaths in order, which removeImage keeps in step with three preview
 * slots. A successful submit posts IssueCreateSuccessEvent on EventBus and closes the activity.
 */
package com.tortenex.gamecenter.view.service;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.IssueCreateSuccessEvent;
import com.tortenex.gamecenter.util.FormatUtils;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.yanzhenjie.permission.AndPermission;

import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

public class CreateNewIssueActivity extends CommonToolbarActivity {
    @Bind(R.id.sp_type) Spinner spType;
    @Bind(R.id.et_content) EditText etContent;
    @Bind(R.id.iv_add_img) ImageView ivAddImg;
    @Bind(R.id.layout_imgs) LinearLayout layoutImgs;
    @Bind(R.id.btn_submit) TextView btnSubmit;
    @Bind(R.id.layout_content) LinearLayout layoutContent;
    private LoadPageController statusHelper;
    private Dialog progressDialog;
    @Bind(R.id.iv_img1) ImageView ivImg1;
    @Bind(R.id.iv_img2) ImageView ivImg2;
    @Bind(R.id.iv_img3) ImageView ivImg3;
    @Bind(R.id.iv_img1_del) ImageView ivImg1Del;
    @Bind(R.id.layout_img1) FrameLayout layoutImg1;
    @Bind(R.id.iv_img2_del) ImageView ivImg2Del;
    @Bind(R.id.layout_img2) FrameLayout layoutImg2;
    @Bind(R.id.iv_img3_del) ImageView ivImg3Del;
    @Bind(R.id.layout_img3) FrameLayout layoutImg3;
    @Bind(R.id.et_game_name) EditText etGameName;
    @Bind(R.id.et_service) EditText etService;
    @Bind(R.id.et_role) EditText etRole;
    @Bind(R.id.et_money) EditText etMoney;
    @Bind(R.id.layout_more) LinearLayout layoutMore;
    /**
     * Sent unchanged with the submission. initData overwrites it with the "qid" extra, which is
     * null if the intent has none.
     */
    private String questionId = "";
    /**
     * -1 means no preset type, so the spinner stays editable and item 6 shows the extra fields. A
     * value n of 0 or more preselects item n+1 and locks the spinner.
     */
    private int questionType = -1;
    /**
     * Set just before the request is sent and cleared in both callbacks, so taps on submit while
     * waiting do nothing.
     */
    private boolean submitting = false;

    /**
     * Compressed image paths in slot order: index 0 is shown in ivImg1, 1 in ivImg2, 2 in ivImg3.
     * It never exceeds three entries because compressAndAddImage only adds at sizes 0 to 2.
     */
    private final Vector<String> imagePaths = new Vector<>();

    /**
     * The type is stored as "q_type" and read back by initData. Passing -1 lets the user pick the
     * type freely.
     */
    public static Intent newIntent(Context context, String qid,int type) {
        Intent intent = new Intent(context, CreateNewIssueActivity.class);
        intent.putExtra("qid", qid);
        intent.putExtra("q_type",type);
        return intent;
    }

    @Override
    protected void initDialogs() {
    }

    @Override
    protected void initData() {
        // Reading the extras here means both values are fixed before bindAndSetupViews applies the
        // type rules below.
        questionId = getIntent().getStringExtra("qid");
        questionType = getIntent().getIntExtra("q_type",-1);
        // The dialog cannot be cancelled by the user. Only the request callbacks dismiss it, so it
        // stays up exactly while submitting is true.
        progressDialog = new ProgressDialog(CreateNewIssueActivity.this);
        progressDialog.setTitle("正在提交问题反馈，请稍等...");
        progressDialog.setCancelable(false);
        bindAndSetupViews();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so it does not outlive its window
        // if destruction happens mid-request.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_new_issue;
    }

    private void bindAndSetupViews() {
        // Must come before every view access below; LoadPageController in particular needs
        // layoutContent to be assigned already.
        ButterKnife.bind(this);
        statusHelper = new LoadPageController(layoutContent);
        // LengthFilter silently truncates input beyond 250 characters. The watcher only adds a
        // toast.
        etContent.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(250)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // In beforeTextChanged, count is the number of existing characters about to be
                // replaced, so this toast appears only for an edit that replaces 250 or more at
                // once.
                if(count >= 250){
                    String msg = String.format("问题描述最多支持%d个字符，请尽量用简短的文字来描述您问题！",250);
                    ToastHelper.showToast(CreateNewIssueActivity.this,msg);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Spinner position p is later sent as type p-1. Position 0 therefore has no preset
        // questionType that selects it.
        String[] typeArray = getResources().getStringArray(R.array.issue_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.issue_spinner_nomal_item, R.id.spinner_textview,typeArray);
        adapter.setDropDownViewResource(R.layout.issue_spinner_dropdown_item);
        spType.setAdapter(adapter);
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Item 6 asks for game, server, role and amount as well
                if(position == 6 && questionType == -1){
                    // This applies only when the type is not preset. A preset type of 5 also
                    // selects item 6, but the fields stay hidden.
                    layoutMore.setVisibility(View.VISIBLE);
                    etContent.setHint("选填交易时间、购买内容等信息（250字以内）");
                }else{
                    layoutMore.setVisibility(View.GONE);
                    etContent.setHint("请输入问题详情（250字以内）");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The guard keeps the selection inside the array. With eight entries, questionType 0 to 6
        // selects items 1 to 7 and disables the spinner; 7 or more leaves the default item and the
        // spinner editable.
        if(questionType > -1 && questionType+1 < typeArray.length){
            spType.setSelection(questionType+1);
            spType.setEnabled(false);
        }
    }

    /**
     * Returns without a request when one is already pending or when a required extra field is
     * empty. Otherwise it shows the dialog and sends the form.
     */
    public void submitIssue() {
        if(submitting) return;
        String mContent = etContent.getText().toString();

        // Uses the same condition as the visibility rule in onItemSelected, so the extra fields
        // are checked only when the user could see them.
        if(questionType == -1 && spType.getSelectedItemPosition() == 6){
            String gameName = etGameName.getText().toString();
            String service = etService.getText().toString();
            String role = etRole.getText().toString();
            String money = etMoney.getText().toString();
            if(TextUtils.isEmpty(gameName)){
                ToastHelper.showToast(this,"请填写游戏名称");
                return;
            }
            if(TextUtils.isEmpty(service)){
                ToastHelper.showToast(this,"请填写服务器名称");
                return;
            }
            if(TextUtils.isEmpty(role)){
                ToastHelper.showToast(this,"请填写角色名称");
                return;
            }
            if(TextUtils.isEmpty(money)){
                ToastHelper.showToast(this,"请填写交易金额");
                return;
            }
            // The summary built from the four fields and the typed text replaces the description
            // that is sent.
            mContent = FormatUtils.buildOrderSummary(gameName,service,role,money,mContent);
        }
        // The dialog and flag are set only after validation passes, so a failed check leaves the
        // form usable for another try.
        progressDialog.show();
        submitting = true;

        // Slots without an image are sent as empty strings. With two images, path1 and path2 are
        // filled and path3 stays "".
        String path1="",path2="",path3="";
        for(int i=0;i<imagePaths.size();i++){
            if(i == 0){path1 = imagePaths.get(i);}
            if(i == 1){path2 = imagePaths.get(i);}
            if(i == 2){path3 = imagePaths.get(i);}
        }

        // The type argument is the spinner position minus one, as a string: position 3 sends "2",
        // position 0 sends "-1". App.getUserInfo() relies on onClick's login check having passed.
        NetService.getInstance(CreateNewIssueActivity.this).submitIssue(
                App.getUserInfo().getUid(), questionId, mContent, spType.getSelectedItemPosition()-1+"",
                path1,path2,path3,
                new ResponseCallBack() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, Object data) {
                // Both callbacks reset the flag and dismiss the dialog, so either outcome
                // re-enables submit.
                submitting = false;
                progressDialog.dismiss();
                // The event is posted before finish so listeners learn of the new issue even
                // though this screen closes.
                EventBus.getDefault().post(new IssueCreateSuccessEvent());
                ToastHelper.showToast(CreateNewIssueActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                submitting = false;
                progressDialog.dismiss();
                ToastHelper.showToast(CreateNewIssueActivity.this, msg);
            }
        });

    }


    /**
     * A single handler serves all five bound clicks and dispatches on the view id.
     */
    @OnClick({R.id.btn_submit, R.id.iv_add_img, R.id.iv_img1_del, R.id.iv_img2_del, R.id.iv_img3_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Without an initialized login the user is sent to LoginActivity and nothing is
                // submitted.
                if(!App.isInitialized()){
                    ToastHelper.showToast(this,"您还未登陆");
                    startActivity(LoginActivity.createIntent(this));
                    break;
                }
                submitIssue();
                break;

            case R.id.iv_add_img:
                // Asks for read access to external storage. Only after it is granted does the
                // image picker open, with request code 2, which onActivityResult matches.
                AndPermission.with(CreateNewIssueActivity.this).requestCode(103).permission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}).callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedList) {
                        // Permission is checked again inside onSucceed, and the picker opens only
                        // when hasPermission confirms it.
                        if (AndPermission.hasPermission(CreateNewIssueActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                            startActivityForResult(ImageSelectActivity.createIntent(CreateNewIssueActivity.this), 2);
                        } else {
                            ToastHelper.showToast(CreateNewIssueActivity.this, "没有访问权限");
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedList) {
                        ToastHelper.showToast(CreateNewIssueActivity.this, "申请权限失败,无法获取照片信息");
                    }
                }).start();
                break;

            case R.id.iv_img1_del:
                removeImage(0);
                break;

            case R.id.iv_img2_del:
                removeImage(1);
                break;

            case R.id.iv_img3_del:
                removeImage(2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the picker (code 2) with RESULT_OK are handled; the chosen path is in
        // the "picture.result" extra.
        if (2 == requestCode && RESULT_OK == resultCode) {
            String imageFilePath = data.getStringExtra("picture.result");
            compressAndAddImage(imageFilePath);
        }
    }

    /**
     * Compresses the picked file with Luban and, on success, puts the output path into the next
     * free slot chosen by imagePaths.size(). A fourth result at size 3 matches no case and is
     * dropped.
     */
    private synchronized void compressAndAddImage(String imageFilePath){
        top.zibin.luban.Luban.get(CreateNewIssueActivity.this)
                .putGear(3)
                .load(new File(imageFilePath))
                .setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                switch (imagePaths.size()){
                    case 0:
                        imagePaths.add(file.getAbsolutePath());
                        // Glide loads the preview only while the activity is active, but the slot
                        // is made visible regardless.
                        if(active){
                            Glide.with(CreateNewIssueActivity.this).load(file.getAbsolutePath()).asBitmap().into(ivImg1);
                        }
                        layoutImg1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        imagePaths.add(file.getAbsolutePath());
                        if(active){
                            Glide.with(CreateNewIssueActivity.this).load(file.getAbsolutePath()).asBitmap().into(ivImg2);
                        }
                        layoutImg2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        imagePaths.add(file.getAbsolutePath());
                        if(active){
                            Glide.with(CreateNewIssueActivity.this).load(file.getAbsolutePath()).asBitmap().into(ivImg3);
                        }
                        layoutImg3.setVisibility(View.VISIBLE);
                        // Filling the third slot hides the add button, which keeps the list at
                        // three images.
                        ivAddImg.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }).launch();
    }

    /**
     * Removing index i shifts later paths down, so the previews are redrawn from the list rather
     * than hidden one by one. Deleting slot 0 of three leaves two paths, shows slots 1 and 2, and
     * reloads them with the former second and third images.
     */
    private void removeImage(int index){
        switch (index){
            case 0:
                imagePaths.remove(0);
                break;
            case 1:
                imagePaths.remove(1);
                break;
            case 2:
                imagePaths.remove(2);
                break;
        }
        // Fewer than three images remain after any removal, so adding is allowed again.
        ivAddImg.setVisibility(View.VISIBLE);
        switch (imagePaths.size()){
            case 0:
                layoutImg1.setVisibility(View.GONE);
                layoutImg2.setVisibility(View.GONE);
                layoutImg3.setVisibility(View.GONE);
                break;
            case 1:
                layoutImg1.setVisibility(View.VISIBLE);
                layoutImg2.setVisibility(View.GONE);
                layoutImg3.setVisibility(View.GONE);
                if(active){
                    Glide.with(CreateNewIssueActivity.this).load(imagePaths.get(0)).asBitmap().into(ivImg1);
                }
                break;
            case 2:
                layoutImg1.setVisibility(View.VISIBLE);
                layoutImg2.setVisibility(View.VISIBLE);
                layoutImg3.setVisibility(View.GONE);
                if(active){
                    Glide.with(CreateNewIssueActivity.this).load(imagePaths.get(0)).asBitmap().into(ivImg1);
                    Glide.with(CreateNewIssueActivity.this).load(imagePaths.get(1)).asBitmap().into(ivImg2);
                }
                break;
        }
    }
}
