/*
 * Feeds a RecyclerView with one header row showing invite progress out of 3, followed by one row
 * per award from an InviteAwardsBean. setInviteInfo copies the bean's awards into a private list
 * and rebinds everything. onBindViewHolder reads both the bean and that list, shifting list
 * indices by one to skip the header. The header's invite button stays locked for up to 90 minutes
 * after the bean's last_time: startCountdown drives a CountDownTimer that writes the remaining
 * time into the button and unlocks it when it finishes.
 */
package com.tortenex.gamecenter.view.invite.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.InviteAwardsBean;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InviteAwardsAdapter extends RecyclerView.Adapter {
    private Context context;
    private InviteAwardsBean inviteInfo;
    private List<InviteAwardsBean.AwardsBean> awards = new ArrayList<>();
    private CountDownTimer countDownTimer;
    /**
     * True while no countdown runs. startCountdown clears it when it starts a timer and onFinish
     * sets it again, so rebinding the header does not start a second timer.
     */
    private boolean canInvite = true;
    /**
     * timeText, minutes and seconds are scratch state overwritten on every tick.
     */
    private final StringBuffer timeText = new StringBuffer();
    private long minutes = 0;
    private long seconds = 0;
    private View.OnClickListener clickListener;

    public InviteAwardsAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null bean is ignored and the previous data stays. getAwards() must not be null or addAll
     * throws. The header bind dereferences inviteInfo, so this must have run with a non-null bean
     * before position 0 is bound.
     */
    public void setInviteInfo(InviteAwardsBean inviteInfo) {
        if (inviteInfo != null) {
            this.inviteInfo = inviteInfo;
            awards.clear();
            awards.addAll(inviteInfo.getAwards());
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the header, which getItemViewType returns for position 0; any other type
        // gets an award row.
        return viewType == 0 ? new HeadHolder(LayoutInflater.from(context).inflate(R.layout.header_invite_awards, parent, false)) :
                new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_invite_awards, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            //头部
            HeadHolder headHolder = (HeadHolder) holder;
            long timeNow = Calendar.getInstance().getTimeInMillis();
            // Remaining lock time in ms: 90 minutes (5,400,000) minus the time since
            // getLast_time(), which is therefore taken as epoch milliseconds. Example: a last
            // invite 30 minutes ago gives 3,600,000, i.e. 60 minutes left; one more than 90
            // minutes ago gives a negative value.
            long countdown = 90 * 60 * 1000 - (timeNow - inviteInfo.getLast_time());
            if (inviteInfo.getPercentage() < 3) {
                headHolder.tvPercentPerday.setText(inviteInfo.getPercentage() + "/3");
                // The button is disabled whenever time remains or a timer is already running.
                // startCountdown only starts a timer if none runs and the time is positive, and
                // that timer's onFinish re-enables the button.
                if (!(countdown <= 0 && canInvite)) {
                    headHolder.tvInvite.setClickable(false);
                    headHolder.tvInvite.setActivated(false);
                    headHolder.tvInvite.setOnClickListener(null);
                    startCountdown(headHolder.tvInvite, countdown);
                } else {
                    headHolder.tvInvite.setText("去邀请");
                    headHolder.tvInvite.setClickable(true);
                    headHolder.tvInvite.setActivated(true);
                    headHolder.tvInvite.setOnClickListener(clickListener);
                }
            } else {
                headHolder.tvInvite.setText("已完成");
                headHolder.tvInvite.setClickable(false);
                headHolder.tvInvite.setActivated(false);
                headHolder.tvInvite.setOnClickListener(null);
                headHolder.tvPercentPerday.setText("3/3");
            }
            if (inviteInfo.getPercentage() == 0) {
                headHolder.tvAwardsPreday.setText("奖励:邀请金币 x 9");
            } else {
                headHolder.tvAwardsPreday.setText("奖励:邀请金币 x 3");
            }
            headHolder.tvRule.setText(Html.fromHtml("2.你的邀请好友在APP中进行<font color=\"#FCC24B\">任意充值</font>，你还可以获得额外邀请奖励"));
            headHolder.tvGoldPools.setText("剩余:" + inviteInfo.getGold_pools() + "币");
        } else {
            //列表项
            InviteAwardsBean.AwardsBean awardsBean = awards.get(position - 1);
            ItemHolder itemHolder = (ItemHolder) holder;
            // context must be a BaseDownloadActivity or this cast throws; the icon load is skipped
            // while its active flag is false.
            if (((BaseDownloadActivity) context).active)
                Glide.with(context).load(awardsBean.getIcon()).placeholder(R.drawable.invite_awards_icon_item).into(itemHolder.ivIcon);
            itemHolder.tvName.setText(awardsBean.getName());
            itemHolder.tvGold.setText("奖励" + awardsBean.getGold() + "个邀请金币");
            // Progress is capped at the condition: 7 friends against a condition of 5 shows 5/5,
            // while 3 friends shows 3/5.
            if (inviteInfo.getFriends() > awardsBean.getCondition())
                itemHolder.tvPercent.setText(awardsBean.getCondition() + "/" + awardsBean.getCondition());
            else
                itemHolder.tvPercent.setText(inviteInfo.getFriends() + "/" + awardsBean.getCondition());
            // The award index in the tag lets the shared clickListener tell which row was tapped.
            itemHolder.tvGet.setTag(position - 1);
            // States 0 and 1 both keep the button active with the shared listener and differ only
            // in text; state 2 disables it.
            switch (awardsBean.getState()) {
                case 0:
                    //活动未完成
                    itemHolder.tvGet.setText("去邀请");
                    itemHolder.tvGet.setClickable(true);
                    itemHolder.tvGet.setActivated(true);
                    itemHolder.tvGet.setOnClickListener(clickListener);
                    break;
                case 1:
                    //活动已完成，未领取，激活状态
                    itemHolder.tvGet.setText("领取");
                    itemHolder.tvGet.setClickable(true);
                    itemHolder.tvGet.setActivated(true);
                    itemHolder.tvGet.setOnClickListener(clickListener);
                    break;
                case 2:
                    //活动已领取，非激活，非可点击
                    itemHolder.tvGet.setText("已领取");
                    itemHolder.tvGet.setClickable(false);
                    itemHolder.tvGet.setActivated(false);
                    itemHolder.tvGet.setOnClickListener(null);
                    break;
            }
        }
    }

    /**
     * 开始去邀请倒计时
     *
     * @param time 倒计时
     */
    private void startCountdown(final TextView tvInvite, long time) {
        // 90-minute cap in ms; a longer time, such as one from a last_time in the future, is
        // clipped to 5,400,000.
        long timeLong = 90 * 60 * 1000;
        if (canInvite && time > 0) {
            //只有当不能邀请的时候，才能触发倒计时（最多倒计时90分钟）
            time = time > timeLong ? timeLong : time;
            canInvite = false;
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeText.setLength(0);
                    // Whole minutes, then seconds within the minute. 125,000 ms gives 2 and 5,
                    // shown as 2:05; 45,000 ms shows 45 with no minute part; 60,000 ms shows 1:00.
                    // Minutes are never split into hours, so readings up to 90:00 appear.
                    minutes = millisUntilFinished / (1000 * 60);
                    seconds = (millisUntilFinished % (60 * 1000)) / 1000;
                    if (minutes > 0) {
                        timeText.append(minutes + ":");
                    }
                    if (seconds > 9) {
                        timeText.append(seconds);
                    } else if (seconds <= 9 && seconds > 0) {
                        timeText.append("0");
                        timeText.append(seconds);
                    } else if (seconds == 0) {
                        timeText.append("00");
                    }
                    tvInvite.setText(timeText.toString());
                }

                @Override
                public void onFinish() {
                    // Restores the state that the header's ready branch sets, and re-arms
                    // canInvite so a later bind can start a new timer.
                    canInvite = true;
                    tvInvite.setText("去邀请");
                    tvInvite.setActivated(true);
                    tvInvite.setClickable(true);
                    tvInvite.setOnClickListener(clickListener);
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so the count is at least 1 even with no awards.
        return awards.size() + 1;
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_invite_icon)
        ImageView ivInviteIcon;
        @Bind(R.id.tv_awards_preday)
        TextView tvAwardsPreday;
        @Bind(R.id.tv_percent_perday)
        TextView tvPercentPerday;
        @Bind(R.id.tv_invite)
        TextView tvInvite;
        @Bind(R.id.tv_gold_pools)
        TextView tvGoldPools;
        @Bind(R.id.tv_rule)
        TextView tvRule;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_gold)
        TextView tvGold;
        @Bind(R.id.tv_get)
        TextView tvGet;
        @Bind(R.id.tv_percent)
        TextView tvPercent;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
