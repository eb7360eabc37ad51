/*
 * Renders each ShareWinBean as a row with a name, a value, a time and an icon fetched by Glide.
 * setRecords swaps in a new list and redraws all rows. onCreateViewHolder inflates a row and
 * records the parent's context, which onBindViewHolder later casts to the hosting activity.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ShareWinBean;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class LuckDrawRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Empty until setRecords is called, so the list starts with zero rows.
     */
    private List<ShareWinBean> records = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.luck_draw_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        ShareWinBean bean = records.get(position);
        viewHolder.nameText.setText(bean.getChestName());
        // Value and time get fixed label text around the raw field; for example, a chest value of
        // 50 shows as 价值：50K点.
        viewHolder.priceText.setText("价值："+bean.getChestValue()+"K点");
        viewHolder.timeText.setText("时间："+bean.getTime());
        // The context is cast to BaseDownloadActivity, so the adapter must be hosted by such an
        // activity. When its active flag is false the Glide load is skipped, and a recycled icon
        // view keeps whatever image it last showed.
        if (((BaseDownloadActivity)context).active){
            Glide.with(context).load(bean.getIcon()).asBitmap().placeholder(R.drawable.default_icon).into(viewHolder.iconView);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class RecordViewHolder extends RecyclerView.ViewHolder{

        private View dividerHeader;
        private ImageView iconView;
        private TextView nameText;
        private TextView priceText;
        private TextView timeText;

        public RecordViewHolder(View itemView) {
            super(itemView);
            dividerHeader = itemView.findViewById(R.id.divider_header);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public void setRecords(List<ShareWinBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }
}
