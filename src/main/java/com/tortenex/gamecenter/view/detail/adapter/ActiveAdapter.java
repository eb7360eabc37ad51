/*
 * Shows a list of event entries, each with an image, title, time, state badge and a click that
 * opens the event's web page. setItems and addItems fill a list the adapter owns. RecyclerView
 * then calls onCreateViewHolder and onBindViewHolder, which forward to createItemHolder and
 * bindItem. The constructor's context serves inflation, image loading, resources and starting
 * activities, and it must be a BaseDownloadActivity because bindItem casts it.
 */
package com.tortenex.gamecenter.view.detail.adapter;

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
import com.tortenex.gamecenter.bean.ActiveBean;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class ActiveAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: both setters copy elements into it rather than keeping the caller's
     * list.
     */
    private List<ActiveBean> items = new ArrayList<>();
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v1, int i) {
        bindItem((ItemHolder) v1, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createItemHolder(group, i);
    }

    public ActiveAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole content, because clearing comes first: a second call with 3 items leaves
     * exactly 3 rows, not the earlier rows plus 3.
     */
    public void setItems(List<ActiveBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and then redraws all of them.
     */
    public void addItems(List<ActiveBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * viewType is ignored because every row uses item_events. Passing parent without attaching
     * lets the row take its layout params, while RecyclerView adds the row itself.
     */
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(
                LayoutInflater.from(context).inflate(R.layout.item_events, parent, false));
    }

    public void bindItem(ItemHolder v, int position) {
        final ActiveBean bean = items.get(position);
        // The image is requested only while the host activity's active flag is set. The cast
        // throws if the context is any other kind of Context.
        if (((BaseDownloadActivity)context).active) {
            Glide.with(context).
                    load(bean.getActive_img_url()).
                    into(v.mIvImg);
        }

        // States 0, 1 and 2 each set a label, a text color and a background drawable on the badge;
        // any other value changes none of the three.
        switch (bean.getActive_state()) {
            case 0:
                v.mTvState.setText("进行中");
                v.mTvState.setTextColor(Color.parseColor("#FF81AD"));
                v.mTvState.setBackgroundDrawable(
                        context.getResources().getDrawable(R.drawable.bg_activity_ing));
                break;
            case 1:
                v.mTvState.setText("即将开始");
                v.mTvState.setTextColor(Color.parseColor("#34C2FD"));
                v.mTvState.setBackgroundDrawable(
                        context.getResources().getDrawable(R.drawable.bg_activity_start));
                break;
            case 2:
                v.mTvState.setText("已结束");
                v.mTvState.setTextColor(Color.parseColor("#999999"));
                v.mTvState.setBackgroundDrawable(
                        context.getResources().getDrawable(R.drawable.bg_activity_end));
                break;
        }
        v.mActivityName.setText(bean.getActive_title());
        v.mActivityTime.setText("活动时间:" + bean.getActive_time());

        // A new listener is set on each bind and captures this row's bean, so a recycled row opens
        // the URL of the item it now shows.
        v.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(
                        WebActivity.createIntent(context, bean.getActive_url()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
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
