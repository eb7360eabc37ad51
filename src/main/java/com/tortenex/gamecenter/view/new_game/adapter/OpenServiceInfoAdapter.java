/*
 * Inner RecyclerView adapter that lists the games of one OpenServiceBean group; OpenServiceAdapter
 * creates it with that group's games. Each row shows an icon loaded through Glide with rounded
 * corners, the game name, service name and description, and a discount badge. A click on the card
 * opens GameDetailActivity for that game. The Context captured when a row is created is used for
 * image loading, for the activity cast and for the click.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.OpenServiceBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class OpenServiceInfoAdapter extends RecyclerView.Adapter {
    private List<OpenServiceBean.GamesBean> games = new ArrayList<>();
    private Context context;

    /**
     * Keeps the caller's list itself, not a copy, so the row count and binding follow that list. A
     * null list makes getItemCount throw.
     */
    public OpenServiceInfoAdapter(List<OpenServiceBean.GamesBean> games) {
        this.games = games;
    }


    public ContentViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_service_view, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createContentViewHolder(parent, viewType);

    }


    public void bindContentViewHolder(ContentViewHolder holder, final int position) {
        // The stored context is cast to BaseDownloadActivity, so binding throws ClassCastException
        // in any other host. Its active flag chooses between loading the game's icon address and a
        // load without it. Both use the rounded transform and the default placeholder.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(games.get(position).getIcon()).transform(new BitmapTransformation[]{new RoundedCornerTransformation(context)}).placeholder(R.drawable.default_icon).into(holder.ivIcon);
        } else {
            Glide.with(context).load("").transform(new BitmapTransformation[]{new RoundedCornerTransformation(context)}).placeholder(R.drawable.default_icon).into(holder.ivIcon);
        }
        holder.tvGameName.setText(games.get(position).getGame_name());
        holder.tvServiceName.setText(games.get(position).getService_name());
        holder.tvGameDesc.setText(games.get(position).getGame_desc());
        holder.gameInfo.setVisibility(View.VISIBLE);
        // position is captured as final, so the click opens the game that was at this index when
        // the row was bound.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(GameDetailActivity.createIntent(context, games.get(position).getGame_id()));
            }
        });
        // Discount wins over bt_ratio: a discount of 8.5 shows as 8.5折. Otherwise a non-empty
        // bt_ratio is shown as it is, and otherwise the badge is hidden, which also clears a badge
        // left over from a recycled row.
        if (!TextUtils.isEmpty(games.get(position).getDiscount())) {
            holder.tvDiscount.setText(games.get(position).getDiscount() + "折");
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(games.get(position).getBt_ratio())) {
            holder.tvDiscount.setText(games.get(position).getBt_ratio());
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscount.setVisibility(View.GONE);

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContentViewHolder((ContentViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_service_name)
        TextView tvServiceName;
        @Bind(R.id.tv_game_desc)
        TextView tvGameDesc;
        @Bind(R.id.game_info)
        TextView gameInfo;
        @Bind(R.id.card_view)
        RelativeLayout cardView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
