/*
 * Feeds a RecyclerView with a list of BT game entries, inflating one item layout per holder and
 * filling it from the entry at the bound position. setGames replaces the backing list and addGames
 * appends to it; both call notifyDataSetChanged, so the whole list redraws. onCreateViewHolder
 * records the parent's context in mContext, and bindGame uses it for icon loading, tag inflation
 * and starting the detail screen, so bindGame relies on a holder having been created first.
 * Tapping a card opens GameDetailActivity for that entry's game id.
 */
package com.tortenex.gamecenter.view.bt.adapter;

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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.BtGameListBean;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class BtGameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the parent view, so it is null until the first holder is
     * created.
     */
    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives. setGames stores the caller's
     * list object itself, so a later addGames appends to that same list.
     */
    private List<BtGameListBean.BtGamesBean> games = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mContext = viewGroup.getContext();
        // attachToRoot is false because the RecyclerView attaches the item itself; the parent is
        // passed only so the item's layout params are resolved.
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_bt_game_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ItemHolder) viewHolder).bindGame(games.get(i));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Expects a non-null list, since getItemCount calls size on it directly.
     */
    public void setGames(List<BtGameListBean.BtGamesBean> games) {
        this.games = games;
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries; for example, 10 shown plus 5 added gives 15 items.
     */
    public void addGames(List<BtGameListBean.BtGamesBean> list) {
        games.addAll(list);
        notifyDataSetChanged();
    }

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
        @Bind(R.id.tv_discount)
        TextView mTvDiscount;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindGame(final BtGameListBean.BtGamesBean game) {
            // the icon is only loaded while the hosting download activity is active
            if (mContext instanceof BaseDownloadActivity) {
                if (((BaseDownloadActivity) mContext).active) {
                    // asBitmap makes Glide decode a bitmap, so RoundedCornerTransformation, a
                    // BitmapTransformation, can be applied; default_icon shows until loading
                    // finishes.
                    Glide.with(mContext)
                            .load(game.getIcon()).asBitmap()
                            .transform(new BitmapTransformation[]{new RoundedCornerTransformation(mContext)})
                            .placeholder(R.drawable.default_icon)
                            .into(mIvIcon);
                }
            }
            mTvDiscount.setText(game.getBt_ratio());
            mTvContent.setText(game.getGame_name());
            mTvCategory.setText(game.getGame_intro());

            List<GameBean.TagsBean> tags = game.getTags();
            // Holders are recycled, so tags from the previous binding are cleared first. After
            // this getChildCount is 0, and the condition below reduces to a non-null, non-empty
            // tag list.
            mLlMarks.removeAllViews();
            if (tags != null && tags.size() > mLlMarks.getChildCount()) {
                for (GameBean.TagsBean tagBean : tags) {
                    // Each tag gets its own mark_layout inflated without a parent, and that
                    // layout's tv_mark RoundTextView takes the tag's color and text.
                    View markLayout = LayoutInflater.from(mContext).inflate(R.layout.mark_layout, null);
                    RoundTextView roundText = (RoundTextView) markLayout.findViewById(R.id.tv_mark);
                    roundText.setColor(tagBean.getColor());
                    roundText.setText(tagBean.getStr());
                    mLlMarks.addView(markLayout);
                }
            }
            // A new listener replaces the old one on every bind and captures this entry's game, so
            // a recycled card opens the right detail page.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(GameDetailActivity.createIntent(mContext, game.getGame_id()));
                }
            });
        }
    }
}
