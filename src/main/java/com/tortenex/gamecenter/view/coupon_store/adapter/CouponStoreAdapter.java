/*
 * Feeds a RecyclerView with rows for welfare games in the coupon store. setData replaces the
 * backing list and appendData adds to it, and each triggers a full refresh. onBindViewHolder fills
 * a row's name, description, tag marks, button text and dividers from one WelfareGamesBean. A flag
 * of "2" makes the row's button and card open CouponListActivity for that game, and any other flag
 * opens GameDetailActivity. The context captured in onCreateViewHolder is used for inflation,
 * navigation and icon loading, and must be a BaseDownloadActivity.
 */
package com.tortenex.gamecenter.view.coupon_store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.labelview.LabelView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.BenefitsGameListBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponStoreAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 before any data arrives.
     */
    private List<BenefitsGameListBean.WelfareGamesBean> welfareGames = new ArrayList<>();
    private Context context;

    public CouponStoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later appendData adds into that same
     * list. A null argument is ignored and leaves the current rows in place.
     */
    public void setData(List<BenefitsGameListBean.WelfareGamesBean> welfareGameBeanList) {
        if (welfareGameBeanList != null) {
            this.welfareGames = welfareGameBeanList;
            notifyDataSetChanged();
        }
    }

    public void appendData(List<BenefitsGameListBean.WelfareGamesBean> welfareGameBeanList) {
        if (welfareGameBeanList != null) {
            welfareGames.addAll(welfareGameBeanList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Replaces the constructor's context with the parent's; the bind step later casts this
        // context to BaseDownloadActivity.
        CouponStoreAdapter.this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_store_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        final BenefitsGameListBean.WelfareGamesBean welfareGame = welfareGames.get(position);
        holder.mTvGamename.setText(welfareGame.getGame_name());
        holder.mTvDesc.setText(welfareGame.getGame_desc());
        holder.mTvDesc.setTextColor(Color.parseColor("#B8B8B8"));
        List<BenefitsGameListBean.WelfareGamesBean.TagsBean> tags = welfareGame.getTags();
        // Rows are recycled, so old marks are removed before this item's are added. After removal
        // the child count is 0, so the size test only requires a non-empty tag list.
        holder.mLlMarks.removeAllViews();
        if (tags != null && tags.size() > holder.mLlMarks.getChildCount()) {
            for (BenefitsGameListBean.WelfareGamesBean.TagsBean tagsBean : tags) {
                View markLayout = LayoutInflater.from(context).inflate(R.layout.mark_layout, null);
                RoundTextView markText = (RoundTextView) markLayout.findViewById(R.id.tv_mark);
                markText.setColor(tagsBean.getColor());
                markText.setText(tagsBean.getStr());
                holder.mLlMarks.addView(markLayout);
            }
        }
        // Flag "2" shows the flash-sale button text and the corner label; INVISIBLE rather than
        // GONE keeps the label's space in the layout.
        if ("2".equals(welfareGame.getFlag())) {
            holder.mTvButton.setText("限时抢购");
            holder.mLabelView.setVisibility(View.VISIBLE);
        } else {
            holder.mTvButton.setText(R.string.download);
            holder.mLabelView.setVisibility(View.INVISIBLE);
        }

        // The header divider is hidden on the first row and the footer divider is shown only on
        // the last; with one item, both cases apply to position 0.
        if (position == 0) {
            holder.mDividerHeader.setVisibility(View.INVISIBLE);
        } else {
            holder.mDividerHeader.setVisibility(View.VISIBLE);
        }

        if (position == welfareGames.size() - 1)
            holder.mDividerFooter.setVisibility(View.VISIBLE);
        else
            holder.mDividerFooter.setVisibility(View.INVISIBLE);

        // Listeners are set on every bind, replacing the recycled row's earlier ones, and capture
        // this item's welfareGame.
        holder.mTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(welfareGame.getFlag())) {
                    context.startActivity(CouponListActivity.newIntent(context, welfareGame.getGame_id()));
                } else {
                    context.startActivity(GameDetailActivity.createIntent(context, welfareGame.getGame_id()));
                }
            }
        });

        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(welfareGame.getFlag())) {
                    context.startActivity(CouponListActivity.newIntent(context, welfareGame.getGame_id()));
                } else {
                    context.startActivity(GameDetailActivity.createIntent(context, welfareGame.getGame_id()));
                }
            }
        });

        // Icons load only while the hosting activity's active flag is true; the cast throws
        // ClassCastException if the context is any other kind of activity.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(welfareGame.getIcon()).asBitmap().placeholder(R.drawable.default_icon).into(holder.mIvIcon);
        }
    }

    @Override
    public int getItemCount() {
        return welfareGames.size();
    }

    /**
     * A non-static inner class, so each holder needs an adapter instance. ButterKnife.bind in the
     * constructor fills the fields from the row view through the generated binder.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.divider_header)
        View mDividerHeader;
        @Bind(R.id.tv_gamename)
        TextView mTvGamename;
        @Bind(R.id.ll_marks)
        LinearLayout mLlMarks;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.tv_button)
        TextView mTvButton;
        @Bind(R.id.fl_button)
        FrameLayout mFlButton;
        @Bind(R.id.layout_btn)
        RelativeLayout mLayoutBtn;
        @Bind(R.id.label_view)
        LabelView mLabelView;
        @Bind(R.id.divider_footer)
        View mDividerFooter;
        @Bind(R.id.card_view)
        RelativeLayout mCardView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
