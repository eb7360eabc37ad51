/*
 * Shows a ranked list of OfficeRankBean entries in a RecyclerView, one item_office_rank row per
 * item. setItems replaces the list and addItems appends to it, and both redraw every row.
 * onCreateViewHolder stores the parent's context, which binding then uses to load images, inflate
 * tag marks and start activities. Each bind fills text and tags, sets the rank badge from the
 * position, and shows either a cover image or a video player. It also wires the detail button, the
 * share button and the whole row.
 */
package com.tortenex.gamecenter.view.rank.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.OfficeRankBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class OfficeRankAdapter extends RecyclerView.Adapter {
    /**
     * setItems keeps the caller's list object rather than a copy, so later addItems calls append
     * into that same list.
     */
    private List<OfficeRankBean> items = new ArrayList<>();
    private Context context;

    /**
     * Replaces the whole list and redraws all rows.
     */
    public void setItems(List<OfficeRankBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items. For example, 10 shown plus 10 added gives positions 0 to
     * 19, with badge numbers up to 20.
     */
    public void addItems(List<OfficeRankBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must run before any bind, which reads context and casts it to BaseDownloadActivity.
        context = parent.getContext();
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_office_rank, parent, false);
        return new ItemHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        final OfficeRankBean game = items.get(position);
        holder.mTvGameName.setText(game.getGame_name());//名称
        holder.mTvCategory.setText(game.getGame_intro());//描述
        holder.mGameRecommendReason.setText(game.getGame_recommend_reason());//推荐理由
        List<OfficeRankBean.TagsBean> list = game.getTags();
        // Clearing first makes getChildCount zero below, so marks are added exactly when the tag
        // list is non-null and non-empty.
        holder.mLlMarks.removeAllViews();
        if (list != null && list.size() > holder.mLlMarks.getChildCount()) {
            for (OfficeRankBean.TagsBean bean : list) {
                // Inflated with no parent, so the mark's root layout params are dropped and
                // addView supplies the defaults.
                View view = LayoutInflater.from(context).inflate(R.layout.mark_layout, null);
                RoundTextView text = (RoundTextView) view.findViewById(R.id.tv_mark);
                text.setColor(bean.getColor());
                text.setText(bean.getStr());
                holder.mLlMarks.addView(view);
            }
        }
        //绑定数据
        switch (position) {
            // Positions 0 to 2 get image badges with the number cleared. Later positions use the
            // generic badge showing position + 1; for example, position 5 shows 6.
            case 0:
                holder.mRankNumImg.setBackgroundResource(R.drawable.rank_1);
                holder.mRankNumTv.setText("");
                break;
            case 1:
                holder.mRankNumImg.setBackgroundResource(R.drawable.rank_2);
                holder.mRankNumTv.setText("");
                break;
            case 2:
                holder.mRankNumImg.setBackgroundResource(R.drawable.rank_3);
                holder.mRankNumTv.setText("");
                break;
            default:
                holder.mRankNumImg.setBackgroundResource(R.drawable.rank_more);
                holder.mRankNumTv.setText(String.valueOf(position + 1));
                break;
        }

        // The cover image loads only while the activity's active flag is set.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(game.getGame_img()).asBitmap().placeholder(R.drawable.default_icon).into(holder.mGameImg);
        }

        // is_video decides whether the cover image or the player is visible. Both are set on every
        // bind, so a recycled row never shows the wrong one.
        if (game.is_video()) {
            holder.mGameImg.setVisibility(View.GONE);
            holder.mGameVideo.setVisibility(View.VISIBLE);
        } else {
            holder.mGameImg.setVisibility(View.VISIBLE);
            holder.mGameVideo.setVisibility(View.GONE);
        }
        // The player is set up on every bind, including rows that are not videos, where it stays
        // hidden.
        holder.mGameVideo.setUp(game.getGame_video()
                , 0, game.getGame_name());
        // The player's thumbnail reuses game_img, the same image as the cover.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(game.getGame_img()).asBitmap().placeholder(R.drawable.default_icon).into(holder.mGameVideo.thumbImageView);
        }
        // The detail button and the whole row both open the same detail screen for this bind's
        // game.
        holder.mDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GameDetailActivity.createIntent(context, game.getGame_id()));
            }
        });
        holder.mShareGameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the share screen with this entry's share title, content, image and URL.
                context.startActivity(ShareActivity.createIntent(context, game.getShare_title(), game.getShare_content(), game.getShare_img(), game.getShare_url()));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GameDetailActivity.createIntent(context, game.getGame_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_game_name)
        TextView mTvGameName;
        @Bind(R.id.ll_marks)
        LinearLayout mLlMarks;
        @Bind(R.id.tv_category)
        TextView mTvCategory;
        @Bind(R.id.rank_num_img)
        ImageView mRankNumImg;
        @Bind(R.id.rank_num_tv)
        TextView mRankNumTv;
        @Bind(R.id.game_img)
        ImageView mGameImg;
        @Bind(R.id.game_recommend_reason)
        TextView mGameRecommendReason;
        @Bind(R.id.share_game_btn)
        TextView mShareGameBtn;
        @Bind(R.id.detail_btn)
        TextView mDetailBtn;
        @Bind(R.id.game_video)
        JCVideoPlayerStandard mGameVideo;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
