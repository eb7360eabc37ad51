/*
 * Lists overdraft-application orders in a RecyclerView, with each row showing the amount in K
 * points, the application time and a coloured status label. setOrders replaces the list and
 * addOrders appends more orders to it, and both redraw every row.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.PrivilegeBean;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeAdapter extends RecyclerView.Adapter {
    private List<PrivilegeBean.OrderListBean> orders = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, so a later addOrders writes into that same list. Null
     * is ignored.
     */
    public void setOrders(List<PrivilegeBean.OrderListBean> orders) {
        if (orders != null) {
            this.orders = orders;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to whatever list is current, including one handed in by setOrders. Null is ignored.
     */
    public void addOrders(List<PrivilegeBean.OrderListBean> orders) {
        if (orders != null) {
            this.orders.addAll(orders);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privilege_apply_list, null);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivilegeBean.OrderListBean order = orders.get(position);
        ItemHolder item = (ItemHolder) holder;
        // An overdraft money of 500 reads "金额：500K点".
        item.mApplyMoney.setText("金额：" + order.getOverdraft_money() + "K点");
        item.mApplyTime.setText("申请时间 " + order.getCreate_time());

        // Statuses 1 to 5 each pick a label and colour. Status 4 shows the server's reject text
        // instead of a fixed label.
        switch (order.getStatus()) {
            case 1:
                item.mApplyStatus.setTextColor(Color.parseColor("#666666"));
                item.mApplyStatus.setText("待审核");
                break;
            case 2:
                item.mApplyStatus.setTextColor(Color.parseColor("#319F43"));
                item.mApplyStatus.setText("已放款");
                break;
            case 3:
                item.mApplyStatus.setTextColor(Color.parseColor("#666666"));
                item.mApplyStatus.setText("已还款");
                break;
            case 4:
                item.mApplyStatus.setTextColor(Color.parseColor("#F44334"));
                item.mApplyStatus.setText(order.getReject_explain());
                break;
            case 5:
                item.mApplyStatus.setTextColor(Color.parseColor("#F44334"));
                item.mApplyStatus.setText("逾期中，请尽快充值K点");
                break;
            // Any other status is shown like status 4, with the reject text in the same red.
            default:
                item.mApplyStatus.setTextColor(Color.parseColor("#F44334"));
                item.mApplyStatus.setText(order.getReject_explain());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.apply_money)
        TextView mApplyMoney;
        @Bind(R.id.apply_time)
        TextView mApplyTime;
        @Bind(R.id.apply_status)
        TextView mApplyStatus;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
