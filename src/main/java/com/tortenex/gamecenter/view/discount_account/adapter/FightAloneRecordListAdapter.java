/*
 * Shows the purchasing records of one FightAloneRecordBean as rows of time and description, and
 * the outer record adapter creates one of these for each bound card. The list is fixed at
 * construction and never replaced, so new data needs a new adapter.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FightAloneRecordBean;

import java.util.ArrayList;
import java.util.List;

public class FightAloneRecordListAdapter extends RecyclerView.Adapter<FightAloneRecordListAdapter.ViewHolder> {
    private List<FightAloneRecordBean.PurchasingRecordsBean> records = new ArrayList<>();

    /**
     * A null list leaves the empty default in place, so getItemCount returns 0 instead of failing.
     */
    public FightAloneRecordListAdapter(List<FightAloneRecordBean.PurchasingRecordsBean> msgs) {
        if (msgs != null) {
            records = msgs;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fight_alone_record_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position runs from 0 to getItemCount minus one, so the lookup stays within the list held
        // since construction.
        FightAloneRecordBean.PurchasingRecordsBean bean = records.get(position);
        holder.tvRecordTime.setText(bean.getTime());
        holder.tvRecordDesc.setText(bean.getDesc());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_record_time)
        TextView tvRecordTime;
        @Bind(R.id.tv_record_desc)
        TextView tvRecordDesc;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
