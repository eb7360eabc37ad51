/*
 * Shows discounted games in a RecyclerView, one card per game. setGames replaces the data and
 * addGames appends to it, and each then redraws the whole list. onBindViewHolder hands the game at
 * a position to ItemHolder.bindGame, which fills the icon, name, intro, discount label and tag
 * chips, and makes the card open the game's detail screen. ItemHolder is an inner class, so it
 * reads the Context that onCreateViewHolder stores on the adapter.
 */
package com.tortenex.gamecenter.view.discount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountGameListBean;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscountGameListAdapter extends RecyclerView.Adapter {

    private List<DiscountGameListBean.DiscountGamesBean> discountGames = new ArrayList<>();
    /**
     * Set from the parent in each onCreateViewHolder call, and used by bindGame for Glide,
     * inflation and starting the detail activity. It is filled before any holder is bound because
     * holders only come from onCreateViewHolder.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ItemHolder(LayoutInflater.from(context)
                .inflate(R.layout.activity_discount_game_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.bindGame(discountGames.get(position));
    }

    @Override
    public int getItemCount() {
        return discountGames.size();
    }

    /**
     * Keeps the passed list itself as the data, so a later addGames appends into that same list
     * object.
     */
    public void setGames(List<DiscountGameListBean.DiscountGamesBean> games) {
        this.discountGames = games;
        notifyDataSetChanged();
    }

    public void addGames(List<DiscountGameListBean.DiscountGamesBean> games) {
        discountGames.addAll(games);
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_discount1)
        TextView mTvDiscount1;
        @Bind(R.id.ll_marks)
        LinearLayout mLlMarks;
        @Bind(R.id.tv_category)
        TextView mTvCategory;
        @Bind(R.id.tv_gamesize)
        TextView mTvGamesize;
        @Bind(R.id.btn_installOrOpen)
        TextView mBtnInstallOrOpen;
        @Bind(R.id.layout_btn)
        RelativeLayout mLayoutBtn;
        @Bind(R.id.card_view)
        RelativeLayout mCardView;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindGame(final DiscountGameListBean.DiscountGamesBean game) {
            // The icon is loaded only when the host is a BaseDownloadActivity whose active flag is
            // set; otherwise the image view is left as it is.
            if (context instanceof BaseDownloadActivity && ((BaseDownloadActivity) context).active) {
                Glide.with(context).load(game.getIcon())
                        .asBitmap().transform(new RoundedCornerTransformation(context))
                        .placeholder(R.drawable.default_icon).into(mIvIcon);
            }
            mTvContent.setText(game.getGame_name());
            mTvCategory.setText(game.getGame_intro());
            // For example, a discount of 8 is shown as "8折".
            mTvDiscount1.setText(game.getDiscount() + "折");
            List<GameBean.TagsBean> tags = game.getTags();
            // Recycled holders keep their old children, so chips from an earlier game are cleared
            // here. The child count is then 0, so the next check passes only for a non-empty tag
            // list.
            mLlMarks.removeAllViews();
            if (tags != null) {
                if (tags.size() > mLlMarks.getChildCount()) {
                    for (GameBean.TagsBean tag : tags) {
                        // One mark layout is inflated per tag, with no parent, and added to the
                        // row in tag order.
                        View markLayout = LayoutInflater.from(context).inflate(R.layout.mark_layout, null);
                        RoundTextView roundTextView = (RoundTextView) markLayout.findViewById(R.id.tv_mark);
                        roundTextView.setColor(tag.getColor());
                        roundTextView.setText(tag.getStr());
                        mLlMarks.addView(markLayout);
                    }
                }
            }
            // The listener captures this game, so rebinding a recycled holder replaces it with one
            // for the new game.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(GameDetailActivity
                            .createIntent(context, game.getGame_id()));
                }
            });
        }
    }
}
