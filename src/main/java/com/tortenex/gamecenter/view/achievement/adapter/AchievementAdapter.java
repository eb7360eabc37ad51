/*
 * Feeds achievement entries into a RecyclerView grid. setData copies the given list into the
 * adapter's own list and refreshes every row. onBindViewHolder loads each icon with rounded
 * corners and hides the divider on the last cell of each row. It also attaches the shared click
 * listener, tagging the item layout with its holder so the listener can find the row position. The
 * context given to the constructor must be a BaseDownloadActivity, because binding casts it to
 * read the active flag.
 */
package com.tortenex.gamecenter.view.achievement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.AchievementBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Owned by the adapter and replaced only through setData, so later changes to the caller's
     * list do not show up here until setData is called again.
     */
    private List<AchievementBean.AchievementsBean> achievements = new ArrayList<>();
    private View.OnClickListener onItemClickListener;

    public AchievementAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the list and then refills it, so the new data fully replaces the old. The data must
     * not be null.
     */
    public void setData(List<AchievementBean.AchievementsBean> data) {
        achievements.clear();
        achievements.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Until this is set, item layouts get a null click listener.
     */
    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.achievement_item, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder h = (ItemHolder) holder;
        AchievementBean.AchievementsBean achievementsBean = achievements.get(position);
        // Icons load only while the hosting activity is active. A cell bound after that keeps
        // whatever image it already shows.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context)
                    .load(achievementsBean.getImg())
                    .asBitmap()
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation(context)})
                    .placeholder(R.drawable.default_icon)
                    .into(h.ivImg);
        }
        // The grid has three columns; the last item of each row shows no divider.
        if ((position + 1) % 3 == 0) {
            // With three columns, positions 2, 5 and 8 give (position + 1) % 3 == 0, so their
            // divider is hidden but still takes up its space.
            h.line.setVisibility(View.INVISIBLE);
        } else {
            // Views are recycled, so the divider must be made visible again for other positions.
            h.line.setVisibility(View.VISIBLE);
        }
        h.achievementItemLayout.setOnClickListener(onItemClickListener);
        // The holder set as the tag lets the click handler call getAdapterPosition at tap time
        // rather than relying on the position captured when the row was bound.
        h.achievementItemLayout.setTag(h);
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.achievement_item_layout)
        RelativeLayout achievementItemLayout;

        /**
         * Fields are bound in the constructor, so they are ready before the first
         * onBindViewHolder.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
