/*
 * Lists Kfen records, one row per ListBean with its content, time and an amount line. The type
 * fixed at construction picks the amount format: type 0 builds a gain line from growth value and
 * kfen, and type 1 builds a spend line from kfen alone.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.KfenRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * K粉记录adapter
 */

public class KfenRecordAdapter extends RecyclerView.Adapter {
    private List<KfenRecordBean.ListBean> items = new ArrayList<>();
    /**
     * Any value other than 0 or 1 leaves tvNum showing whatever the recycled holder had before.
     */
    private int type = 0; // 0是获取k粉 1是消耗k粉

    public KfenRecordAdapter(int type) {
        this.type = type;
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list only
     * show after another setItems; null keeps the current rows.
     */
    public void setItems(List<KfenRecordBean.ListBean> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_kfen_record_item, null, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        KfenRecordBean.ListBean listBean = items.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;

        itemHolder.tvContent.setText(listBean.getContent());
        itemHolder.tvTime.setText(listBean.getTime());

        // Reused views must get tvNum set in every case, since nothing clears it between binds.
        switch (type) {
            case 0:
                String num;

                // Empty or "0" growth shows only kfen, e.g. "+20K粉". With growth "5" and kfen "0"
                // the line is "+5成长", and with both set it is "+5成长/20K粉"; if both are empty the
                // first branch still runs and gives "+K粉".
                if (TextUtils.isEmpty(listBean.getGrowth_value()) || TextUtils.equals("0", listBean.getGrowth_value())) {
                    num = String.format("+%1$sK粉", listBean.getKfen());
                } else {
                    if (TextUtils.isEmpty(listBean.getKfen()) || TextUtils.equals("0", listBean.getKfen())) {
                        num = String.format("+%1$s成长", listBean.getGrowth_value());
                    } else {
                        num = String.format("+%1$s成长/%2$sK粉", listBean.getGrowth_value(), listBean.getKfen());
                    }
                }

                itemHolder.tvNum.setText(num);
                break;
            case 1:
                // Growth value is ignored for spends, e.g. kfen "20" gives "-20K粉".
                num = String.format("-%1$sK粉", listBean.getKfen());
                itemHolder.tvNum.setText(num);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        // Views
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_num)
        TextView tvNum;

        /**
         * ButterKnife.bind here fills the three view fields through the generated binder before
         * onBindViewHolder reads them.
         */
        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
