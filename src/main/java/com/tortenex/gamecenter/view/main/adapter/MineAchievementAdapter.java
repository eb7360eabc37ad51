/*
 * Shows achievement badges in a RecyclerView. setAchievements replaces the adapter's own list and
 * refreshes all rows. Each row inflates mine_achievement_item, and its ItemHolder gets the
 * ImageView through ButterKnife. onBindViewHolder then loads the achievement image with Glide.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.AchievementBean;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class MineAchievementAdapter extends RecyclerView.Adapter {

    private List<AchievementBean.AchievementsBean> achievements = new ArrayList<>();
    private Context context;
    private View.OnClickListener clickListener;

    public MineAchievementAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen; null just empties it. notifyDataSetChanged then redraws every row.
     */
    public void setAchievements(List<AchievementBean.AchievementsBean> achievements) {
        this.achievements.clear();
        if (achievements != null) {
            this.achievements.addAll(achievements);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mine_achievement_item, null, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        AchievementBean.AchievementsBean achievement = achievements.get(position);
        // The cast is unconditional, so the context must be a BaseDownloadActivity. When its
        // active flag is false, no image is requested and the view keeps what it showed before.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context)
                    .load(achievement.getImg())
                    .asBitmap()
                    .placeholder(R.drawable.default_icon)
                    .into(itemHolder.ivIcon);
        }
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
