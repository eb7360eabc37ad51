/*
 * Renders a task list in a RecyclerView with three row layouts: share tasks, login tasks and
 * multiple-choice tasks. getItemViewType maps each task's type to a layout, onCreateViewHolder
 * inflates that layout, and onBindViewHolder fills it from the same task, so the two switches must
 * stay in step. Answers live on the task beans themselves: share and login rows treat an answer
 * above zero as done, while choice rows store the picked option 1 to 4 and bindOptionImages
 * redraws the markers from it. Share and login buttons pass clicks to the caller's listener, with
 * the row position as the tag.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.TaskBean;
import com.tortenex.gamecenter.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter{

    /**
     * Holds the caller's list itself, not a copy; binding writes answers into its beans, and the
     * caller can read them back.
     */
    private List<TaskBean.TasksBean> tasks = new ArrayList<>();
    private Context context;
    private View.OnClickListener clickListener;
    private String packageName;
    private String schemeUrl;
    /**
     * When true, share tasks bound after setTasks are marked answered even if they were not yet
     * shared.
     */
    private boolean autoComplete = false;

    public TaskAdapter(Context context, View.OnClickListener clickListener,String packageName,String url){
        this.context = context;
        this.clickListener = clickListener;
        this.packageName = packageName;
        this.schemeUrl = url;
    }

    /**
     * A null list is ignored, which keeps the previous list and flag.
     */
    public void setTasks(List<TaskBean.TasksBean> tasks,boolean autoComplete) {
        if (tasks!=null){
            this.tasks = tasks;
            this.autoComplete = autoComplete;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the constructor's context. The view type values come from getItemViewType,
        // and any other value falls back to the share layout.
        LayoutInflater mInflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder;
        switch (viewType){
            case 0:
                View shareItem = mInflater.inflate(R.layout.layout_task_share_item, null,false);
                viewHolder = new ShareItemHolder(shareItem);
                break;
            case 1:
                View loginItem = mInflater.inflate(R.layout.layout_task_login_item, null,false);
                viewHolder = new LoginItemHolder(loginItem);
                break;
            case 2:
                View optionItem = mInflater.inflate(R.layout.layout_task_options_item, null,false);
                viewHolder = new OptionItemHolder(optionItem);
                break;
            default:
                View view = mInflater.inflate(R.layout.layout_task_share_item, null,false);
                viewHolder = new ShareItemHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switches on the task's type, not the holder's view type; getItemViewType's mapping makes
        // the casts below match. Types other than 0 to 3 get a share layout and no bind step.
        final TaskBean.TasksBean task = tasks.get(position);
        switch (task.getTask_type()){
            case 0:
                ShareItemHolder shareItemHolder = (ShareItemHolder) holder;
                // Rows are numbered from 1: position 0 with info "Share this" shows "1.Share
                // this".
                shareItemHolder.tvTaskInfo.setText((position+1)+"."+task.getTask_info());
                // The tag gives the caller's click listener the row position.
                shareItemHolder.tvShare.setTag(position);
                // Auto-completion writes answer 1 into the bean, so the task stays done on later
                // binds even if the flag is later cleared.
                if (task.getTask_answer()<1 && autoComplete){
                    task.setTask_answer(1);
                }
                // Done rows show the completed label on green and drop the listener, so a recycled
                // button does not keep firing; pending rows show the share label on red with the
                // listener attached.
                if (task.getTask_answer()>0){
                    shareItemHolder.tvShare.setText("已完成");
                    shareItemHolder.tvShare.setBackgroundResource(R.drawable.rectangle_button_green_solid);
                    shareItemHolder.tvShare.setOnClickListener(null);
                }else{
                    shareItemHolder.tvShare.setText("分享");
                    shareItemHolder.tvShare.setBackgroundResource(R.drawable.rectangle_button_red_solid);
                    shareItemHolder.tvShare.setOnClickListener(clickListener);
                }
                break;
            case 1:
                LoginItemHolder loginItemHolder = (LoginItemHolder) holder;
                loginItemHolder.tvTaskInfo.setText((position+1)+"."+task.getTask_info());
                loginItemHolder.tvLogin.setTag(position);
                if (task.getTask_answer()>0){
                    loginItemHolder.tvLogin.setText("已完成");
                    loginItemHolder.tvLogin.setBackgroundResource(R.drawable.rectangle_button_green_solid);
                    loginItemHolder.tvLogin.setOnClickListener(null);
                }else{
                    // Queried on every bind of a pending login row, using the package and scheme
                    // URL given at construction.
                    int status = DownloadManager.getInstance(context).getDownloadStatus(packageName,schemeUrl);
                    // 3841 is the status under which the game can be opened
                    if (3841 == status ){
                        loginItemHolder.tvLogin.setText("打开");
                    }else{
                        loginItemHolder.tvLogin.setText("去下载");
                    }
                    loginItemHolder.tvLogin.setBackgroundResource(R.drawable.rectangle_button_red_solid);
                    loginItemHolder.tvLogin.setOnClickListener(clickListener);
                }
                break;
            case 2:
            case 3:
                final OptionItemHolder optionItemHolder = (OptionItemHolder) holder;
                optionItemHolder.tvTaskInfo.setText((position+1)+"."+task.getTask_info());
                optionItemHolder.tvOption1.setText("A."+task.getTask_options().getA());
                optionItemHolder.tvOption2.setText("B."+task.getTask_options().getB());
                optionItemHolder.tvOption3.setText("C."+task.getTask_options().getC());
                optionItemHolder.tvOption4.setText("D."+task.getTask_options().getD());
                // All four options reset to grey first, because recycled holders may still carry
                // the previous row's green highlight.
                optionItemHolder.tvOption1.setTextColor(Color.parseColor("#999999"));
                optionItemHolder.tvOption2.setTextColor(Color.parseColor("#999999"));
                optionItemHolder.tvOption3.setTextColor(Color.parseColor("#999999"));
                optionItemHolder.tvOption4.setTextColor(Color.parseColor("#999999"));
                // Only type 3 reveals the answer: correct_option 2 turns option B green, and
                // values outside 1 to 4 highlight none.
                if (task.getTask_type()==3){
                    switch (task.getCorrect_option()){
                        case 1:
                            optionItemHolder.tvOption1.setTextColor(Color.parseColor("#319F43"));
                            break;
                        case 2:
                            optionItemHolder.tvOption2.setTextColor(Color.parseColor("#319F43"));
                            break;
                        case 3:
                            optionItemHolder.tvOption3.setTextColor(Color.parseColor("#319F43"));
                            break;
                        case 4:
                            optionItemHolder.tvOption4.setTextColor(Color.parseColor("#319F43"));
                            break;
                    }
                }
                bindOptionImages(optionItemHolder,task);

                // One listener for all four rows captures this task and holder. A tap maps the row
                // id to answer 1 to 4, stores it on the bean and redraws only the markers, leaving
                // the text colours as they were.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.rl_option1:
                                task.setTask_answer(1);
                                break;
                            case R.id.rl_option2:
                                task.setTask_answer(2);
                                break;
                            case R.id.rl_option3:
                                task.setTask_answer(3);
                                break;
                            case R.id.rl_option4:
                                task.setTask_answer(4);
                                break;
                        }
                        bindOptionImages(optionItemHolder,task);
                    }
                };

                optionItemHolder.rlOption1.setOnClickListener(listener);
                optionItemHolder.rlOption2.setOnClickListener(listener);
                optionItemHolder.rlOption3.setOnClickListener(listener);
                optionItemHolder.rlOption4.setOnClickListener(listener);
                break;
        }
    }

    /**
     * Clears all four markers before marking one, so at most one is selected. Answer 3 marks the
     * third image, while 0 or anything above 4 leaves all four unselected.
     */
    private void bindOptionImages(OptionItemHolder holder,TaskBean.TasksBean info) {

        holder.ivOption1.setImageResource(R.drawable.task_option_nol);
        holder.ivOption2.setImageResource(R.drawable.task_option_nol);
        holder.ivOption3.setImageResource(R.drawable.task_option_nol);
        holder.ivOption4.setImageResource(R.drawable.task_option_nol);

        switch (info.getTask_answer()){
            case 1:
                holder.ivOption1.setImageResource(R.drawable.task_option_sel);
                break;
            case 2:
                holder.ivOption2.setImageResource(R.drawable.task_option_sel);
                break;
            case 3:
                holder.ivOption3.setImageResource(R.drawable.task_option_sel);
                break;
            case 4:
                holder.ivOption4.setImageResource(R.drawable.task_option_sel);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types 2 and 3 share the choice layout and differ only when bound. Any type outside 0 to
        // 3 keeps the default 0, which is the share layout.
        int type = 0;
        switch (tasks.get(position).getTask_type()){
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
            case 3:
                type = 2;
                break;
        }
        return type;
    }

    static class ShareItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_task_info)
        TextView tvTaskInfo;
        @Bind(R.id.tv_share)
        TextView tvShare;

        /**
         * ButterKnife fills the annotated fields from the inflated view; all three holders use the
         * tv_task_info id for their task text.
         */
        ShareItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class LoginItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_task_info)
        TextView tvTaskInfo;
        @Bind(R.id.tv_login)
        TextView tvLogin;

        LoginItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each option's container row takes taps, its image shows the selection marker and its text
     * shows the lettered option.
     */
    static class OptionItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_task_info)
        TextView tvTaskInfo;
        @Bind(R.id.tv_option1)
        TextView tvOption1;
        @Bind(R.id.iv_option1)
        ImageView ivOption1;
        @Bind(R.id.rl_option1)
        RelativeLayout rlOption1;
        @Bind(R.id.tv_option2)
        TextView tvOption2;
        @Bind(R.id.iv_option2)
        ImageView ivOption2;
        @Bind(R.id.rl_option2)
        RelativeLayout rlOption2;
        @Bind(R.id.tv_option3)
        TextView tvOption3;
        @Bind(R.id.iv_option3)
        ImageView ivOption3;
        @Bind(R.id.rl_option3)
        RelativeLayout rlOption3;
        @Bind(R.id.tv_option4)
        TextView tvOption4;
        @Bind(R.id.iv_option4)
        ImageView ivOption4;
        @Bind(R.id.rl_option4)
        RelativeLayout rlOption4;

        OptionItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
