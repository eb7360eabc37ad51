/*
 * Shows the daily task list and lets the user act on each task. onBindViewHolder turns a
 * DailyTasksBean into a title with progress, reward labels, an action button styled by the task's
 * has_completed state and an optional badge, then attaches a click listener. The listener either
 * opens the task's game list or claims the reward through NetService, choosing getReward or
 * getLimitReward by task type. A successful claim restyles the button, marks the bean as state "2"
 * in the shared list and refreshes the user's level, and only the regular claim asks the owning
 * TaskActivity to show the reward.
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
import com.tortenex.gamecenter.view.level.TaskGameListActivity;

import java.util.ArrayList;
import java.util.List;

public class DailyTaskAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction and returned from every ResponseCallBack's isActive, so both claim
     * requests report the same value.
     */
    private final boolean isActive;
    private List<NewTaskBean.DailyTasksBean> tasks = new ArrayList<>();

    private TaskActivity activity;

    public DailyTaskAdapter(TaskActivity activity, boolean isActive) {
        this.activity = activity;
        this.isActive = isActive;
    }

    /**
     * The caller's list is kept as it is, not copied, so later changes to it show on the next
     * bind; null is ignored and the current rows stay.
     */
    public void setTasks(List<NewTaskBean.DailyTasksBean> tasks) {
        if (tasks != null) {
            this.tasks = tasks;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View itemView = LayoutInflater.from(group.getContext()).inflate(R.layout.item_daily_task, null);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        final NewTaskBean.DailyTasksBean task = tasks.get(i);
        final ItemHolder itemHolder = (ItemHolder) viewHolder;

        // The progress is colored gray through HTML, e.g. name "Login", complete 2 and need 5 give
        // "Login" followed by a gray "2 / 5".
        itemHolder.mTaskName.setText(Html.fromHtml(task.getTask_name() + "  <font color=#999999>" + task.getComplete_times() + " / " + task.getNeed_times() + "</font>"));

        // equals is called on the reward string, so the bean must supply a non-null value; "0"
        // blanks the label rather than hiding it.
        if (task.getTask_rewards_value().equals("0")) {
            itemHolder.mRewardExp.setText("");
        } else {
            itemHolder.mRewardExp.setText("+" + task.getTask_rewards_value() + "成长值");
        }

        if (task.getTask_rewards_fans().equals("0")) {
            itemHolder.mRewardKInt.setText("");
        } else {
            itemHolder.mRewardKInt.setText("+" + task.getTask_rewards_fans() + "K粉");
        }

        // has_completed "0" means not done, "1" done but unclaimed, "2" claimed; any other value
        // leaves the button as the recycled holder last showed it.
        if (task.getHas_completed().equals("0")) {
            if (TextUtils.equals(task.getTask_type(), "C")) {
                itemHolder.mActiveBtn.setText("做任务");
            } else {
                itemHolder.mActiveBtn.setText("未完成");
            }
            itemHolder.mActiveBtn.setTextColor(Color.parseColor("#FFFFFF"));
            itemHolder.mActiveBtn.setBackgroundResource(R.drawable.bg_task_pink);
            itemHolder.mActiveBtn.setClickable(true);
        } else if (task.getHas_completed().equals("1")) {
            itemHolder.mActiveBtn.setText("领取");
            itemHolder.mActiveBtn.setTextColor(Color.parseColor("#FFFFFF"));
            itemHolder.mActiveBtn.setBackgroundResource(R.drawable.bg_task_yellow);
            itemHolder.mActiveBtn.setClickable(false);
        } else if (task.getHas_completed().equals("2")) {
            itemHolder.mActiveBtn.setText("已领取");
            itemHolder.mActiveBtn.setTextColor(Color.parseColor("#999999"));
            itemHolder.mActiveBtn.setBackgroundResource(R.drawable.bg_task_white);
            itemHolder.mActiveBtn.setClickable(false);
        }

        // setOnClickListener makes a view clickable again, so the setClickable(false) for state
        // "1" above does not stop the claim branch below. A new listener per bind keeps a recycled
        // holder pointed at its current task.
        itemHolder.mActiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State "0" only acts for type "C" tasks, which open the task's game list; other
                // types do nothing on click.
                if (task.getHas_completed().equals("0")) {
                    // 点击去完成 当做任务的按钮
                    if (TextUtils.equals(task.getTask_type(), "C")) {
                        view.getContext().startActivity(TaskGameListActivity.createIntent(view.getContext(), task.getTask_id()));
                    }
                } else if (task.getHas_completed().equals("1")) {
                    // 领取
                    if (TextUtils.equals(task.getTask_type(), "D")) {
                        // Type "D" tasks go through the limited-reward endpoint and confirm with a
                        // toast; all others use the regular claim, which shows the reward through
                        // the activity.
                        claimTaskWithToast(view, itemHolder, task);
                    } else {
                        claimTask(view, itemHolder, task);
                    }
                }
            }
        });

        // Type "D" wins over the multiplier, so a type "D" task always shows the limited-time
        // badge. Otherwise rewards_times must parse as an integer: "3" shows "3倍奖励", while "1",
        // "0" or empty hide the badge.
        if (TextUtils.equals(task.getTask_type(), "D")) {
            //限时任务
            itemHolder.mRateTv.setText("限时");
            itemHolder.mRateTv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_task_yellow));
            itemHolder.mRateTv.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(task.getRewards_times()) && Integer.valueOf(task.getRewards_times()) > 1) {
            //倍率任务
            itemHolder.mRateTv.setText(task.getRewards_times() + "倍奖励");
            itemHolder.mRateTv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_task_rate));
            itemHolder.mRateTv.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mRateTv.setVisibility(View.GONE);
        }
    }

    /**
     * 领取任务
     */
    private void claimTask(final View view, final ItemHolder itemHolder, final NewTaskBean.DailyTasksBean task) {
        // The request carries the current user's uid plus the task's get_id and task_id; an error
        // shows the server's message as a toast and leaves the button unchanged.
        NetService.getInstance(view.getContext()).getReward(App.getUserInfo().getUid(), task.getGet_id(), task.getTask_id(),
                new ResponseCallBack() {
                    @Override
                    public void onSuccess(int code, Object object) {
                        activity.showReward(task.getTask_name(), task.getTask_rewards_value(), task.getTask_rewards_fans());
                        itemHolder.mActiveBtn.setText("已领取");
                        itemHolder.mActiveBtn.setTextColor(Color.parseColor("#999999"));
                        itemHolder.mActiveBtn.setBackgroundResource(R.drawable.bg_task_white);
                        itemHolder.mActiveBtn.setClickable(false);
                        // Updating the bean matters because the bound views are reused: a later
                        // rebind reads has_completed again and would otherwise show the unclaimed
                        // style.
                        task.setHas_completed("2");
                        App.refreshLevel();
                    }

                    @Override
                    public void onError(int code, String msg, Throwable throwable) {
                        ToastHelper.showToast(view.getContext(), msg);
                    }

                    @Override
                    public boolean isActive() {
                        return isActive;
                    }
                }
        );
    }

    /**
     * 领取任务 显示Toast
     */
    private void claimTaskWithToast(final View view, final ItemHolder itemHolder, final NewTaskBean.DailyTasksBean task) {
        // Same flow as claimTask through getLimitReward, with a fixed success toast instead of the
        // reward display in TaskActivity.
        NetService.getInstance(view.getContext()).getLimitReward(App.getUserInfo().getUid(), task.getGet_id(), task.getTask_id(),
                new ResponseCallBack() {

                    @Override
                    public void onSuccess(int code, Object object) {
                        ToastHelper.showToast(view.getContext(), "领取成功");
                        itemHolder.mActiveBtn.setText("已领取");
                        itemHolder.mActiveBtn.setTextColor(Color.parseColor("#999999"));
                        itemHolder.mActiveBtn.setBackgroundResource(R.drawable.bg_task_white);
                        itemHolder.mActiveBtn.setClickable(false);
                        task.setHas_completed("2");
                        App.refreshLevel();
                    }

                    @Override
                    public void onError(int code, String msg, Throwable throwable) {
                        ToastHelper.showToast(view.getContext(), msg);
                    }

                    @Override
                    public boolean isActive() {
                        return isActive;
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * The fields are package-visible so the generated binder can assign them when ButterKnife.bind
     * runs in the constructor.
     */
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
