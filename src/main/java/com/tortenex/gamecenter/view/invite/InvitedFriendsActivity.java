/*
 * Lists the friends the signed-in user has invited. initData binds the views, attaches the adapter
 * to a vertical RecyclerView and calls loadFriends. loadFriends fetches the list for the user's
 * uid and cellphone and hands it to the adapter. A LoadPageController wrapping the list switches
 * between loading, error and content states.
 */
package com.tortenex.gamecenter.view.invite;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.InvitedFriendsBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.invite.adapter.InvitedFriendsAdapter;

public class InvitedFriendsActivity extends CommonToolbarActivity {
    @Bind(R.id.rv_invited_friends)
    RecyclerView rvInvitedFriends;
    private InvitedFriendsAdapter adapter;
    private LoadPageController statusView;
    /**
     * Keeps loadFriends to one request at a time. Both callbacks clear it.
     */
    private boolean loadingFriends = false;

    /**
     * NewInviteActivity uses this intent when the friends count is tapped.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, InvitedFriendsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invited_friends;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        statusView = new LoadPageController(rvInvitedFriends);
        adapter = new InvitedFriendsAdapter(this);
        rvInvitedFriends.setLayoutManager(new LinearLayoutManager(this));
        rvInvitedFriends.setAdapter(adapter);

        loadFriends();
    }

    private void loadFriends() {
        if (!loadingFriends) {
            loadingFriends = true;
            // showLoading sits inside the guard. The error retry can call loadFriends alone and
            // still get the loading state, while a duplicate call leaves the screen as it is.
            statusView.showLoading();
            NetService.getInstance(this).getInvitedFriends(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), new ResponseCallBack<InvitedFriendsBean>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int i, InvitedFriendsBean invitedFriendsBean) {
                    loadingFriends = false;
                    statusView.hide();
                    // Only the friends list from the response is kept; nothing else in the bean is
                    // stored.
                    adapter.setFriends(invitedFriendsBean.getFriends());
                }

                @Override
                public void onError(int i, String s, Throwable throwable) {
                    loadingFriends = false;
                    ToastHelper.showToast(InvitedFriendsActivity.this, s);
                    // Tapping the error view retries; loadingFriends was cleared just above, so
                    // the guard lets the retry through.
                    statusView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadFriends();
                        }
                    });
                }
            });
        }
    }
}
