/*
 * Shows recycle records in a RecyclerView. setRecords copies a non-null list into the adapter's
 * own list and redraws, and getItemCount reports its size. onCreateViewHolder and onBindViewHolder
 * delegate to createHolder and bindHolder. bindHolder inflates nothing; it fills game name, price
 * and time, then sets the state label's text and colour from the record's state code and decides
 * whether the reason line shows.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RecycleRecordBean;

import java.util.ArrayList;
import java.util.List;

public class GameRecycleRecordAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; setRecords replaces its contents, never the reference.
     */
    private List<RecycleRecordBean> records = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder
        // via createHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setRecords(List<RecycleRecordBean> records) {
        // A null list is ignored, so the current rows stay and no redraw is requested.
        if (records != null) {
            this.records.clear();
            this.records.addAll(records);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_record_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, int position) {
        RecycleRecordBean record = records.get(position);
        holder.tvGamename.setText(record.getGamename());
        holder.tvPrice.setText(record.getPrice());
        holder.tvTime.setText(record.getTime());
        // Only state 3 fills and shows the reason. States 0 to 2 hide it with INVISIBLE, which
        // keeps its space. A state outside 0 to 3 changes neither label nor reason, so a reused
        // holder keeps the previous record's state text.
        switch (record.getState()) {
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
                // The reason text is set every time state 3 binds, so a reused holder never shows
                // another record's reason.
                holder.tvReason.setText(record.getReason());
                holder.tvReason.setVisibility(View.VISIBLE);
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_gamename)
        TextView tvGamename;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_reason)
        TextView tvReason;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
