/*
 * Shows a ranked list of games in a RecyclerView, one layout_rank_game_item row per game, in list
 * order. replaceGames copies a new list into the adapter's own list and redraws everything.
 * onCreateViewHolder and onBindViewHolder hand off to createItemHolder and bindItemHolder, which
 * inflate a row and let ItemHolder.bind fill it from the game at that position. The rank badge
 * depends only on the position, so the order of the list passed in is the ranking shown. Tapping a
 * row's card opens that game's detail screen.
 */
package com.tortenex.gamecenter.view.rank.adapter;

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
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonRankAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter. replaceGames copies into it rather than keeping the caller's list, so
     * later changes to the caller's list reach the view only through another replaceGames call.
     */
    private List<GameBean> games = new ArrayList<>();
    private Context context;

    public CommonRankAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the current games stay on screen. An empty list clears all rows.
     * Any non-null list triggers a full redraw.
     */
    public void replaceGames(List<GameBean> games) {
        if (games != null) {
            this.games.clear();
            this.games.addAll(games);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemHolder through onCreateViewHolder, so this cast holds.
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, because every row shares one layout.
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the row's layout params.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rank_game_item, parent, false);
        return new ItemHolder(root);
    }

    /**
     * position indexes games directly, so it must be below getItemCount. It also decides the rank
     * badge.
     */
    public void bindItemHolder(ItemHolder holder, int position) {
        holder.bind(games.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rank_num_img)
        TextView mRankNumImg;
        @Bind(R.id.game_icon)
        ImageView mGameIcon;
        @Bind(R.id.game_name)
        TextView mGameName;
        @Bind(R.id.game_intro)
        TextView mGameIntro;
        @Bind(R.id.discount_btn)
        TextView mDiscountBtn;
        @Bind(R.id.privilege_list)
        RecyclerView mPrivilegeList;
        @Bind(R.id.card_view)
        LinearLayout mCardView;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final GameBean game, int position) {
            // Clears text left over from a recycled holder, since only the default case below
            // writes a number.
            mRankNumImg.setText("");
            // Positions 0 to 4 each get their own badge image with no text. From position 5 on,
            // the generic badge shows position + 1; for example, position 7 shows 8.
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
                    mRankNumImg.setBackgroundResource(R.drawable.rank_no);
                    mRankNumImg.setText((position + 1) + "");
                    mRankNumImg.setVisibility(View.VISIBLE);
                    break;
            }

            // The icon loads only while the hosting activity's active flag is set. The cast
            // requires the row's context to be a BaseDownloadActivity and throws otherwise.
            if (((BaseDownloadActivity) itemView.getContext()).active) {
                Glide
                        .with(itemView.getContext())
                        .load(game.getIcon())
                        .asBitmap()
                        .transform(new RoundedCornerTransformation(itemView.getContext()))
                        .placeholder(R.drawable.default_icon)
                        .into(mGameIcon);
            }
            mGameName.setText(game.getGame_name());
            mGameIntro.setText(game.getGame_intro());

            // A null or empty discount shows 10折. Otherwise the value is shown with 折 appended, so
            // 8.5 becomes 8.5折.
            if (TextUtils.isEmpty(game.getDiscount())) {
                mDiscountBtn.setText("10折");
            } else {
                mDiscountBtn.setText(game.getDiscount() + "折");
            }

            // A new horizontal layout manager and tag adapter are built on every bind, so a
            // recycled holder's tag strip always shows this game's privileges.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPrivilegeList.setLayoutManager(layoutManager);
            mPrivilegeList.setAdapter(new PrivilegeTagAdapter(game.getPrivileges()));


            // Replaces any listener from an earlier bind and captures this bind's game, so a tap
            // opens the detail screen of the game currently shown.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(GameDetailActivity.createIntent(v.getContext(), game.getGame_id()));
                }
            });
        }
    }
}
