/*
 * Collects a rebate application for one game, whose app id and game name come from the launching
 * intent. A background task loads up to three recent saved role records for that app and hands
 * them to the main thread through EventBus, where they back a picker dialog that fills the server
 * and role fields. Picking a date queries the rebate amount over the network and keeps the
 * returned chong id on the shared roleBean. Submitting copies the text fields into that same
 * roleBean, sends it, and on success saves it locally on the executor before closing the screen.
 */
package com.tortenex.gamecenter.view.rebate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RebateMoneyBean;
import com.tortenex.gamecenter.bean.RebateRoleBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.rebate.adapter.RebateRoleAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class RebateActivity extends CommonToolbarActivity {

    @Bind(R.id.iv_rebate_record)
    ImageView ivRebateRecord;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_choose)
    TextView tvChoose;
    @Bind(R.id.et_service_name)
    EditText etServiceName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.et_date)
    TextView etDate;
    @Bind(R.id.et_money)
    TextView etMoney;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private String appId;
    private String gameName;
    private TimePickerView timePicker;

    private Dialog roleDialog;
    private RecyclerView roleList;
    private RebateRoleBean roleBean = new RebateRoleBean();

    /**
     * The extra keys here must match the ones read back in initDialogs, or appId and gameName
     * arrive as null.
     */
    public static Intent createIntent(Context context, String appId, String gameName) {
        Intent intent = new Intent(context, RebateActivity.class);
        intent.putExtra("APP_ID", appId);
        intent.putExtra("GAME_NAME", gameName);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate;
    }

    @Override
    protected void initDialogs() {
        Intent intent = getIntent();
        appId = intent.getStringExtra("APP_ID");
        gameName = intent.getStringExtra("GAME_NAME");
        // Registering before queuing loadHistoryTask means the list the task posts from its worker
        // thread cannot be sent before this activity is subscribed.
        EventBus.getDefault().register(this);
        executor.execute(loadHistoryTask);
        // Stamping appId on roleBean lets a saved record match the app_id filter used by both
        // background tasks.
        roleBean.setApp_id(appId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // shutdown() still runs already queued tasks, so a saveRecordTask queued just before
        // finish() completes after this point.
        executor.shutdown();
        // Dialogs still showing when the activity is destroyed would otherwise trigger Android's
        // leaked-window error.
        if (roleDialog.isShowing()) {
            roleDialog.dismiss();
        }
        if (timePicker.isShowing()) {
            timePicker.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        tvGameName.setText(gameName);

        // Only year, month and day are enabled in the picker, and the chosen day is formatted as
        // yyyy-MM-dd before the amount is re-queried at once.
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                etDate.setText(dateFormat.format(date));
                queryRebateMoney();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setOutSideCancelable(true).build();

        roleDialog = new Dialog(this, R.style.GiftDialogStyle);
        roleDialog.setContentView(R.layout.rebate_dialog_layout);
        roleDialog.setCanceledOnTouchOutside(true);
        roleList = (RecyclerView) roleDialog.findViewById(R.id.rv_rebate);
        roleList.setLayoutManager(new LinearLayoutManager(this));
        // A transparent window background lets the dialog layout supply its own visible backdrop.
        roleDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
    }

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private void queryRebateMoney() {
        String dateStr = etDate.getText().toString().trim();
        if (TextUtils.isEmpty(dateStr)) {
            ToastHelper.showToast(RebateActivity.this, "请选择日期");
        } else {
            // While a query is pending, another date pick does not start a new request.
            if (!isQuerying) {
                isQuerying = true;
                NetService.getInstance(this).getRebateMoney(App.getUserInfo().getUid(), appId, dateStr, new ResponseCallBack<RebateMoneyBean>() {
                    @Override
                    public boolean isActive() {
                        return active;
                    }

                    @Override
                    public void onSuccess(int code, RebateMoneyBean response) {
                        // Both callbacks clear isQuerying, so the next date pick can query again.
                        isQuerying = false;
                        // An empty amount counts as a failure: the money field and chong id are
                        // both cleared, just as in onError.
                        if (!TextUtils.isEmpty(response.getMoney())) {
                            etMoney.setText(response.getMoney());
                            roleBean.setChong_id(response.getChong_id());
                        } else {
                            etMoney.setText("");
                            roleBean.setChong_id("");
                            ToastHelper.showToast(RebateActivity.this, getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String errorMessage, Throwable e) {
                        isQuerying = false;
                        etMoney.setText("");
                        roleBean.setChong_id("");
                        ToastHelper.showToast(RebateActivity.this, errorMessage);
                    }
                });
            }
        }
    }

    private boolean isSubmitting = false;

    /**
     * The three typed fields are copied into roleBean first, so isNull() judges them together with
     * the chong id from the query and the id from a history pick.
     */
    private void submitApply() {
        roleBean.setService_name(etServiceName.getText().toString());
        roleBean.setRole_id(etId.getText().toString());
        roleBean.setRole_name(etName.getText().toString());

        if (roleBean.isNull()) {
            ToastHelper.showToast(RebateActivity.this, "请先填写相关信息");
        } else if (!isSubmitting) {
            // Repeat taps while a submission is pending are ignored until a callback resets the
            // flag.
            isSubmitting = true;
            NetService.getInstance(this).submitRebate(App.getUserInfo().getUid(), gameName, roleBean, new ResponseCallBack() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int code, Object response) {
                    isSubmitting = false;
                    ToastHelper.showToast(RebateActivity.this, "申请成功");
                    // The save is queued before finish(), so it runs on the executor after the
                    // screen starts closing.
                    executor.execute(saveRecordTask);
                    finish();
                }

                @Override
                public void onError(int code, String errorMessage, Throwable e) {
                    isSubmitting = false;
                    ToastHelper.showToast(RebateActivity.this, errorMessage);
                }
            });
        }
    }

    /**
     * Vector is used because loadHistoryTask appends on an executor thread while the main thread
     * reads the list.
     */
    private final List<RebateRoleBean> roleHistory = new Vector<>();

    /**
     * The posted list is the same roleHistory object, so the adapter is built directly on
     * roleHistory and the parameter is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRole(List<RebateRoleBean> list) {
        roleList.setAdapter(new RebateRoleAdapter(roleHistory, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag on each row view holds its position in roleHistory.
                int position = (int) v.getTag();
                RebateRoleBean selected = roleHistory.get(position);
                // Copying the chosen record's id makes saveRecordTask update that row instead of
                // adding a new one.
                roleBean.setId(selected.getId());
                etServiceName.setText(selected.getService_name());
                etName.setText(selected.getRole_name());
                etId.setText(selected.getRole_id());
                roleDialog.dismiss();
            }
        }));
    }

    /**
     * Two threads serve both the history load and the record save.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    private Runnable loadHistoryTask = new Runnable() {
        @Override
        public void run() {
            // Fetches at most three rows for this app, newest time first.
            List<RebateRoleBean> temp = DataSupport.where("app_id = ?", appId).limit(3).order("time DESC").find(RebateRoleBean.class);
            if (temp != null) {
                roleHistory.addAll(temp);
                EventBus.getDefault().post(roleHistory);
            }
        }
    };

    private Runnable saveRecordTask = new Runnable() {
        @Override
        public void run() {
            // When the id is -1, the role was not taken from history, so the task checks how many
            // rows this app already has.
            if (-1 == roleBean.getId()) {
                List<RebateRoleBean> temp = DataSupport.where("app_id = ?", appId).find(RebateRoleBean.class);
                // overwrite an existing row instead of adding another one
                if (temp != null && temp.size() > 2) {
                    roleBean.setId(temp.get(0).getId());
                }
            }
            // A fresh timestamp puts this record first in the next time DESC history load.
            roleBean.setTime(System.currentTimeMillis());
            roleBean.save();
        }
    };

    private boolean isQuerying = false;

    @OnClick({R.id.et_date, R.id.iv_rebate_record, R.id.tv_choose, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_date:
                // The date field is a TextView that opens a picker, so any keyboard still open
                // from the edit fields is hidden first.
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The picker is reset to the current day each time it opens.
                timePicker.setDate(Calendar.getInstance());
                timePicker.show();
                break;
            case R.id.iv_rebate_record:
                startActivity(ApplyRecordActivity.createIntent(this, appId, gameName));
                break;
            case R.id.tv_choose:
                // With no saved history there is nothing to pick, so a toast is shown instead of
                // an empty dialog.
                if (roleHistory == null || roleHistory.size() < 1) {
                    ToastHelper.showToast(this, "没有历史账号");
                } else {
                    roleDialog.show();
                }
                break;
            case R.id.tv_submit:
                submitApply();
                break;
        }
    }
}
