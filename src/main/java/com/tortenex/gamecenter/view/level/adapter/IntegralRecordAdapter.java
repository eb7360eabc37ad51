/*
 * Backs a ListView of point records, with each row showing the content, time and point text of one
 * IntegralRecordBean.PointArrBean. setData replaces the list and refreshes the view. getView
 * reuses convertView when the ListView offers one and inflates a new row otherwise.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.IntegralRecordBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so getCount is 0 before setData is called.
     */
    private List<IntegralRecordBean.PointArrBean> records = new ArrayList<>();

    public IntegralRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<IntegralRecordBean.PointArrBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_record, parent, false);
        }
        // The three text views are looked up with findViewById on every call, since no holder is
        // kept on the row.
        IntegralRecordBean.PointArrBean item = records.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getTime());
        ((TextView) convertView.findViewById(R.id.tv_point)).setText(item.getPoint());
        return convertView;
    }
}
