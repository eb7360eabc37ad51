/*
 * Shows topic banners in a RecyclerView and turns a tap on a banner into navigation chosen by the
 * topic's id. setTopics supplies the data, and onCreateViewHolder records the parent's context.
 * onBindViewHolder uses that context to load the rounded banner image and to prompt for login. Ids
 * 1 to 4 open discount accounts, the gift list, trading games or game recycling, and the last two
 * first require App.isInitialized().
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.TopicBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountListActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.gift.GiftListActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.recycle.GameRecycleActivity;
import com.tortenex.gamecenter.view.trading.TradingGamesActivity;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setTopics is called.
     */
    private List<TopicBean.TopicListBean> topics = new ArrayList<>();



    /**
     * Stores the caller's list itself rather than a copy. A null list is ignored and the previous
     * topics stay.
     */
    public void setTopics(List<TopicBean.TopicListBean> topics) {
        if (topics != null) {
            this.topics = topics;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for onBindViewHolder, which RecyclerView calls only for holders this method has
        // created, so the field is set by then. It must be a BaseDownloadActivity, and an
        // Activity, for the casts below.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final TopicBean.TopicListBean topic = topics.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;

        // The banner is loaded with 8 passed to RoundedCornerTransformation and with a rectangle
        // placeholder, but only while the host activity is active.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context)
                    .load(topic.getTopic_img())
                    .transform(new RoundedCornerTransformation(context, 8))
                    .placeholder(R.drawable.default_rectangle_holder)
                    .into(itemHolder.mTopicImg);
        }

        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For ids 3 and 4, when App.isInitialized() is false, promptLogin is called and
                // the method returns, so no screen opens. Otherwise both open their screens with
                // argument 0. Any id outside 1 to 4 does nothing on tap.
                switch (topic.getId()) {
                    case 1:
                        v.getContext().startActivity(DiscountAccountListActivity.newIntent(v.getContext()));
                        break;
                    case 2:
                        v.getContext().startActivity(new Intent(v.getContext(), GiftListActivity.class));
                        break;
                    case 3:
                        if (!App.isInitialized()) {
                            new LoginHelper().promptLogin((Activity) context);
                            return;
                        }
                        v.getContext().startActivity(TradingGamesActivity.createIntent(v.getContext(), 0));
                        break;
                    case 4:
                        if (!App.isInitialized()) {
                            new LoginHelper().promptLogin((Activity) context);
                            return;
                        }
                        v.getContext().startActivity(GameRecycleActivity.newIntent(v.getContext(), 0));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.topic_img)ImageView mTopicImg;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
