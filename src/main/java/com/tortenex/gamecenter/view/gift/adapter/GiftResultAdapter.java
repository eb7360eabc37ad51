/*
 * Shows claimable coupons as list rows, each with a game icon, name, description, deadline,
 * discount badge and a get button. The context given at construction is cast to
 * BaseDownloadActivity, so it has to be one. Its active flag decides whether icons load and what
 * the claim callback reports from isActive. Tapping get sends the stored token, the current user's
 * id and the coupon id to the server, then toasts the outcome.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class GiftResultAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setCoupons supplies a list.
     */
    private List<GiftResultBean.CouponsBean> coupons = new ArrayList<>();
    private String token;

    public GiftResultAdapter(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    /**
     * A null list is ignored and the previous coupons stay; otherwise the caller's list is used as
     * is, not copied.
     */
    public void setCoupons(List<GiftResultBean.CouponsBean> coupons) {
        if (coupons != null) {
            this.coupons = coupons;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_result_item, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        final GiftResultBean.CouponsBean coupon = coupons.get(position);
        // Icons load through Glide with rounded corners and a default placeholder, and only while
        // the activity is active.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context)
                    .load(coupon.getIcon())
                    .asBitmap()
                    .transform(new RoundedCornerTransformation(context))
                    .placeholder(R.drawable.default_icon)
                    .into(itemHolder.ivIcon);
        }

        itemHolder.tvGameName.setText(coupon.getGame_name());
        itemHolder.tvCouponDesc.setText(coupon.getCoupon_desc());
        itemHolder.tvDeadTime.setText(coupon.getDead_time());
        // The badge shows the discount with 折 appended when one is given, for example 8 becomes
        // 8折; otherwise it shows the bt_ratio text unchanged, and it is hidden when both are
        // empty.
        if (!TextUtils.isEmpty(coupon.getDiscount())){
            itemHolder.tvDiscount.setText(coupon.getDiscount()+"折");
            itemHolder.tvDiscount.setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(coupon.getBt_ratio())){
            itemHolder.tvDiscount.setText(coupon.getBt_ratio());
            itemHolder.tvDiscount.setVisibility(View.VISIBLE);
        }else{
            itemHolder.tvDiscount.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures that row's coupon, so a tap claims the
        // coupon currently shown.
        itemHolder.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveCoupon(coupon.getCoupon_id());
            }
        });
    }

    /**
     * The success toast ignores the response body; an error toasts the message passed to onError.
     */
    private void receiveCoupon(String couponId) {
        NetService.getInstance(context)
                .getGiftCoupon(token, App.getUserInfo().getUid(), couponId, new ResponseCallBack() {
                    @Override
                    public void onSuccess(int nextPage, Object o) {
                        ToastHelper.showToast(context, "领取成功");
                    }

                    @Override
                    public void onError(int stateCode, String error, Throwable throwable) {
                        ToastHelper.showToast(context, error);
                    }

                    @Override
                    public boolean isActive() {
                        return ((BaseDownloadActivity) context).active;
                    }
                });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Each field type must match its view in gift_result_item, because the binder casts each view
     * into its field.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.rl_game_name)
        RelativeLayout rvGameName;
        @Bind(R.id.tv_coupon_desc)
        TextView tvCouponDesc;
        @Bind(R.id.tv_dead_time)
        TextView tvDeadTime;
        @Bind(R.id.tv_get)
        TextView tvGet;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
