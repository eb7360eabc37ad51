/*
 * Lists ranked games. Each row shows a position badge for the first five places, the game's icon,
 * name and intro, a discount label and up to three privilege tags, and a tap opens the detail
 * screen. Rows come from a list the adapter owns, filled by the constructor and replaced by
 * updateGames. onBindViewHolder passes both the game and its adapter position to ItemHolder.bind,
 * because the badge depends on where the row sits rather than on the game data.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.tortenex.gamecenter.bean.HomeBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter{


    private Context context;
    private List<HomeBean.RankingGamesBean> games = new ArrayList<>();
    /**
     * setRankLabel replaces this only with a non-empty value, so passing null or an empty string
     * leaves the current label.
     */
    private String rankLabel = "";

    public RankAdapter(Context context, List<HomeBean.RankingGamesBean> games) {
        this.context = context;
        if (games != null) {
            this.games.addAll(games);
        }
    }

    public void setRankLabel(String label) {
        if (!TextUtils.isEmpty(label)) {
            rankLabel = label;
        }
    }

    /**
     * A null list is ignored and the rows are left as they are; otherwise the list is cleared and
     * refilled, and the whole view is redrawn.
     */
    public void updateGames(List<HomeBean.RankingGamesBean> games) {
        if (games != null) {
            this.games.clear();
            this.games.addAll(games);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rank_game, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.bind(games.get(position), position);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rank_num_img) ImageView mRankNumImg;
        @Bind(R.id.game_icon) ImageView mGameIcon;
        @Bind(R.id.game_name) TextView mGameName;
        @Bind(R.id.game_intro) TextView mGameIntro;
        @Bind(R.id.discount_btn) TextView mDiscountBtn;
        @Bind(R.id.privilege_list) RecyclerView mPrivilegeList;
        @Bind(R.id.card_view) LinearLayout mCardView;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final HomeBean.RankingGamesBean game, int position) {

            // Positions 0 to 4 get badges rank_no_1 to rank_no_5 and are made visible; from
            // position 5 on the badge is GONE. For example, position 3 shows rank_no_4 and
            // position 8 hides the badge. Every branch sets visibility, so a recycled holder never
            // carries the wrong badge state.
            switch (position) {
                case 0:
                    mRankNumImg.setBackgroundResource(R.drawable.rank_no_1);
                    mRankNumImg.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mRankNumImg.setBackgroundResource(R.drawable.rank_no_2);
                    mRankNumImg.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mRankNumImg.setBackgroundResource(R.drawable.rank_no_3);
                    mRankNumImg.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mRankNumImg.setBackgroundResource(R.drawable.rank_no_4);
                    mRankNumImg.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mRankNumImg.setBackgroundResource(R.drawable.rank_no_5);
                    mRankNumImg.setVisibility(View.VISIBLE);
                    break;
                default:
                    mRankNumImg.setBackgroundResource(R.drawable.rank_no_1);
                    mRankNumImg.setVisibility(View.GONE);
                    break;

            }

            // The context is cast to BaseDownloadActivity. The icon is loaded with rounding and a
            // placeholder only while that activity's active flag is true.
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
            // A null or empty discount shows "10折"; otherwise "折" is appended to the discount
            // text, so "8.5" becomes "8.5折".
            if (TextUtils.isEmpty(game.getDiscount())){
                mDiscountBtn.setText("10折");
            }else {
                mDiscountBtn.setText(game.getDiscount() + "折");
            }

            // A fresh horizontal layout manager and PrivilegeTagAdapter are set on every bind, so
            // a reused row lists the current game's tags, capped at three by that adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPrivilegeList.setLayoutManager(layoutManager);
            mPrivilegeList.setAdapter(new PrivilegeTagAdapter(game.getPrivileges()));
            // The click opens GameDetailActivity for the game captured at bind time, using the
            // clicked view's context.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.getContext().startActivity(GameDetailActivity.createIntent(view.getContext(), game.getGame_id()));
                }
            });
        }
    }
}
