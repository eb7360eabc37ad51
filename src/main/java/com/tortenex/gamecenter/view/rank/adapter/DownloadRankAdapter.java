/*
 * Binds a ranked list of games into rows of a RecyclerView, one row per GameBean. The owner hands
 * in data through replaceGames, which copies it into the adapter's own list and redraws. Each
 * bound row shows a rank badge, icon, name, discount or ratio label, tag chips and intro, and
 * attaches the game to a download button. Tapping a row opens the game's detail screen. The
 * context is captured when holders are created and reused by binding and click handling.
 */
package com.tortenex.gamecenter.view.rank.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.custom_view.download.MultiDownloadButton;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class DownloadRankAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; callers' lists are copied in, never kept.
     */
    private List<GameBean> games = new ArrayList<>();
    private Context context;

    /**
     * A null argument is ignored and keeps the current rows, while an empty list clears them.
     */
    public void replaceGames(List<GameBean> games) {
        if (games != null) {
            this.games.clear();
            this.games.addAll(games);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because binding and the click listener use it. RecyclerView always creates a
        // holder before binding it, so it is set by then.
        context = parent.getContext();
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_rank, parent, false);
        return new ItemHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        final GameBean game = games.get(position);
        // The first three positions get medal drawables and blank text. Any later one shows the
        // generic badge with its 1-based rank, so position 4 shows "5".
        switch (position) {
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
        // The context must be a BaseDownloadActivity. The icon is loaded only while that
        // activity's active flag is set; otherwise the view keeps whatever it showed before.
        if (((BaseDownloadActivity) context).active) {
            Glide
                    .with(context)
                    .load(game.getIcon())
                    .asBitmap()
                    .transform(new RoundedCornerTransformation(context))
                    .placeholder(R.drawable.default_icon)
                    .into(holder.mIvIcon);
        }
        holder.mTvGameName.setText(game.getGame_name());
        // Discount wins over bt_ratio, so a discount of "8" shows "8折". The label is hidden when
        // both are empty, which also clears text left over from a recycled row.
        if (!TextUtils.isEmpty(game.getDiscount())) {
            holder.mTvDiscount.setText(game.getDiscount() + "折");
            holder.mTvDiscount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(game.getBt_ratio())) {
            holder.mTvDiscount.setText(game.getBt_ratio());
            holder.mTvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDiscount.setVisibility(View.GONE);
        }
        List<GameBean.TagsBean> list = game.getTags();
        // Recycled holders still hold the previous game's chips. After this clear the child count
        // is 0, so the next check only requires a non-null, non-empty tag list.
        holder.mLlMarks.removeAllViews();
        if (list != null && list.size() > holder.mLlMarks.getChildCount()) {
            for (GameBean.TagsBean bean : list) {
                View view = LayoutInflater.from(context).inflate(R.layout.mark_layout, null);
                RoundTextView text = (RoundTextView) view.findViewById(R.id.tv_mark);
                text.setColor(bean.getColor());
                text.setText(bean.getStr());
                holder.mLlMarks.addView(view);
            }
        }
        holder.mTvCategory.setText(game.getGame_intro());
        // Runs on every bind, including rebinds after scrolling, with the row's position.
        Analytics.withPageInfo(game, "下载排行榜", "", position);

        holder.mBtnDownload.setGameBean(game);
        // Captures this bind's game, so a recycled row opens the game it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GameDetailActivity.createIntent(context, game.getGame_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Views are looked up once by ButterKnife in the constructor, using the ids in the
     * annotations.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rank_num_img)
        ImageView mRankNumImg;
        @Bind(R.id.rank_num_tv)
        TextView mRankNumTv;
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_game_name)
        TextView mTvGameName;
        @Bind(R.id.tv_discount)
        TextView mTvDiscount;
        @Bind(R.id.ll_marks)
        LinearLayout mLlMarks;
        @Bind(R.id.tv_category)
        TextView mTvCategory;
        @Bind(R.id.btn_download)
        MultiDownloadButton mBtnDownload;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
