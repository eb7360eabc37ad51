/*
 * Lists the current user's ShareWinBean records in a vertical RecyclerView. initData binds the
 * view, attaches an empty LuckDrawRecordAdapter, puts a LoadPageController on the RecyclerView
 * itself and starts requestRecords. That request fetches records from NetService by uid and shows
 * loading until a callback arrives. On success it hands the data to the adapter; on failure it
 * shows a fixed toast and then either a retry view or nothing, with the loader hidden.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ShareWinBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import java.util.List;

public class LuckDrawRecordActivity extends CommonToolbarActivity {

    @Bind(R.id.rv_record)
    RecyclerView rvRecord;
    private LinearLayoutManager layoutManager;
    private LuckDrawRecordAdapter adapter;
    private LoadPageController loadingView;
    private boolean requesting=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luck_draw_record;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        rvRecord.setLayoutManager(layoutManager);

        adapter = new LuckDrawRecordAdapter();
        rvRecord.setAdapter(adapter);

        loadingView = new LoadPageController(rvRecord);

        requestRecords();
    }

    private void requestRecords() {
        // While requesting is true, repeat calls such as a retry tap are dropped until one of the
        // callbacks clears the flag.
        if (requesting) return;
        loadingView.showLoading();
        requesting = true;
        NetService.getInstance(this).getShareWinRecord(App.getUserInfo().getUid(), new ResponseCallBack<List<ShareWinBean>>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, List<ShareWinBean> data) {
                loadingView.hide();
                requesting = false;
                adapter.setRecords(data);
            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                requesting = false;
                // The toast always uses this fixed message, not the error text the callback
                // receives.
                ToastHelper.showToast(LuckDrawRecordActivity.this,"连接服务器失败");
                // Code 1 shows the retry view, which calls requestRecords again. Other codes only
                // hide the loader, leaving the list empty or as it was last loaded.
                if (1==code){
                    loadingView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestRecords();
                        }
                    });
                }else {
                    loadingView.hide();
                }

            }
        });
    }
}
