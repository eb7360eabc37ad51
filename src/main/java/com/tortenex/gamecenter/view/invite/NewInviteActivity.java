/*
 * Shows the user's invite summary (gold total and invited-friend count) with entries for the
 * rules, withdrawal, the friends list, a game page and sharing an invite. initData uses
 * App.isNotificationEnabled to choose a layout. The logged-in layout loads data through
 * loadInviteInfo; the other layout offers phone binding. Taps from the bound views and from
 * tvInvite all go through onClickButterKnife. Data reloads after a successful phone bind returned
 * under request code 0. It also reloads on any GoldChangeEvent, such as the ones
 * InviteAwardsActivity posts.
 */
package com.tortenex.gamecenter.view.invite;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.NewInviteBean;
import com.tortenex.gamecenter.bean.event.GoldChangeEvent;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.user.BindActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.gamecenter.view.withdrawal.WithdrawalActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewInviteActivity extends CommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.iv_rule)
    ImageView ivRule;
    @Bind(R.id.iv_awards)
    ImageView ivAwards;
    @Bind(R.id.iv_game)
    ImageView ivGame;
    @Bind(R.id.tv_gold_sum)
    TextView tvGoldSum;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.tv_friends_sum)
    TextView tvFriendsSum;
    @Bind(R.id.tv_invite)
    TextView tvInvite;
    private LoadPageController statusView;
    /**
     * Null until the first load succeeds; after that, its last_time is held in milliseconds.
     */
    private NewInviteBean inviteBean;
    /**
     * Guards loadInviteInfo against overlapping requests. This matters because the bind result,
     * the error retry and gold events can each start a load.
     */
    private boolean loadingInvite = false;
    @Bind(R.id.layout_sroll)
    NestedScrollView layoutSroll;
    @Bind(R.id.login_layout)
    LinearLayout mLoginLayout;
    @Bind(R.id.bind_phone)
    TextView mBindPhone;
    @Bind(R.id.unlogin_layout)
    LinearLayout mUnloginLayout;

    public static Intent createIntent(Context context) {
        return new Intent(context, NewInviteActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_invite;
    }

    @Override
    protected void initDialogs() {
        // Registration here is undone in onDestroy, which ties the subscription to the activity's
        // lifetime. onGoldChange stops firing once the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Views must be bound before statusView wraps layoutSroll and the layouts are shown or
        // hidden.
        ButterKnife.bind(this);
        statusView = new LoadPageController(layoutSroll);

        // The result of App.isNotificationEnabled alone picks the layout. Only the first branch
        // starts a load, so otherwise inviteBean stays null until a bind succeeds or a gold event
        // arrives.
        if (App.isNotificationEnabled()) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mUnloginLayout.setVisibility(View.GONE);
            statusView.showLoading();
            loadInviteInfo();
        } else {
            mLoginLayout.setVisibility(View.GONE);
            mUnloginLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadInviteInfo() {
        if (!loadingInvite) {
            loadingInvite = true;
            NetService.getInstance(this).getNewInvite(App.getUserInfo().getUid(),
                    App.getUserInfo().getCellphone(),
                    new ResponseCallBack<NewInviteBean>() {
                        @Override
                        public boolean isActive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int i, NewInviteBean inviteBean) {
                            loadingInvite = false;
                            statusView.hide();
                            NewInviteActivity.this.inviteBean = inviteBean;
                            // Scales last_time by 1000 in place, e.g. 1500 becomes 1500000, so
                            // showInviteInfo can subtract it from Calendar's millisecond time.
                            NewInviteActivity.this.inviteBean.setLast_time(NewInviteActivity.this.inviteBean.getLast_time() * 1000L);
                            showInviteInfo();
                        }

                        @Override
                        public void onError(int i, String s, Throwable throwable) {
                            loadingInvite = false;
                            ToastHelper.showToast(NewInviteActivity.this, s);
                            // Retry shows loading first and then reloads; loadingInvite was
                            // cleared above, so the guard allows it.
                            statusView.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    statusView.showLoading();
                                    loadInviteInfo();
                                }
                            });
                        }
                    });
        }
    }

    private void showInviteInfo() {
        tvGoldSum.setText(inviteBean.getGold_sum());
        // Html.fromHtml underlines just the count, e.g. friends_num 3 shows an underlined 3 inside
        // the sentence.
        tvFriendsSum.setText(Html.fromHtml("已邀请好友<u>" + inviteBean.getFriends_num() + "</u>人,点击查看"));

        long diff = Calendar.getInstance().getTimeInMillis() - inviteBean.getLast_time();
        diff = 1000 * 60 * 90 - diff;
        tvInvite.setText("邀请好友");
        tvInvite.setClickable(true);
        // Replaces the debouncing listener set at bind time with this activity. onClick forwards
        // to onClickButterKnife, so the tv_invite case still handles the tap.
        tvInvite.setOnClickListener(this);

    }

    /**
     * One switch serves both the bound listeners and onClick. A new clickable view needs its id in
     * this annotation and a case here.
     */
    @OnClick({R.id.iv_rule, R.id.iv_awards, R.id.iv_game, R.id.tv_withdraw, R.id.tv_friends_sum, R.id.tv_invite, R.id.bind_phone})
    public void onClickButterKnife(View v) {
        switch (v.getId()) {
            case R.id.iv_rule:
                startActivity(WebActivity.createIntent(this, getString(R.string.api_base_url) + "yqgz.html", "邀请规则"));
                break;
            case R.id.iv_awards:
                ToastHelper.showToast(this, "此功能暂停开放");
                break;
            case R.id.iv_game:
                // Opens the game page only after a load has supplied a non-empty game_url;
                // otherwise a notice toast is shown.
                if (inviteBean != null && !TextUtils.isEmpty(inviteBean.getGame_url()))
                    startActivity(WebActivity.createIntent(this, inviteBean.getGame_url()));
                else
                    ToastHelper.showToast(this, "暂未开放");
                break;
            case R.id.tv_withdraw:
                startActivity(WithdrawalActivity.newIntent(this));
                break;
            case R.id.tv_friends_sum:
                startActivity(InvitedFriendsActivity.createIntent(this));
                break;
            case R.id.tv_invite:
                String content = "一款专做手游充值的app，充值低至5折，款款游戏送首充，海量游戏及礼包！";
                String imgaeUrl = getString(R.string.api_base_url) + "img/vipimg/201612/20161212115817_1481515097.jpg";
                Intent intent = ShareActivity.createIntent(NewInviteActivity.this,
                        "乐玩中心",
                        content,
                        imgaeUrl,
                        inviteBean.getShare_url());
                // With request code 2768, onActivityResult shows a share-success toast when the
                // share screen returns RESULT_OK.
                startActivityForResult(intent, 2768);
                break;

            case R.id.bind_phone:
                // Request code 0 marks the bind flow, whose result onActivityResult reads.
                startActivityForResult(BindActivity.newIntent(NewInviteActivity.this, App.getUserInfo().getUid()), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two checks are separate ifs keyed on request code, so each result is matched to the
        // screen that started it.
        if (resultCode == RESULT_OK && requestCode == 2768) {
            ToastHelper.showToast(this, "分享成功");
        }
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // A RESULT_OK from the bind screen still needs bind.result to be true before anything
            // changes. A false flag leaves the non-logged-in layout in place.
            boolean isSuccess = data.getBooleanExtra("bind.result", false);
            UserEntity entity = data.getParcelableExtra("user.result");
            if (isSuccess) {
                // Reloads and switches to the logged-in layout with its loading state, the same as
                // the first branch of initData.
                loadInviteInfo();

                mLoginLayout.setVisibility(View.VISIBLE);
                mUnloginLayout.setVisibility(View.GONE);

                statusView.showLoading();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Sends taps from listeners set in code, such as tvInvite's in showInviteInfo, to the
        // shared switch.
        onClickButterKnife(v);
    }

    /**
     * The default subscription runs on the posting thread and reloads the invite info whenever
     * gold changes elsewhere. If a reload is already pending, this does nothing.
     */
    @Subscribe()
    public void onGoldChange(GoldChangeEvent goldChangeEvent) {
        loadInviteInfo();
    }
}
