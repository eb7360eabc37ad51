/*
 * Supplies cost-detail rows to an AdapterView. setItems copies the caller's entries into the
 * adapter's own list and requests a redraw, and getCount reports that list's size. getView
 * inflates a row or reuses one, keeping its ViewHolder in the row's tag so views are looked up
 * once per row. It then fills content, price and time, and uses the entry's style to choose the
 * price colour and whether the coupon label shows.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CostDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CostDetailAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: setItems replaces the contents, never the reference, so later edits to
     * the caller's list do not change what is shown.
     */
    private List<CostDetailBean.ArrListBean> items = new ArrayList<>();

    /**
     * Passing null makes addAll throw after the old rows have already been cleared.
     */
    public void setItems(List<CostDetailBean.ArrListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a newly inflated row gets a new holder; a recycled convertView still carries the
        // holder stored by setTag when it was created.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cost_detail_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CostDetailBean.ArrListBean bean = items.get(position);
        viewHolder.tvContent.setText(bean.getInfo());
        // The money value is joined with the currency suffix by string concatenation, so a value
        // of 12.5 is shown as 12.5元.
        viewHolder.tvPrice.setText(bean.getMoney() + "元");
        viewHolder.tvTime.setText(bean.getPaytime());
        // A style other than 0 or 1 sets neither colour nor coupon visibility, so the row keeps
        // what its reused view last showed.
        switch (bean.getStyle()) {
            case 0:
                viewHolder.tvPrice.setTextColor(Color.parseColor("#333333"));
                // INVISIBLE, unlike GONE, keeps the coupon's space, so the row layout is the same
                // for both styles.
                viewHolder.tvCoupon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                viewHolder.tvPrice.setTextColor(Color.parseColor("#FF7E99"));
                viewHolder.tvCoupon.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_coupon)
        TextView tvCoupon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
