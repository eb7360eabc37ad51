/*
 * Lists discounted games in a RecyclerView. setGames replaces the list, while appendGames adds to
 * the current one. Each row shows name, description, and first and next discount with 折. The icon
 * is loaded through Glide only while the hosting activity's active flag is true. Tapping the game
 * info or anywhere on the row opens DiscountAccountDetailActivity for that game's app id.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountAccountListBean;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscountAccountListAdapter extends RecyclerView.Adapter {

    private List<DiscountAccountListBean> games = new ArrayList<>();
    private Context context;

    /**
     * Keeps the caller's list itself, so later appendGames calls add into that same list object.
     */
    public void setGames(List<DiscountAccountListBean> games) {
        this.games = games;
        notifyDataSetChanged();
    }

    /**
     * Adds after the existing games and redraws every row rather than only the new range.
     */
    public void appendGames(List<DiscountAccountListBean> games) {
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because onBindViewHolder and the click handlers use it, and RecyclerView
        // always creates a holder before binding it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_account_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        final DiscountAccountListBean game = games.get(position);
        holder.mTvGameName.setText(game.getGame_name());
        holder.mTvCategory.setText(game.getGame_desc());
        // A first discount of 5 is shown as "5折"; the next discount below uses the same format.
        holder.mFirstDiscountTip.setText(game.getFirst_discount() + "折");
        holder.mNextDiscountTip.setText(game.getXu_discount() + "折");

        // The cast requires the list to be hosted by a BaseDownloadActivity, and its active flag
        // decides whether the icon is requested at all.
        if(((BaseDownloadActivity)context).active) {
            Glide.with(context).load(game.getIcon()).asBitmap().placeholder(R.drawable.default_icon).into(holder.mIvIcon);
        }

        // Both this view and the whole row open the same detail screen for the game's app id.
        holder.mGameInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(DiscountAccountDetailActivity.createIntent(context, game.getApp_id()));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(DiscountAccountDetailActivity.createIntent(context, game.getApp_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_gamename)
        TextView mTvGameName;
        @Bind(R.id.first_discount_tip)
        TextView mFirstDiscountTip;
        @Bind(R.id.next_discount_tip)
        TextView mNextDiscountTip;
        @Bind(R.id.tv_category)
        TextView mTvCategory;
        @Bind(R.id.game_info)
        TextView mGameInfo;
        @Bind(R.id.card_view)
        RelativeLayout mCardView;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
