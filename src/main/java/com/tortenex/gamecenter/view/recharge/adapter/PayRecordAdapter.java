/*
 * Feeds an AdapterView one row per PayRecordBean.PayArrBean, showing the start time, a content
 * text, an amount and a paid amount. setRecords replaces the list and refreshes. getView inflates
 * a row only when none is recycled, and otherwise takes the ViewHolder from the view's tag before
 * filling all four fields.
 */
package com.tortenex.gamecenter.view.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.PayRecordBean;

import java.util.ArrayList;
import java.util.List;

public class PayRecordAdapter extends BaseAdapter {

    private final Context context;
    private List<PayRecordBean.PayArrBean> records = new ArrayList<>();

    public PayRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list without copying it. Passing null makes getCount throw.
     */
    public void setRecords(List<PayRecordBean.PayArrBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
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
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmant_pay_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PayRecordBean.PayArrBean item = records.get(position);

        holder.tvTime.setText(item.getStart_time());
        // tvMoneyLeft receives the record's content text, not a money value.
        holder.tvMoneyLeft.setText(item.getContent());
        // Both amounts get the 元 suffix by plain concatenation, so money "50" and pay_money "45"
        // show as 50元 and 45元 with no rounding here.
        holder.tvMoney.setText(item.getMoney() + "元");
        holder.tvPayMoney.setText(item.getPay_money() + "元");

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_money_left)
        TextView tvMoneyLeft;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_pay_money)
        TextView tvPayMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
