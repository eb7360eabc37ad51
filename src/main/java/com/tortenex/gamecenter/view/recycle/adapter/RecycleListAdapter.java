/*
 * Shows a game list in a RecyclerView that can be replaced with setGames or extended with
 * addGames, and both calls redraw everything. Each ItemHolder fills the icon, name, description
 * and tag marks, and opens the game detail screen when its card is tapped. context is taken from
 * the parent in onCreateViewHolder and then used by every bindData call for Glide, inflation and
 * starting the activity. A holder must therefore be created before any bind, which RecyclerView
 * already ensures.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.RecycleGameListBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class RecycleListAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list. setGames swaps in the caller's own list object, so later addGames
     * calls also add to the list the caller holds.
     */
    private List<RecycleGameListBean.RecycleGamesBean> games = new ArrayList<>();
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for bindData. Each new holder overwrites it with the context of the same parent.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.activity_recycle_list_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        RecycleGameListBean.RecycleGamesBean game = games.get(position);
        itemHolder.bindData(game);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public void setGames(List<RecycleGameListBean.RecycleGamesBean> games) {
        // Passing null leaves games null, so getItemCount and addGames then throw.
        this.games = games;
        notifyDataSetChanged();
    }

    public void addGames(List<RecycleGameListBean.RecycleGamesBean> games) {
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner class, not static, so bindData can use the adapter's context field.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_content)
        TextView mTvContent;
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

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(final RecycleGameListBean.RecycleGamesBean game) {
            // The icon load is skipped when the context is not a BaseDownloadActivity or it is not
            // active. The placeholder applies only when a load runs, so a skipped row keeps
            // whatever image its recycled view last had.
            if (context instanceof BaseDownloadActivity) {
                if (((BaseDownloadActivity) context).active) {
                    Glide.with(context).load(game.getIcon())
                            .asBitmap()
                            .transform(new RoundedCornerTransformation(context))
                            .placeholder(R.drawable.default_icon)
                            .into(mIvIcon);
                }
            }

            mTvContent.setText(game.getGame_name());
            mTvCategory.setText(game.getGame_desc());
            List<GameBean.TagsBean> tags = game.getTags();
            // Cleared on every bind because holders are reused; without this, marks from earlier
            // games would pile up in the row.
            mLlMarks.removeAllViews();
            // After removeAllViews the child count is 0, so this only requires a non-null,
            // non-empty tag list. For example, three tags give three mark views in list order.
            if (tags != null && tags.size() > mLlMarks.getChildCount()) {
                for (GameBean.TagsBean tagsBean : tags) {
                    // With a null parent, the root layout params of mark_layout are ignored and
                    // addView gives the view the LinearLayout's defaults.
                    View view = LayoutInflater.from(context).inflate(R.layout.mark_layout, null);
                    RoundTextView roundTextView = (RoundTextView) view.findViewById(R.id.tv_mark);
                    roundTextView.setColor(tagsBean.getColor());
                    roundTextView.setText(tagsBean.getStr());
                    mLlMarks.addView(view);
                }
            }

            mTvCategory.setTextColor(Color.parseColor("#B8B8B8"));
            // A new listener is attached on every bind and captures this row's game, replacing the
            // listener from the holder's previous binding.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(GameDetailActivity.createIntent(context, game.getGame_id()));
                }
            });
        }
    }
}
