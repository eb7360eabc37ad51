/*
 * Lists subscribable games in a RecyclerView, one card per SubscribeBean. setSubscribes and
 * addSubscribes fill an internal list. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder. bindHolder fills the texts, picks the discount label and loads the
 * icon only while the hosting activity is active. It also builds a nested horizontal list of up to
 * three privilege tags and a flow layout of up to three tip tags. Tapping a card opens
 * SubscribeWebActivity for that game's app id.
 */
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.SubscribeBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.subscribe.SubscribeWebActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SubscribeListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Owned by the adapter; callers' lists are copied in, never stored.
     */
    private List<SubscribeBean> subscribes;

    /**
     * The context is used for inflation, Glide, starting activities and the active check, so it
     * should be the hosting activity.
     */
    public SubscribeListAdapter(Context context) {

        subscribes = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made.
        bindHolder((holder) holder, position);
    }

    public holder createHolder(ViewGroup parent, int viewType) {
        return new holder(LayoutInflater.from(context).inflate(R.layout.item_subscribe_list,
                parent, false));
    }

    /**
     * Runs on every bind, including for recycled holders, so every view whose state depends on the
     * row must be set on each path.
     */
    public void bindHolder(final holder holder, int position) {
        final SubscribeBean subscribeBean = subscribes.get(position);
        boolean activeCheck = false;
        // Only a BaseDownloadActivity exposes the active flag; any other context leaves
        // activeCheck false and skips the icon load.
        if (context instanceof BaseDownloadActivity){
            BaseDownloadActivity downloadActivity = (BaseDownloadActivity) context;
            activeCheck = downloadActivity.active;
        }
        // When skipped, the icon view is not cleared, so a recycled holder keeps the previous
        // row's image.
        if (activeCheck) {
            Glide.with(context)
                    .load(subscribeBean.getIcon())
                    .asBitmap()
                    .transform(new RoundedCornerTransformation(context))
                    .into(holder.ivIcon);
        }
        holder.tvGameName.setText(subscribeBean.getGame_name());
        holder.tvTime.setText(subscribeBean.getInfo());
        holder.tvDesc.setText(subscribeBean.getGame_intro());
        holder.giveTip.setText(subscribeBean.getReservation());
        // The discount takes precedence: "5" shows as "5折". Otherwise the bt ratio is shown as
        // given. With neither, the label is hidden but still takes up its space.
        if (!TextUtils.isEmpty(subscribeBean.getDiscount())) {
            holder.tvDiscount.setText(subscribeBean.getDiscount() + "折");
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(subscribeBean.getBt_ratio())) {
            holder.tvDiscount.setText(subscribeBean.getBt_ratio());
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscount.setVisibility(View.INVISIBLE);
        }
        // A new listener per bind captures this row's bean, so a tap opens the page for the game
        // currently shown, not one from an earlier bind.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(SubscribeWebActivity.createIntent(context, subscribeBean.getApp_id()));
            }
        });

        holder.rvPrivilege.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // SubscribePrivilegeTagAdapter stores this list directly and calls size() on it, so
        // getPrivileges must return non-null.
        holder.rvPrivilege.setAdapter(new SubscribePrivilegeTagAdapter(subscribeBean.getPrivileges()));

        if (subscribeBean.getTips() != null) {

            holder.tflTips.setAdapter(new TagAdapter(subscribeBean.getTips()) {
                @Override
                public int getCount() {
                    // Shows at most three tips: five tips display the first three, two display
                    // both.
                    return subscribeBean.getTips().size() <= 3 ? subscribeBean.getTips().size() : 3;
                }

                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    // Inflated against the flow layout without attaching, so layout params fit it;
                    // the layout's root must be a TextView for the cast.
                    TextView textView = (TextView) LayoutInflater.from(context).
                            inflate(R.layout.layout_game_tips_item_bule, holder.tflTips, false);
                    // The tips list must hold GameTipBean objects or this cast fails.
                    textView.setText(((GameTipBean) o).getName());
                    return textView;
                }
            });
        } else {
            // Replaces any adapter left from a previous row, so a recycled holder shows no stale
            // tips when this game has none.
            holder.tflTips.setAdapter(new TagAdapter(new ArrayList<GameTipBean>()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return null;
                }
            });
        }

        // Set on every bind; returning false leaves the tap unhandled by this listener.
        holder.tflTips.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return subscribes.size();
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the contents are copied in, so
     * later changes to the caller's list do not reach the adapter.
     */
    public void setSubscribes(List<SubscribeBean> subscribes) {
        if (subscribes != null) {
            this.subscribes.clear();
            this.subscribes.addAll(subscribes);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends for paging. A null list is ignored; otherwise every row is redrawn, not just the new
     * range.
     */
    public void addSubscribes(List<SubscribeBean> subscribes) {
        if (subscribes != null) {
            this.subscribes.addAll(subscribes);
            notifyDataSetChanged();
        }
    }

    static class holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tfl_tips)
        TagFlowLayout tflTips;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.rv_privilege)
        RecyclerView rvPrivilege;
        @Bind(R.id.give_tip)
        TextView giveTip;
        @Bind(R.id.card_view)
        LinearLayout cardView;

        holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
