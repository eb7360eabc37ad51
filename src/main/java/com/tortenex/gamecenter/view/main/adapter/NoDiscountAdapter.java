/*
 * Shows a list of games in a RecyclerView, one card per game with its icon, name, intro and a
 * horizontal strip of privilege tags; tapping a card opens that game's detail screen. The adapter
 * keeps its own list, filled by the constructor and replaced wholesale by updateGames, which then
 * asks the RecyclerView to redraw. onCreateViewHolder inflates a row and wraps it in ItemHolder,
 * whose fields ButterKnife fills. onBindViewHolder hands the game at that position to
 * ItemHolder.bind.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.tortenex.gamecenter.bean.HomeBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class NoDiscountAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * The adapter owns this list. Callers' elements are copied in with addAll, so later changes to
     * a caller's list reach the adapter only through updateGames.
     */
    private List<HomeBean.NoDiscountGamesBean> games = new ArrayList<>();

    public NoDiscountAdapter(Context context, List<HomeBean.NoDiscountGamesBean> games) {
        this.context = context;
        if (games != null) {
            this.games.addAll(games);
        }
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears every row.
     */
    public void updateGames(List<HomeBean.NoDiscountGamesBean> games) {
        if (games != null) {
            this.games.clear();
            this.games.addAll(games);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_no_discount_game, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.bind(games.get(position));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.game_icon) ImageView mGameIcon;
        @Bind(R.id.game_name) TextView mGameName;
        @Bind(R.id.game_intro) TextView mGameIntro;
        @Bind(R.id.info_btn) TextView mInfoBtn;
        @Bind(R.id.privilege_list) RecyclerView mPrivilegeList;
        @Bind(R.id.card_view) LinearLayout mCardView;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The row's context is cast to BaseDownloadActivity to read its active flag, so the row
         * must live in such an activity. While that flag is false, the icon is not loaded through
         * Glide.
         */
        public void bind(final HomeBean.NoDiscountGamesBean game) {
            if (((BaseDownloadActivity) itemView.getContext()).active) {
                Glide.with(itemView.getContext())
                        .load(game.getIcon())
                        .asBitmap()
                        .transform(new RoundedCornerTransformation(itemView.getContext()))
                        .placeholder(R.drawable.default_icon)
                        .into(mGameIcon);
            }

            mGameName.setText(game.getGame_name());
            mGameIntro.setText(game.getGame_intro());

            // A new horizontal layout manager and PrivilegeTagAdapter are set on every bind, so a
            // recycled row always lists the tags of the game now bound to it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPrivilegeList.setLayoutManager(layoutManager);
            mPrivilegeList.setAdapter(new PrivilegeTagAdapter(game.getPrivileges()));

            // The listener captures the final game parameter, so a tap opens the detail screen for
            // the game most recently bound to this row.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(GameDetailActivity.createIntent(v.getContext(), game.getGame_id()));
                }
            });
        }
    }
}
