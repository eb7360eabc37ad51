/*
 * Lists coupon deals that reward buyers for inviting friends. The constructor stores a source
 * string and a context used for icon loading and for starting screens. setItems replaces the list
 * and redraws. Each row shows a rounded icon (only while the activity is active), name, price, an
 * HTML rule line and an optional discount. Tapping pay either prompts login or opens
 * PayWayActivity with the coupon's price, id, name and the source.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.tortenex.gamecenter.bean.FightAloneBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.discount_account.PayWayActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;

import java.util.ArrayList;
import java.util.List;

public class FightAloneAdapter extends RecyclerView.Adapter{
    private String tag;
    private String source;
    private List<FightAloneBean> items = new ArrayList<>();
    private Context context;

    /**
     * The context is cast to BaseDownloadActivity when binding and to Activity for the login
     * prompt, so it must be such an activity.
     */
    public FightAloneAdapter(String tag, String source, Context context) {
        this.tag = tag;
        this.source = source;
        this.context = context;
    }

    /**
     * A null list is ignored and the current items stay on screen.
     */
    public void setItems(List<FightAloneBean> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fight_alone_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder) holder;
        final FightAloneBean item = items.get(position);
        // The hosting activity's active flag gates the icon request.
        if(((BaseDownloadActivity)context).active) {
            Glide.with(context).load(item.getCoupon_icon()).asBitmap().transform(new RoundedCornerTransformation(context)).placeholder(R.drawable.default_icon).into(viewHolder.ivIcon);
        }
        viewHolder.tvCouponName.setText(item.getCoupon_name());
        // A sale money of 30 is shown as "￥30元".
        viewHolder.tvCouponPrice.setText("￥" + item.getSale_money() + "元");
        // With a need count of 3 and a rebate of 10, the spans read "邀3位好友" and "10元代金券", both
        // colored red by the font tags that Html.fromHtml parses.
        viewHolder.tvRule.setText(Html.fromHtml("购买后<font color='#F24334'>邀" + item.getNeed_count() +
                "位好友</font>购买同款，您将立即获得<font color='#F24334'>" + item.getRebate() + "元代金券</font>"));

        // Null or empty discount hides the label with GONE so it takes no space; otherwise 8 is
        // shown as "8折".
        if (!TextUtils.isEmpty(item.getDiscount())) {
            viewHolder.tvDiscount.setText(item.getDiscount() + "折");
            viewHolder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDiscount.setVisibility(View.GONE);
        }

        viewHolder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While App reports it is not initialized, the tap shows a login prompt instead of
                // opening payment.
                if (!App.isInitialized()) {
                    new LoginHelper().promptLogin((Activity) context);
                } else {
                    // The coupon's sale money, id and name plus the adapter's source are passed to
                    // PayWayActivity.
                    context.startActivity(PayWayActivity.newIntent(context, item.getSale_money(), item.getCoupon_id(), item.getCoupon_name(), source, true));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;

        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;

        @Bind(R.id.tv_coupon_price)
        TextView tvCouponPrice;

        @Bind(R.id.tv_discount)
        TextView tvDiscount;

        @Bind(R.id.rv_coupon_price)
        RelativeLayout rvCouponPrice;

        @Bind(R.id.tv_pay)
        TextView tvPay;

        @Bind(R.id.tv_rule)
        TextView tvRule;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
