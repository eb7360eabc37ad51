/*
 * Shows rebate application records in a list widget. Callers either replace the rows with
 * setRecords or append rows with addRecords, and both calls refresh the list. getView fills a row
 * from the record at that position, taking the time, date, amount and a status label with its
 * color chosen by the record's state code. The four TextViews of each row are cached in a
 * ViewHolder kept in the row's tag, so a recycled row needs no view lookups.
 */
package com.tortenex.gamecenter.view.rebate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ApplyRecordListBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyRecordListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter owns this list and copies the caller's elements into it. Later changes to the
     * caller's list appear only after the next setRecords or addRecords call.
     */
    private List<ApplyRecordListBean.ListBean> records = new ArrayList<>();

    /**
     * The list is cleared before adding, so an empty argument leaves the list empty.
     */
    public void setRecords(List<ApplyRecordListBean.ListBean> records) {
        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    public void addRecords(List<ApplyRecordListBean.ListBean> records) {
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is also the id, so an id points to a different record once setRecords
        // replaces the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The context is read from the parent on each call because nothing else sets this field,
        // and it is needed for inflation.
        context = viewGroup.getContext();
        ViewHolder viewHolder = null;
        // A null view means there is no row to recycle: inflate one, bind its holder once and
        // store the holder as the tag. Otherwise the holder stored earlier is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_apply_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.applyTime.setText("申请日期：" + records.get(i).getRegtime());
        viewHolder.rechargeTime.setText(records.get(i).getDaytime());
        viewHolder.rechargeMoney.setText(records.get(i).getMoney() + "元");
        // States 0, 1 and 2 each set their own label, and states 1 and 2 share one color.
        switch (records.get(i).getState()) {
            case 0:
                viewHolder.tvState.setText("待返还");
                viewHolder.tvState.setTextColor(Color.parseColor("#F24334"));
                break;
            case 1:
                viewHolder.tvState.setText("已返还");
                viewHolder.tvState.setTextColor(Color.parseColor("#319F43"));
                break;
            case 2:
                viewHolder.tvState.setText("已审核");
                viewHolder.tvState.setTextColor(Color.parseColor("#319F43"));
                break;
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.apply_time)
        TextView applyTime;
        @Bind(R.id.recharge_time)
        TextView rechargeTime;
        @Bind(R.id.recharge_money)
        TextView rechargeMoney;
        @Bind(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
