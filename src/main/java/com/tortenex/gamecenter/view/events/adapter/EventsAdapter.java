/*
 * Shows a list of events in a RecyclerView, one item_events row per bean. Callers fill the adapter
 * with setEvents or extend it with addEvents; both copy into the adapter's own list and trigger a
 * full refresh. onBindViewHolder reads the bean at the position and draws its image, title, time
 * and a state badge. It also makes the whole row open the event's URL in WebActivity.
 */
package com.tortenex.gamecenter.view.events.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.EventsByKeywordBean;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter{

    /**
     * Must be a BaseDownloadActivity, since onBindViewHolder casts it to one to read its active
     * flag; any other Context throws ClassCastException at bind time.
     */
    private Context context;
    private List<EventsByKeywordBean> events = new ArrayList<>();

    public EventsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents rather than adopting the passed list, so later changes to the caller's
     * list do not reach the adapter; a null list throws from addAll.
     */
    public void setEvents(List<EventsByKeywordBean> events) {
        this.events.clear();
        this.events.addAll(events);
        notifyDataSetChanged();
    }

    public void addEvents(List<EventsByKeywordBean> events) {
        this.events.addAll(events);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_events,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        ItemHolder itemHolder = (ItemHolder) holder;
        final EventsByKeywordBean event = events.get(position);

        // The image loads through Glide only while the hosting activity's active flag is set;
        // otherwise this row's image view is not touched.
        if (((BaseDownloadActivity)context).active){
            Glide.with(context).load(event.getActive_img_url()).into(itemHolder.mIvImg);
        }
        // States 0, 1 and 2 each pick their own label, text colour and background drawable for the
        // badge.
        switch (event.getActive_state()){
            case 0:
                itemHolder.mTvState.setText("进行中");
                itemHolder.mTvState.setTextColor(Color.parseColor("#FF81AD"));
                itemHolder.mTvState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_activity_ing));
                break;
            case 1:
                itemHolder.mTvState.setText("即将开始");
                itemHolder.mTvState.setTextColor(Color.parseColor("#34C2FD"));
                itemHolder.mTvState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_activity_start));
                break;
            case 2:
                itemHolder.mTvState.setText("已结束");
                itemHolder.mTvState.setTextColor(Color.parseColor("#999999"));
                itemHolder.mTvState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_activity_end));
                break;
        }
        itemHolder.mActivityName.setText(event.getActive_title());
        itemHolder.mActivityTime.setText("活动时间:"+event.getActive_time());

        // The listener captures this position's bean, so tapping anywhere on the row starts
        // WebActivity with that event's active_url.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(WebActivity.createIntent(context, event.getActive_url()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mIvImg;
        @Bind(R.id.activity_name)
        TextView mActivityName;
        @Bind(R.id.activity_time)
        TextView mActivityTime;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.layout_event)
        LinearLayout mLayoutEvent;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
