/*
 * Shows a list of discounted account games. Each row gets the game name, a discount label and,
 * while the hosting activity is active, a rounded icon loaded by Glide. Tapping a row logs an
 * analytics event with the game's name, id and position, then opens DiscountAccountDetailActivity
 * for the game's app id. The list is copied at construction, and no method changes it afterwards.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists discounted account games on the home page.
 */
public class HomeWelfareAccountAdapter extends RecyclerView.Adapter {
    /**
     * Used both for Glide and, after a cast, as a BaseDownloadActivity in onBindViewHolder, so it
     * must be an instance of that activity.
     */
    private Context context;
    private List<GameBean> gameList;

    public HomeWelfareAccountAdapter(Context context, List<GameBean> gameList) {
        // Copies the caller's list, so later changes to it are not seen here. A null list leaves
        // this one empty, and getItemCount then returns 0.
        this.gameList = new ArrayList<>();
        this.context = context;
        if (gameList != null) {
            this.gameList.addAll(gameList);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.iv_sub)
        ImageView ivSub;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        ItemHolder(View view) {
            super(view);
            // Fills the @Bind fields through HomeWelfareAccountAdapter$ItemHolder$$ViewBinder
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

    // 加载布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_home_welfare_account_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        final GameBean game = gameList.get(position);
        itemHolder.tvGameName.setText(game.getGame_name());
        // Hidden on every bind, since holders are reused and this adapter never shows the sub
        // image.
        itemHolder.ivSub.setVisibility(View.GONE);
        itemHolder.layoutContent.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // 统计
                Analytics.trackHomeWelfareDiscountAccountClick(context, game.getGame_name(), game.getGame_id(), position);
                // The detail screen is opened by app id, while the analytics call above uses the
                // game id.
                context.startActivity(DiscountAccountDetailActivity.createIntent(context, game.getApp_id()));
            }
        });
        // Builds the label from the discount value; for example, a discount of 3.5 gives 低至3.5折.
        itemHolder.tvButton.setText("低至" + game.getDiscount() + "折");
        // The cast throws ClassCastException if context is not a BaseDownloadActivity. When its
        // active flag is false the icon load is skipped, and ivImg keeps whatever it showed
        // before.
        if (((BaseDownloadActivity)context).active) {
            Glide.with(context)
                    .load(game.getIcon())
                    .asBitmap()
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation(context)})
                    .placeholder(R.drawable.default_icon)
                    .into(itemHolder.ivImg);
        }
    }

    @Override
    public int getItemCount() {
        // Size of the copy made in the constructor.
        return gameList.size();
    }
}
