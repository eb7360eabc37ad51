/*
 * Shows coupons in a RecyclerView where a tap selects one coupon and deselects all others, like a
 * radio group. setCoupons swaps in the caller's list and redraws. Each bound row shows name, price
 * with 元 and discount with 折, and paints its check box from the coupon's select flag. Tapping an
 * unselected coupon clears every flag, sets its own, redraws all rows and reports it to the
 * listener. The selection is stored on the coupon objects themselves, not in the adapter.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountAccountDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DiscountAccountDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DiscountAccountDetailBean.CouponListBean> coupons = new ArrayList<>();
    /**
     * Called on every tap that selects a coupon, without a null check, so it must be set before
     * the rows can be tapped.
     */
    private CouponSelectListener listener;

    /**
     * The list is held by reference, so select flags written on taps land in the caller's coupon
     * objects.
     */
    public void setCoupons(List<DiscountAccountDetailBean.CouponListBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    public void setCouponSelectListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_account_detail, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        final DiscountAccountDetailBean.CouponListBean coupon = coupons.get(position);
        holder.mAccountName.setText(coupon.getCoupon_name());
        holder.mAccountPrice.setText(coupon.getSale_money() + "元");
        holder.mTvDiscount.setText(coupon.getDiscount() + "折");
        // The check box state is drawn only through its background drawable, so each bind must set
        // one of the two to overwrite what a recycled row showed.
        if (coupon.isSelect()) {
            holder.mCheckBox.setBackgroundResource(R.drawable.discount_account_checked);
        } else {
            holder.mCheckBox.setBackgroundResource(R.drawable.discount_account_uncheck);
        }
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a coupon that is already selected does nothing, so a tap never clears
                // the selection and the listener is not told twice.
                if (!coupon.isSelect()) {
                    clearSelection();
                    coupon.setSelect(true);
                    // A full refresh is needed because the row that was selected before can be
                    // anywhere in the list and must repaint as unchecked.
                    notifyDataSetChanged();
                    listener.onCouponSelected(coupon);
                }
            }
        });
        // The whole row behaves the same as the check box, so either target selects the coupon.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!coupon.isSelect()) {
                    clearSelection();
                    coupon.setSelect(true);
                    notifyDataSetChanged();
                    listener.onCouponSelected(coupon);
                }
            }
        });
    }

    /**
     * Resets the flag on every coupon, including ones not currently on screen.
     */
    private void clearSelection() {
        for (DiscountAccountDetailBean.CouponListBean c : coupons) {
            c.setSelect(false);
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.account_name)
        TextView mAccountName;
        @Bind(R.id.account_price)
        TextView mAccountPrice;
        @Bind(R.id.tv_discount)
        TextView mTvDiscount;
        @Bind(R.id.check_box)
        TextView mCheckBox;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the coupon a tap just selected, after the list has already been redrawn.
     */
    public interface CouponSelectListener {

        void onCouponSelected(DiscountAccountDetailBean.CouponListBean coupon);
    }
}
