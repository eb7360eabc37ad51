/*
 * Renders each game that qualifies for recycling as a row showing its icon, name, recycle terms
 * and paid amount, with a detail button and an apply button. A single click listener made per bind
 * serves both buttons and branches on the clicked view's id. The apply button is live only when
 * the bean reports that it can apply. The Context must be a BaseDownloadActivity, since bindItem
 * casts it to check the active flag.
 */
package com.tortenex.gamecenter.view.recycle.binder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecycleGamesBean;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.recycle.CheckActivity;
import com.tortenex.gamecenter.view.recycle.CostDetailActivity;
import com.tortenex.gamecenter.view.user.BindActivity;

import me.drakeet.multitype.ItemViewBinder;

public class MatchesBeanBinder extends ItemViewBinder<RecycleGamesBean.MatchesBean, RecyclerView.ViewHolder> {
    private Context context;

    public MatchesBeanBinder(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected ItemHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_recycle_games_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, RecycleGamesBean.MatchesBean item) {
        bindItem((ItemHolder) holder, item);
    }

    /**
     * Runs on every bind, including for reused rows, so each view state that differs between beans
     * must be set here on both paths.
     */
    protected void bindItem(ItemHolder holder, final RecycleGamesBean.MatchesBean bean) {
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(bean.getIcon()).asBitmap().into(holder.ivIcon);
        }
        holder.tvGamename.setText(bean.getGame_name());
        // Example: a paymoney of 100 and a percentage of 30 give "直充≥100元回收30%". The percent sign
        // is appended after formatting, so it needs no escaping in the format string.
        holder.tvPercentage.setText(String.format("直充≥%1$s元回收%2$s", bean.getRegame_paymoney(), bean.getRecycle_percentage()) + "%");
        holder.tvValidCost.setText(String.format("直充金额：%1$s元", bean.getRealpay()));
        // The tags record the adapter position at bind time. The click listener does not read
        // them; it uses the bean captured in its closure.
        holder.tvDetail.setTag(getPosition(holder));//查看使用holder的当前位置
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_detail:
                        context.startActivity(CostDetailActivity.createIntent(context,
                                bean.getApp_id(),
                                bean.getRegame_style()));
                        break;
                    case R.id.tv_apply:
                        // Apply opens CheckActivity with app id, game id and recycle style only
                        // when App.isNotificationEnabled() is true. Otherwise it shows a toast and
                        // opens BindActivity for the uid from App.getUserInfo().
                        if (App.isNotificationEnabled()) {
                            context.startActivity(CheckActivity.createIntent(context, bean.getApp_id(), bean.getGame_id(), bean.getRegame_style()));
                        } else {
                            ToastHelper.showToast(context, "需绑定手机号才能进行后续操作");
                            context.startActivity(BindActivity.newIntent(context, App.getUserInfo().getUid()));
                        }
                        break;
                }
            }
        };
        // Both branches set the text, background and listener, because a reused row may still hold
        // the other state. Passing null as the listener stops a greyed button from reacting to
        // taps.
        if (bean.isCan_apply()) {//是否能申请
            holder.tvApply.setText("申请");
            holder.tvApply.setBackgroundDrawable(holder.applyBackground);
            holder.tvApply.setOnClickListener(clickListener);
        } else {
            holder.tvApply.setText("已申请");
            holder.tvApply.setBackgroundResource(R.drawable.round_button_grey_solid);
            holder.tvApply.setOnClickListener(null);
        }
        holder.tvApply.setTag(getPosition(holder));
        holder.tvDetail.setOnClickListener(clickListener);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_gamename)
        TextView tvGamename;
        @Bind(R.id.tv_percentage)
        TextView tvPercentage;
        @Bind(R.id.tv_valid_cost)
        TextView tvValidCost;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.tv_apply)
        TextView tvApply;
        /**
         * Read once when the holder is created, before any bind can grey the button, so bindItem
         * can put the default apply background back on a reused row.
         */
        Drawable applyBackground;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            applyBackground = tvApply.getBackground();
        }
    }
}
