/*
 * Lists newly added games in a RecyclerView, with each row's text and action button chosen by the
 * game's state. The constructor copies the games into the adapter's own list, and onBindViewHolder
 * fills the ItemHolder views bound by ButterKnife. Two click listeners log through Analytics
 * before opening GameDetailActivity or CouponListActivity. The context passed in is also used to
 * start screens, and it must be a BaseDownloadActivity for image loading.
 */
package com.tortenex.gamecenter.view.main.adapter;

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
import com.tortenex.gamecenter.bean.Home2Bean;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class NewGameAdapter extends RecyclerView.Adapter {

    private List<Home2Bean.NewGameBean> games = new ArrayList<>();
    private Context context;

    public NewGameAdapter(Context context, List<Home2Bean.NewGameBean> games) {
        this.context = context;
        // The list is copied, so later changes to the caller's list do not reach the adapter; a
        // null list leaves it empty.
        if (games != null) {
            this.games.addAll(games);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_new_game_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        final Home2Bean.NewGameBean game = games.get(position);

        itemHolder.tvGameName.setText(game.getGame_name());
        itemHolder.tvOnlineTime.setText("上架时间：" + game.getOnline_time());
        // Every branch sets the button text and colors plus both the intro and voucher views, so a
        // recycled row never shows the previous game's state. State 1 and the default branch show
        // the intro; states 2 to 4 show the reservation amount instead.
        switch (game.getState()) {
            case 1:     //预充活动
                itemHolder.tvButton.setText("预充活动");
                itemHolder.tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                itemHolder.tvButton.setBackgroundResource(R.drawable.rectangle_button_yellow_solid);
                itemHolder.mGameIntro.setText(game.getGame_intro());
                itemHolder.mGameIntro.setVisibility(View.VISIBLE);
                itemHolder.giveTip.setVisibility(View.INVISIBLE);
                break;
            case 2:     // 预约活动
                itemHolder.tvButton.setText("预约活动");
                itemHolder.tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                itemHolder.tvButton.setBackgroundResource(R.drawable.rectangle_button_red_solid);
                itemHolder.mGameIntro.setVisibility(View.INVISIBLE);
                // With a reservation of 10 the tip reads "10元代金券", a 10 yuan voucher.
                itemHolder.giveTip.setText(game.getReservation() + "元代金券");
                itemHolder.giveTip.setVisibility(View.VISIBLE);
                break;
            case 3:     // 送首充活动
                itemHolder.tvButton.setText("送首充");
                itemHolder.tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                itemHolder.tvButton.setBackgroundResource(R.drawable.rectangle_button_red_solid);
                itemHolder.mGameIntro.setVisibility(View.INVISIBLE);
                itemHolder.giveTip.setText(game.getReservation() + "元代金券");
                itemHolder.giveTip.setVisibility(View.VISIBLE);
                break;
            case 4:         //赚首充活动
                itemHolder.tvButton.setText("赚首充");
                itemHolder.tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                itemHolder.tvButton.setBackgroundResource(R.drawable.rectangle_button_red_solid);
                itemHolder.mGameIntro.setVisibility(View.INVISIBLE);
                itemHolder.giveTip.setText(game.getReservation() + "元代金券");
                itemHolder.giveTip.setVisibility(View.VISIBLE);
                break;

            // Any state other than 1 to 4, including 0, renders as a plain game with a red
            // outlined detail button.
            default: //普通游戏
                itemHolder.tvButton.setText("查看详情");
                itemHolder.tvButton.setTextColor(Color.parseColor("#F24334"));
                itemHolder.tvButton.setBackgroundResource(R.drawable.rectangle_button_red_stroke);
                itemHolder.mGameIntro.setText(game.getGame_intro());
                itemHolder.mGameIntro.setVisibility(View.VISIBLE);
                itemHolder.giveTip.setVisibility(View.INVISIBLE);
                break;
        }
        // Only a starter value of exactly 1 shows the starter label. GONE lets the row close up
        // when the label is hidden.
        if (game.getStarter() == 1) {
            itemHolder.tvStarter.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvStarter.setVisibility(View.GONE);
        }
        itemHolder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is matched again here. States 0, 2, 3 and 4 open GameDetailActivity
                // and state 1 opens the coupon list, with states 2 to 4 sharing one analytics
                // label. Other states take no branch, so a tap logs and opens nothing.
                switch (game.getState()) {
                    case 0:
                        Analytics.trackHomeNewGameClick(context, game.getGame_name(), game.getGame_id(), "查看详情", position);
                        context.startActivity(GameDetailActivity.createIntent(context, game.getGame_id()));
                        break;
                    case 1:
                        Analytics.trackHomeNewGameClick(context, game.getGame_name(), game.getGame_id(), "预充活动", position);
                        context.startActivity(CouponListActivity.newIntent(context, game.getGame_id()));
                        break;
                    case 2:
                    case 3:
                    case 4:
                        Analytics.trackHomeNewGameClick(context, game.getGame_name(), game.getGame_id(), "预约活动", position);
                        context.startActivity(GameDetailActivity.createIntent(context, game.getGame_id()));
                        break;
                }
            }
        });
        // A tap anywhere else on the row always logs a layout click and opens the game detail,
        // whatever the state.
        itemHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackHomeNewGameClick(context, game.getGame_name(), game.getGame_id(), "布局点击", position);
                context.startActivity(GameDetailActivity.createIntent(context, game.getGame_id()));
            }
        });

        // The unconditional cast requires a BaseDownloadActivity context. While it is not active,
        // the image is not requested.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context)
                    .load(game.getImg())
                    .asBitmap()
                    .placeholder(R.drawable.default_icon)
                    .into(itemHolder.ivImg);
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * The fields are package-private because ButterKnife's binder assigns them from outside the
     * class. Binding happens once per holder, in the constructor.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_online_time)
        TextView tvOnlineTime;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.tv_starter)
        TextView tvStarter;
        @Bind(R.id.give_tip)
        TextView giveTip;
        @Bind(R.id.game_intro)
        TextView mGameIntro;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
