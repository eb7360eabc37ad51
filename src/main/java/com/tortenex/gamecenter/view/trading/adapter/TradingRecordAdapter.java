/*
 * Shows a timeline of trading status records, one row per TradingStatusBean.ListBean with a date,
 * a time and a status label. setRecords replaces the rows and the viewType that selects the label
 * wording. onBindViewHolder draws the connecting lines and fills the text for each row.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.TradingStatusBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TradingRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TradingStatusBean.ListBean> records = new ArrayList<>();
    private int viewType = 1;

    public TradingRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored, and in that case viewType is not updated either.
     */
    public void setRecords(List<TradingStatusBean.ListBean> records, int viewType) {
        if (records != null) {
            this.records.clear();
            this.records.addAll(records);
            this.viewType = viewType;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trading_record_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder) holder;
        TradingStatusBean.ListBean bean = records.get(position);

        // The top line is hidden on the first row and the bottom line on the last, so the timeline
        // has no loose ends. With a single record, both lines are hidden.
        viewHolder.lineTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        viewHolder.lineBottom.setVisibility(position == records.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        // Types 0 to 3 each set a label. Type 3 uses its first wording when viewType is 1 and its
        // second otherwise. Other types leave the text as it was.
        switch (bean.getType()) {
            case 0:
                viewHolder.tvTips.setText("上架");
                break;
            case 1:
                viewHolder.tvTips.setText("下架");
                break;
            case 2:
                viewHolder.tvTips.setText("买方付款");
                break;
            case 3:
                viewHolder.tvTips.setText(viewType == 1 ? "售卖完成" :"购买完成");
                break;
        }

        // create_time is in seconds, so it is multiplied by 1000 for Date. The "MM/dd HH:mm"
        // result is split at its one space into the month/day part and the hour:minute part.
        String[] dt = new SimpleDateFormat("MM/dd HH:mm").format(new Date(bean.getCreate_time() * 1000L)).split(" ");
        viewHolder.tvDate.setText(dt[0]);
        viewHolder.tvTime.setText(dt[1]);

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.line_top)
        View lineTop;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.line_bottom)
        View lineBottom;
        @Bind(R.id.tv_tips)
        TextView tvTips;

        ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
