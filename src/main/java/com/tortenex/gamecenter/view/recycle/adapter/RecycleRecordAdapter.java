/*
 * Shows a list of recycle records, one row per record, through a BaseAdapter. setRecords copies
 * the caller's list into the adapter's own list and asks the list to redraw, and getView renders
 * the record at the requested position. A row is inflated only when no view is offered for reuse.
 * Its ButterKnife-bound ViewHolder is stored as the view tag, so reused rows skip the view
 * lookups. The record's state code picks the status label, its colour and whether the reason line
 * is shown.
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
import com.tortenex.gamecenter.bean.RecycleRecordBean;

import java.util.ArrayList;
import java.util.List;

public class RecycleRecordAdapter extends BaseAdapter {
    private List<RecycleRecordBean> records = new ArrayList<>();

    /**
     * Clears and then copies, so later changes to the caller's list do not reach the adapter until
     * setRecords is called again. A null list makes addAll throw after the old records are already
     * cleared.
     */
    public void setRecords(List<RecycleRecordBean> records) {
        this.records.clear();
        this.records.addAll(records);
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
        // A null convertView means there is no row to reuse. The view is inflated with
        // attachToRoot false so it takes the parent's layout params without being added to the
        // parent. The holder is stored in its tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_record_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecycleRecordBean bean = records.get(position);
        holder.tvGamename.setText(bean.getGamename());
        holder.tvPrice.setText(bean.getPrice());
        holder.tvTime.setText(bean.getTime());
        // States 0 to 2 hide the reason with INVISIBLE, which keeps its space in the row; only
        // state 3 fills in and shows the reason. A code outside 0 to 3 matches no case, so the
        // label, colour and reason visibility stay as the reused row last had them.
        switch (bean.getState()) {
            case 0:
                holder.tvState.setText("审核中");
                holder.tvState.setTextColor(Color.parseColor("#666666"));
                holder.tvReason.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.tvState.setText("已审核");
                holder.tvState.setTextColor(Color.parseColor("#319F43"));
                holder.tvReason.setVisibility(View.INVISIBLE);
                break;
            case 2:
                holder.tvState.setText("已返还");
                holder.tvState.setTextColor(Color.parseColor("#999999"));
                holder.tvReason.setVisibility(View.INVISIBLE);
                break;
            case 3:
                holder.tvState.setText("申请无效");
                holder.tvState.setTextColor(Color.parseColor("#F24334"));
                holder.tvReason.setText(bean.getReason());
                holder.tvReason.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_gamename)
        TextView tvGamename;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_reason)
        TextView tvReason;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
