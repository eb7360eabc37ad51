/*
 * Shows tasks as rows with progress, rewards and an action button whose look follows the task's
 * completion state. Tapping an unfinished task opens UserActivity, and tapping a claimable one
 * sends a reward claim through NetService: getLimitReward for task type "D", getReward otherwise.
 * On success the row switches to the claimed look in place, the bean is marked "2" and
 * App.refreshLevel runs. The interactive flag reaches both callbacks through isActive.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.NewTaskBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.user.UserActivity;

import java.util.ArrayList;
import java.util.List;

public class SingleTaskAdapter extends RecyclerView.Adapter {
    private TaskActivity activity;
    /**
     * Returned unchanged by isActive in both claim callbacks.
     */
    private final boolean interactive;
    /**
     * setTasks replaces this with the caller's own list, and a successful claim writes back into
     * its beans.
     */
    private List<NewTaskBean.SingleTasksBean> tasks = new ArrayList<>();

    public SingleTaskAdapter(TaskActivity activity, boolean interactive) {
        this.activity = activity;
        this.interactive = interactive;
    }

    public void setTasks(List<NewTaskBean.SingleTasksBean> tasks) {
        if (tasks != null) {
            this.tasks = tasks;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_task, null);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NewTaskBean.SingleTasksBean task = tasks.get(position);

        ItemHolder item = (ItemHolder) holder;

        // Html.fromHtml puts the progress in grey after the name. Task "A" with 1 of 3 done shows
        // "A  1 / 3", with "1 / 3" in #999999.
        item.mTaskName.setText(Html.fromHtml(task.getTask_name() + "  <font color=#999999>" + task.getComplete_times() + " / " + task.getNeed_times() + "</font>"));

        // A reward of "0" blanks the label instead of showing "+0". A null value throws here, as
        // do the other equals checks below.
        if (task.getTask_rewards_value().equals("0"))
            item.mRewardExp.setText("");
        else
            item.mRewardExp.setText("+" + task.getTask_rewards_value() + "成长值");

        if (task.getTask_rewards_fans().equals("0"))
            item.mRewardKInt.setText("");
        else
            item.mRewardKInt.setText("+" + task.getTask_rewards_fans() + "K" + "粉");

        // "0" = not done yet, "1" = done and claimable, "2" = already claimed
        if (task.getHas_completed().equals("0")) {
            item.mActiveBtn.setText("做任务");
            item.mActiveBtn.setTextColor(Color.parseColor("#FFFFFF"));
            item.mActiveBtn.setBackgroundResource(R.drawable.bg_task_pink);
            item.mActiveBtn.setClickable(true);
        } else if (task.getHas_completed().equals("1")) {
            item.mActiveBtn.setText("领取");
            item.mActiveBtn.setTextColor(Color.parseColor("#FFFFFF"));
            item.mActiveBtn.setBackgroundResource(R.drawable.bg_task_yellow);
            item.mActiveBtn.setClickable(false);
        } else if (task.getHas_completed().equals("2")) {
            item.mActiveBtn.setText("已领取");
            item.mActiveBtn.setTextColor(Color.parseColor("#999999"));
            item.mActiveBtn.setBackgroundResource(R.drawable.bg_task_white);
            item.mActiveBtn.setClickable(true);
        }


        // A new listener is set on each bind and captures this position's task and holder. Status
        // "2", or any other value, does nothing on tap.
        item.mActiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (task.getHas_completed().equals("0")) {
                    v.getContext().startActivity(UserActivity.newIntent(v.getContext()));
                } else if (task.getHas_completed().equals("1")) {

                    // Type "D" goes through claimDailyTask; every other type, including null, goes
                    // through claimTask.
                    if (TextUtils.equals(task.getTask_type(), "D"))
                        claimDailyTask(v, item, task);
                    else
                        claimTask(v, item, task);
                }
            }
        });

        item.mRateTv.setText(task.getRewards_times() + "倍奖励");

        // A multiplier of "1" hides the label, so only boosted rewards such as "2倍奖励" are shown.
        if (task.getRewards_times().equals("1"))
            item.mRateTv.setVisibility(View.GONE);
        else
            item.mRateTv.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the claim with the current user's uid and the task's get and task ids, so
     * App.getUserInfo must not be null here. On success it reports the rewards through
     * activity.showReward and restyles the button directly on the captured holder, without
     * notifying the adapter.
     */
    private void claimTask(View v, ItemHolder item, NewTaskBean.SingleTasksBean task) {

        NetService.getInstance(v.getContext()).getReward(App.getUserInfo().getUid(), task.getGet_id(), task.getTask_id(), new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                activity.showReward(task.getTask_name(), task.getTask_rewards_value(), task.getTask_rewards_fans());
                item.mActiveBtn.setText("已领取");
                item.mActiveBtn.setTextColor(Color.parseColor("#999999"));
                item.mActiveBtn.setBackgroundResource(R.drawable.bg_task_white);
                item.mActiveBtn.setClickable(false);
                // Marking the bean claimed keeps the row in the claimed look when it is bound
                // again after scrolling.
                task.setHas_completed("2");
                App.refreshLevel();
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                // On failure the row and the bean stay unchanged, so the button remains claimable
                // for another try.
                ToastHelper.showToast(v.getContext(), msg);
            }

            @Override
            public boolean isActive() {
                return interactive;
            }
        });
    }

    /**
     * Same flow as claimTask but through getLimitReward, and success shows a toast instead of
     * calling activity.showReward.
     */
    private void claimDailyTask(View v, ItemHolder item, NewTaskBean.SingleTasksBean task) {
        NetService.getInstance(v.getContext()).getLimitReward(App.getUserInfo().getUid(), task.getGet_id(), task.getTask_id(), new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                ToastHelper.showToast(v.getContext(), "领取成功");
                item.mActiveBtn.setText("已领取");
                item.mActiveBtn.setTextColor(Color.parseColor("#999999"));
                item.mActiveBtn.setBackgroundResource(R.drawable.bg_task_white);
                item.mActiveBtn.setClickable(false);
                task.setHas_completed("2");
                App.refreshLevel();
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                ToastHelper.showToast(v.getContext(), msg);
            }

            @Override
            public boolean isActive() {
                return interactive;
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.task_name)
        TextView mTaskName;
        @Bind(R.id.reward_exp)
        TextView mRewardExp;
        @Bind(R.id.reward_k_int)
        TextView mRewardKInt;
        @Bind(R.id.active_btn)
        TextView mActiveBtn;
        @Bind(R.id.rate_tv)
        TextView mRateTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
