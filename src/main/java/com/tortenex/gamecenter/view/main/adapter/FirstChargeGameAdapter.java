/*
 * Horizontal list adapter that shows first-charge games. It copies the given games and inflates
 * one row per game. On bind it fills in the name, discount label and icon, and wires a click that
 * logs the event and opens the discount-account detail screen for that game's app id.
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

public class FirstChargeGameAdapter extends RecyclerView.Adapter {

    private List<GameBean> games = new ArrayList<>();
    private Context context;

    public FirstChargeGameAdapter(Context context, List<GameBean> games) {
        this.context = context;
        // The caller's list is copied into this adapter's own list, so later adds or removes on
        // the caller's list are not seen here; a null list gives an empty adapter.
        if (games != null) {
            this.games.addAll(games);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_first_charge_game_item, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        ItemHolder holder = (ItemHolder) h;
        final GameBean b = games.get(position);
        holder.tvGameName.setText(b.getGame_name());
        // The sub image is hidden for every row this adapter binds.
        holder.ivSub.setVisibility(View.GONE);
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, and that value is what
                // gets logged.
                Analytics.trackHomeDiscountAccountClick(context, b.getGame_name(), b.getGame_id(), position);
                context.startActivity(DiscountAccountDetailActivity.createIntent(context, b.getApp_id()));
            }
        });
        // The discount value is placed between a fixed prefix and suffix to form the button text.
        holder.tvButton.setText("低至" + b.getDiscount() + "折");
        // context must be a BaseDownloadActivity or this cast throws. The icon is loaded only
        // while its active flag is true; otherwise ivImg keeps whatever it showed before.
        if (((BaseDownloadActivity) context).active)
            Glide.with(context).load(b.getIcon()).asBitmap().transform(new BitmapTransformation[]{new RoundedCornerTransformation(context)}).placeholder(R.drawable.default_icon).into(holder.ivImg);
    }

    @Override
    public int getItemCount() {
        return games.size();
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

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
