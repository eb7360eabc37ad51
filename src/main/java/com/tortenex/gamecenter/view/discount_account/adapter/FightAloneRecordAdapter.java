/*
 * Turns a list of FightAloneRecordBean entries into cards showing a coupon, its progress toward a
 * free order and a nested list of purchasing records. setRecords replaces the data and addRecords
 * extends it, and each redraws every row. onBindViewHolder fills an ItemHolder, whose views
 * ButterKnife injects. It wires the share text to ShareActivity or a toast and gives each card a
 * fresh FightAloneRecordListAdapter.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FightAloneRecordBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class FightAloneRecordAdapter extends RecyclerView.Adapter<FightAloneRecordAdapter.ItemHolder> {
    private List<FightAloneRecordBean> records = new ArrayList<>();
    /**
     * Must be a BaseDownloadActivity, since binding casts it to read that activity's active flag.
     */
    private Context context;

    public FightAloneRecordAdapter(Context ctx) {
        context = ctx;
    }

    /**
     * Keeps the caller's list itself, not a copy, so a later addRecords writes into that list;
     * null keeps the current records.
     */
    public void setRecords(List<FightAloneRecordBean> msgs) {
        if (msgs != null) {
            records = msgs;
            notifyDataSetChanged();
        }
    }

    public void addRecords(List<FightAloneRecordBean> msgs) {
        if (msgs != null) {
            records.addAll(msgs);
            notifyDataSetChanged();
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fight_alone_record_item, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final FightAloneRecordBean record = records.get(position);
        // While the activity's active flag is false the icon is not requested, and ivIcon is left
        // as it was.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(record.getCoupon_icon()).asBitmap().transform(new RoundedCornerTransformation(context)).placeholder(R.drawable.default_icon).into(holder.ivIcon);
        }
        holder.tvTime.setText(record.getStart_time());
        holder.tvCouponName.setText(record.getCoupon_name());
        holder.tvCouponPrice.setText("￥" + record.getSale_money() + "元");
        // Progress reads as current over needed: for example, 2 and 5 give 2/5.
        holder.tvShare.setText(record.getCurrent_count() + "/" + record.getNeed_count());
        // Each of states 0, 1 and 2 sets both colors and the state text; any other value keeps
        // what this holder showed before.
        switch (record.getState()) {
            case 0:
                holder.tvShare.setTextColor(Color.parseColor("#666666"));
                holder.tvState.setTextColor(Color.parseColor("#666666"));
                holder.tvState.setText("免单进行中");
                break;
            case 1:
                holder.tvShare.setTextColor(Color.parseColor("#319F43"));
                holder.tvState.setTextColor(Color.parseColor("#319F43"));
                holder.tvState.setText("免单达成");
                break;
            case 2:
                holder.tvShare.setTextColor(Color.parseColor("#666666"));
                holder.tvState.setTextColor(Color.parseColor("#F24334"));
                holder.tvState.setText("免单失败");
                break;
        }
        // A null or empty discount hides the label.
        if (!TextUtils.isEmpty(record.getDiscount())) {
            holder.tvDiscount.setText(record.getDiscount() + "折");
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscount.setVisibility(View.GONE);
        }

        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty toast takes the place of sharing, so the share screen opens only
                // when there is no toast.
                if (TextUtils.isEmpty(record.getToast())) {
                    context.startActivity(ShareActivity.createIntent(context,
                            record.getShare_title(),
                            record.getShare_content(),
                            record.getShare_img(),
                            record.getShare_url()));
                } else
                    ToastHelper.showToast(context, record.getToast());
            }
        });

        // Recycled holders already carry a layout manager, so one is created only the first time a
        // holder is bound.
        if (holder.rvRecords.getLayoutManager() == null) {
            holder.rvRecords.setLayoutManager(new LinearLayoutManager(context));
        }
        // A new inner adapter is set on every bind so that the nested list always matches this
        // position's record.
        holder.rvRecords.setAdapter(new FightAloneRecordListAdapter(record.getPurchasing_records()));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Holds the card's eight views, which ButterKnife.bind fills in the constructor.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_share)
        TextView tvShare;
        @Bind(R.id.rv_records)
        RecyclerView rvRecords;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
