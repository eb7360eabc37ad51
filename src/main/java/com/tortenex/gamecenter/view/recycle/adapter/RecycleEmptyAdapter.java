/*
 * Lists games in a RecyclerView as rows of icon, name and optional discount. Taps go to a listener
 * given by the caller. setGames copies a non-null list in and redraws. onBindViewHolder loads the
 * icon through Glide with rounded corners only while the owning activity is flagged active, and
 * fills the text. It also stores the row's position as the clickable layout's tag, so the shared
 * listener can read that position from the view it receives.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.content.Context;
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
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class RecycleEmptyAdapter extends RecyclerView.Adapter {

    private List<GameBean> games = new ArrayList<>();
    /**
     * Must be a BaseDownloadActivity, because onBindViewHolder casts it without checking.
     */
    private Context context;
    /**
     * One listener is shared by every row, so rows are told apart only by the position tag set
     * during binding.
     */
    private View.OnClickListener clickListener;

    public RecycleEmptyAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored, so the current games stay shown and no redraw is requested.
     */
    public void setGames(List<GameBean> games) {
        if (games != null) {
            this.games.clear();
            this.games.addAll(games);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_empty_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        GameBean gameBean = games.get(position);
        // Throws ClassCastException when the constructor was given any other kind of Context.
        BaseDownloadActivity activity = (BaseDownloadActivity) context;
        // While the activity is not active, no load starts, so a recycled icon view keeps the
        // image it last showed.
        if (activity.active) {
            Glide.with(context).load(gameBean.getIcon())
                    .asBitmap()
                    .transform(new RoundedCornerTransformation(context, 4))
                    .into(itemHolder.ivIcon);
        }
        itemHolder.tvGameName.setText(gameBean.getGame_name());
        // A bt_ratio of "8" shows as "8%". A null or empty value hides the label but keeps its
        // space.
        if (!TextUtils.isEmpty(gameBean.getBt_ratio())) {
            itemHolder.tvDiscount.setText(gameBean.getBt_ratio() + "%");
            itemHolder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvDiscount.setVisibility(View.INVISIBLE);
        }
        // Rebinding sets the position again, so after setGames every row's tag matches its index
        // in games.
        itemHolder.layoutContent.setTag(position);
        itemHolder.layoutContent.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;

        ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
