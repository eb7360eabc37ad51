/*
 * Turns a list of DiscountCouponBean into coupon rows. onCreateViewHolder inflates a row and keeps
 * the parent's context, which onBindViewHolder then uses for image loading, tag inflation and
 * opening the game detail screen. Binding fills the icon, game name, tag chips, reservation tip
 * and discount label from the coupon at that position. It also makes both the detail button and
 * the whole card open that game's detail page. The list changes only through setData and addData,
 * and each is followed by a full data-set refresh.
 */
package com.tortenex.gamecenter.view.discount_coupon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.tortenex.gamecenter.bean.DiscountCouponBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 优惠券列表
 */

public class DiscountCouponListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount returns 0 before the first setData. setData swaps in the
     * caller's list object, so later addData calls append into that same list.
     */
    private List<DiscountCouponBean> dataList = new ArrayList<>();
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored at creation, and binding relies on it because RecyclerView creates
        // a holder before binding it.
        context = parent.getContext();
        return new ItemHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_discount_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        final DiscountCouponBean coupon = dataList.get(position);
        // The icon is loaded only when the host is a BaseDownloadActivity whose active flag is
        // set. The image is rounded by RoundedCornerTransformation, with default_icon shown while
        // it loads.
        if (context instanceof BaseDownloadActivity && ((BaseDownloadActivity) context).active) {
            Glide.with(context)
                    .load(coupon.getIcon())
                    .asBitmap()
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation(context)})
                    .placeholder(R.drawable.default_icon)
                    .into(itemHolder.mIvIcon);
        }
        itemHolder.mTvContent.setText(coupon.getGame_name());
        List<DiscountCouponBean.TagsBean> tags = coupon.getTags();
        // Old chips are removed because holders are reused. After removal the child count is 0, so
        // the size check reduces to the coupon having at least one tag.
        itemHolder.mLlMarks.removeAllViews();
        if (tags != null && tags.size() > itemHolder.mLlMarks.getChildCount()) {
            for (DiscountCouponBean.TagsBean tagBean : tags) {
                // Each tag gets its own mark_layout chip, colored and labeled from that tag.
                View v = LayoutInflater.from(context).inflate(R.layout.mark_layout, null);
                RoundTextView tagText = (RoundTextView) v.findViewById(R.id.tv_mark);
                tagText.setColor(tagBean.getColor());
                tagText.setText(tagBean.getStr());
                itemHolder.mLlMarks.addView(v);
            }
        }
        itemHolder.mGiveTip.setText(coupon.getReservation());
        // The label prefers discount, then bt_ratio, and is hidden when both are empty. For
        // example, discount "8.5" shows "8.5折", and an empty discount with bt_ratio "9" shows
        // "9折".
        if (!TextUtils.isEmpty(coupon.getDiscount())) {
            itemHolder.mTvDiscount.setText(coupon.getDiscount() + "折");
            itemHolder.mTvDiscount.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(coupon.getBt_ratio())) {
                itemHolder.mTvDiscount.setText(coupon.getBt_ratio() + "折");
                itemHolder.mTvDiscount.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mTvDiscount.setVisibility(View.GONE);
            }
        }
        // Both listeners capture this row's coupon, so tapping either the button or the card opens
        // GameDetailActivity for its game_id.
        itemHolder.mDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GameDetailActivity.createIntent(context, coupon.getGame_id()));
            }
        });
        itemHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GameDetailActivity.createIntent(context, coupon.getGame_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<DiscountCouponBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    public void addData(List<DiscountCouponBean> list) {
        this.dataList.addAll(list);
        // notifyDataSetChanged redraws every row, not only the appended ones.
        notifyDataSetChanged();
    }

    /**
     * Holder whose fields ButterKnife fills from the row view when it is constructed.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_discount)
        TextView mTvDiscount;
        @Bind(R.id.rl_game_name)
        RelativeLayout mRvGameName;
        @Bind(R.id.ll_marks)
        LinearLayout mLlMarks;
        @Bind(R.id.give_tip)
        TextView mGiveTip;
        @Bind(R.id.detail_btn)
        TextView mDetailBtn;
        @Bind(R.id.layout_btn)
        RelativeLayout mLayoutBtn;
        @Bind(R.id.card_view)
        RelativeLayout mCardView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
