/*
 * Shows the current user's withdrawal records in a vertical list. initData binds the list view,
 * wraps it in a load-state controller, attaches the adapter and starts the first request. The
 * callback either fills the adapter, showing an empty page when there are no records, or shows a
 * toast. For code 1 it also shows an error page whose retry runs loadRecords again. The requesting
 * flag is shared by loadRecords and both callback branches, so only one request runs at a time.
 */
package com.tortenex.gamecenter.view.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.WithdrawalRecordBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.withdrawal.adapter.WithdrawalRecordAdapter;

import java.util.List;

public class WithdrawalRecordActivity extends CommonToolbarActivity {
    /**
     * Builds an explicit intent that opens this screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, WithdrawalRecordActivity.class);
    }

    @Bind(R.id.rv_withdrawal_record)
    RecyclerView rvWithdrawalRecord;

    private LoadPageController stateHelper;
    private WithdrawalRecordAdapter adapter;
    private List<WithdrawalRecordBean.WithdrawalsBean> withdrawals;
    /**
     * Set before each request and cleared in both onSuccess and onError, so a retry tap or repeat
     * call while a request is running does nothing.
     */
    private boolean requesting = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        // Must run first, because rvWithdrawalRecord is null until the generated binder assigns
        // it, and the next lines all use it.
        ButterKnife.bind(this);
        // The controller overlays loading, empty and error states on the list, and the callbacks
        // below switch between them.
        stateHelper = new LoadPageController(rvWithdrawalRecord);
        adapter = new WithdrawalRecordAdapter(this);
        rvWithdrawalRecord.setLayoutManager(new LinearLayoutManager(this));
        rvWithdrawalRecord.setAdapter(adapter);
        // Loading starts here, so the screen shows the loading state from its first frame.
        loadRecords();
    }

    private void loadRecords() {
        // a request is already running
        if (requesting) {
            return;
        }
        requesting = true;
        stateHelper.showLoading();
        NetService.getInstance(this).getWithdrawalRecord(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), new ResponseCallBack<WithdrawalRecordBean>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, WithdrawalRecordBean bean) {
                requesting = false;
                // Hides the loading state before the empty check, so an empty result ends on the
                // empty page rather than on the spinner.
                stateHelper.hide();
                withdrawals = bean.getWithdrawals();
                // The adapter copies this list, so it replaces the rows previously shown.
                adapter.setItems(withdrawals);
                if (withdrawals.size() == 0) {
                    stateHelper.showWithdrawalEmpty();
                }
            }

            @Override
            public void onError(int code, String message, Throwable throwable) {
                throwable.printStackTrace();
                // Cleared before the error page is shown, so its retry click can start a new
                // request.
                requesting = false;
                ToastHelper.showToast(WithdrawalRecordActivity.this, message);
                // code 1: show the error page with a retry action
                if (code == 1) {
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRecords();
                        }
                    });
                } else {
                    // Any other code only hides the loading state, and the adapter keeps whatever
                    // rows it showed before.
                    stateHelper.hide();
                }
            }
        });
    }
}
