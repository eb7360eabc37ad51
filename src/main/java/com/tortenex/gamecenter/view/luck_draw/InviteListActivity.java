/*
 * Lists the users the current user has invited and offers a button that opens the share screen.
 * initData binds the views, sets up the list with a vertical LinearLayoutManager and an empty
 * InviteListAdapter, and then starts the first request. requestInviteList asks NetService for the
 * list by uid and shows a loading state while it waits. On success it passes the result to the
 * adapter. On failure it shows the server's message as a toast, then either shows a retry view or
 * hides the loader, depending on the error code.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.InviteList4LucyBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import java.util.List;

public class InviteListActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.rv_name_list)
    RecyclerView rvNameList;
    @Bind(R.id.btn_share)
    Button btnShare;

    private List<InviteList4LucyBean> inviteList;
    private LinearLayoutManager layoutManager;
    private InviteListAdapter adapter;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    private LoadPageController loadingView;
    /**
     * Guards requestInviteList against overlapping calls. It is set before the request starts and
     * cleared in both callbacks, so a retry tap while a request is in flight is ignored.
     */
    private boolean requesting=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_list;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        btnShare.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        rvNameList.setLayoutManager(layoutManager);
        adapter = new InviteListAdapter();
        rvNameList.setAdapter(adapter);

        loadingView = new LoadPageController(layoutContent);
        requestInviteList();
    }

    private void requestInviteList() {
        if (requesting) return;
        requesting=true;
        loadingView.showLoading();
        NetService.getInstance(this).getInviteList(App.getUserInfo().getUid(), new ResponseCallBack<List<InviteList4LucyBean>>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, List<InviteList4LucyBean> data) {
                requesting=false;
                loadingView.hide();
                // The fetched list is kept in inviteList and also handed to the adapter, which
                // stores the same reference.
                inviteList = data;
                adapter.setInviteList(inviteList);
            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                requesting=false;
                ToastHelper.showToast(InviteListActivity.this,error);
                // Only error code 1 gets the retry view, whose click calls requestInviteList
                // again. Any other code just removes the loader and leaves the list as it was.
                if (1==code){
                    loadingView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestInviteList();
                        }
                    });
                }else {
                    loadingView.hide();
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view==btnShare){
            startActivity(new Intent(this,LuckDrawShareActivity.class));
        }
    }
}
