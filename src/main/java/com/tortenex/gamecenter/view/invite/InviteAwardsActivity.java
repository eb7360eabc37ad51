/*
 * Shows the signed-in user's invite rewards in a list, lets the user claim a reward, and opens a
 * share screen for inviting friends. initData binds the views, attaches the adapter, which gets
 * this activity as its click listener, and starts loadAwards. onClick handles invite and claim
 * taps from the list. Each of the three network calls has its own boolean guard, so a second tap
 * while that request is in flight does nothing. A successful share returned under request code
 * 2768 reports the invite. A claim, or a report that yields gold, posts a GoldChangeEvent so
 * subscribers can refresh.
 */
package com.tortenex.gamecenter.view.invite;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.InviteAwardsBean;
import com.tortenex.gamecenter.bean.InviteSuccessBean;
import com.tortenex.gamecenter.bean.event.GoldChangeEvent;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.invite.adapter.InviteAwardsAdapter;

import org.greenrobot.eventbus.EventBus;

public class InviteAwardsActivity extends CommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.rv_invite_awards)
    RecyclerView rvInviteAwards;
    private InviteAwardsAdapter adapter;
    private LoadPageController statusView;
    /**
     * True while getInviteAwards is in flight. Both callbacks reset it, so a later retry or
     * refresh can start a new request.
     */
    private boolean loadingAwards = false;
    /**
     * Holds the last response, with last_time already multiplied by 1000. It is null until the
     * first load succeeds, and both click cases read it for the share URL and the award list.
     */
    private InviteAwardsBean awardsBean;
    /**
     * One flag covers every row, so while any claim is pending, claim taps on all other rows are
     * ignored too.
     */
    private boolean claimingAward = false;
    private boolean claimingInviteGold = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_awards;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        // Binding must come first, because rvInviteAwards stays null until ButterKnife fills it
        // and the next lines use it.
        ButterKnife.bind(this);
        statusView = new LoadPageController(rvInviteAwards);
        adapter = new InviteAwardsAdapter(this, this);
        rvInviteAwards.setLayoutManager(new LinearLayoutManager(this));
        rvInviteAwards.setAdapter(adapter);

        // The loading state is shown here rather than inside loadAwards, so the error retry shows
        // it itself before it reloads.
        statusView.showLoading();
        loadAwards();
    }

    private void loadAwards() {
        // A call made while a load is pending returns at once and queues nothing.
        if (!loadingAwards) {
            loadingAwards = true;
            NetService.getInstance(this).getInviteAwards(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), new ResponseCallBack<InviteAwardsBean>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int i, InviteAwardsBean inviteAwardsBean) {
                    loadingAwards = false;
                    statusView.hide();
                    awardsBean = inviteAwardsBean;
                    // Scales last_time in place before the adapter sees it, e.g. 1500 becomes
                    // 1500000.
                    awardsBean.setLast_time(awardsBean.getLast_time() * 1000L);
                    adapter.setInviteInfo(awardsBean);
                }

                @Override
                public void onError(int i, String s, Throwable throwable) {
                    loadingAwards = false;
                    ToastHelper.showToast(InviteAwardsActivity.this, s);
                    // The error view's retry shows loading again and reruns loadAwards;
                    // loadingAwards was cleared just above, so the guard lets the retry through.
                    statusView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            statusView.showLoading();
                            loadAwards();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The share screen is started for a result with code 2768, so onActivityResult can
            // report the invite once sharing returns RESULT_OK.
            case R.id.tv_invite:
                String content = "一款专做手游充值的app，充值低至5折，款款游戏送首充，海量游戏及礼包！";
                String imgaeUrl = getString(R.string.api_base_url) + "img/vipimg/201612/20161212115817_1481515097.jpg";
                Intent intent = ShareActivity.createIntent(InviteAwardsActivity.this,
                        "乐玩中心",
                        content,
                        imgaeUrl,
                        awardsBean.getShare_url());
                startActivityForResult(intent, 2768);
                break;

            case R.id.tv_get:
                // The button's own label picks the action, so the text the adapter gives each row
                // decides whether a tap claims or shares.
                TextView textView = (TextView) v;
                String string = textView.getText().toString();
                // The claim label needs the view's tag to hold an Integer index into the award
                // list, or the cast and unboxing fail.
                if ("领取".equals(string)) {
                    int position = (Integer) v.getTag();
                    claimAward(awardsBean.getAwards().get(position));
                } else if ("去邀请".equals(string)) {
                    // This share screen opens without a request code, so returning from it never
                    // reaches claimInviteGold.
                    Intent intent1 = ShareActivity.createIntent(this,
                            "乐玩中心",
                            "一款专做手游充值的app，充值低至5折，款款游戏送首充，海量游戏及礼包！",
                            getString(R.string.api_base_url) + "img/vipimg/201612/20161212115817_1481515097.jpg",
                            awardsBean.getShare_url());
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a share started from the tv_invite case leads here, because the row's share button
        // uses startActivity.
        if (resultCode == RESULT_OK && requestCode == 2768)
            claimInviteGold();
    }

    private void claimInviteGold() {
        if (!claimingInviteGold) {
            claimingInviteGold = true;
            NetService.getInstance(this).reportInviteSuccess(App.getUserInfo().getUid(),
                    App.getUserInfo().getCellphone(),
                    new ResponseCallBack<InviteSuccessBean>() {
                        @Override
                        public boolean isActive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int i, InviteSuccessBean inviteSuccessBean) {
                            claimingInviteGold = false;
                            // The toast shows the reported gold even when it is zero. Reload and
                            // the gold event happen only for a positive amount, so gold 0 leaves
                            // the list unchanged.
                            ToastHelper.showToast(InviteAwardsActivity.this, "成功获取" + inviteSuccessBean.getGold() + "邀金");
                            if (inviteSuccessBean.getGold() > 0) {
                                loadAwards();
                                EventBus.getDefault().post(new GoldChangeEvent());
                            }
                        }

                        @Override
                        public void onError(int i, String s, Throwable throwable) {
                            // Failure only clears the guard and shows no message, so the user can
                            // share again to retry.
                            claimingInviteGold = false;
                        }
                    });
        }
    }

    /**
     * The parameter shadows the awardsBean field. Here it is the single row item whose state the
     * callback changes, not the whole response.
     */
    private void claimAward(final InviteAwardsBean.AwardsBean awardsBean) {
        if (!claimingAward) {
            claimingAward = true;
            NetService.getInstance(this).getAward(App.getUserInfo().getUid(),
                    App.getUserInfo().getCellphone(),
                    awardsBean.getId(),
                    new ResponseCallBack() {
                        @Override
                        public boolean isActive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int i, Object o) {
                            claimingAward = false;
                            ToastHelper.showToast(InviteAwardsActivity.this, "领取成功");
                            //在本地把奖励标记为已领取并刷新列表
                            awardsBean.setState(2);
                            // Refreshes the whole list so the changed item is redrawn. The event
                            // then lets gold subscribers such as NewInviteActivity reload.
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new GoldChangeEvent());
                        }

                        @Override
                        public void onError(int i, String s, Throwable throwable) {
                            claimingAward = false;
                            // On failure the item keeps its state, so the row still offers the
                            // claim.
                            ToastHelper.showToast(InviteAwardsActivity.this, s);
                        }
                    }
            );
        }
    }
}
