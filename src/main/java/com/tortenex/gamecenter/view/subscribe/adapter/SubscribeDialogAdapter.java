/*
 * Shows coupons in a RecyclerView, one row per CouponsBean, with each row styled by the coupon's
 * type. setCoupons swaps the list and redraws. onCreateViewHolder inflates the row, and ItemHolder
 * binds its views through ButterKnife. onBindViewHolder then reads the coupon at the position and
 * fills the row's background, colours and texts.
 */
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.SubscribeInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SubscribeDialogAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount returns 0 before setCoupons is called.
     */
    private List<SubscribeInfoBean.CouponsBean> coupons = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy. The list must not be null, because
     * getItemCount calls size() on it.
     */
    public void setCoupons(List<SubscribeInfoBean.CouponsBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subscribe_dialog, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemHolder holder1 = (ItemHolder) holder;
        SubscribeInfoBean.CouponsBean couponsBean = coupons.get(position);
        // Type 0 gets the first background and one palette; every other type value, not only 1,
        // gets the second background and the other palette.
        if (couponsBean.getType() == 0) {
            holder1.rlContent.setBackgroundResource(R.drawable.bg_coupon_first);
            holder1.mCouponInfo.setTextColor(Color.parseColor("#FFC1C1"));
            holder1.mTvCouponPrice.setTextColor(Color.parseColor("#FFC1C1"));
            holder1.mCouponNum.setTextColor(Color.parseColor("#FF5B5B"));
        } else {
            holder1.rlContent.setBackgroundResource(R.drawable.bg_coupon_second);
            holder1.mCouponInfo.setTextColor(Color.parseColor("#B17418"));
            holder1.mTvCouponPrice.setTextColor(Color.parseColor("#B17418"));
            holder1.mCouponNum.setTextColor(Color.parseColor("#B17419"));
        }
        holder1.mCouponInfo.setText(couponsBean.getInfo());
        // The amount is joined with a currency suffix, so an amount of 10 shows as "10元".
        holder1.mTvCouponPrice.setText(couponsBean.getAmount() + "元");
        // Adding "" turns the int count into a String, so setText(CharSequence) is used and the
        // number is never taken as a resource id.
        holder1.mCouponNum.setText(couponsBean.getCount() + "");
    }

    @Override
    public int getItemCount() {

        return coupons.size();
    }

    /**
     * Fields are package-private so the binder class in this package can assign and clear them.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_content)
        RelativeLayout rlContent;
        @Bind(R.id.tv_coupon_price)
        TextView mTvCouponPrice;
        @Bind(R.id.coupon_info)
        TextView mCouponInfo;
        @Bind(R.id.coupon_num)
        TextView mCouponNum;

        ItemHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
