/*
 * Renders one time group's games as cards, each with an icon, name, description, an action label
 * chosen from the game's state and discount, and a horizontal row of privilege tags. The
 * constructor receives the game list and the group's time. The context is captured when a holder
 * is created and then used for image loading, analytics and starting screens. Tapping either the
 * label or the whole card logs the same event and opens the subscription page or the detail
 * screen, depending on state.
 */
package com.tortenex.gamecenter.adapter;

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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RecommendGameBean;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter;
import com.tortenex.gamecenter.view.subscribe.SubscribeWebActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendGameInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RecommendGameBean.GameInfoBean.GameListBean> gameList = new ArrayList<>();
    /**
     * Time label of the group, passed into every click analytics event.
     */
    private String time;
    /**
     * Set in createContentViewHolder; RecyclerView creates a holder before binding it, so bind
     * sees it set.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContentViewHolder((ContentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContentViewHolder(parent, viewType);
    }

    public RecommendGameInfoAdapter(List<RecommendGameBean.GameInfoBean.GameListBean> gameList, String time) {
        // Replaces the empty default list; a null argument would make getItemCount fail.
        this.gameList = gameList;
        this.time = time;
    }

    public ContentViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_view, parent, false);
        return new ContentViewHolder(view);
    }

    public void bindContentViewHolder(ContentViewHolder viewHolder, final int position) {
        // icons are only loaded when the hosting activity allows it
        if (((BaseDownloadActivity) context).active) {
            Glide
                    .with(context)
                    .load(gameList.get(position).getIcon())
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation(context)})
                    .placeholder(R.drawable.default_icon)
                    .into(viewHolder.gameIcon);
        }
        viewHolder.gameName.setText(gameList.get(position).getGame_name());
        viewHolder.gameIntro.setText(gameList.get(position).getGame_desc());
        // state 1: the game is open for subscription
        switch (gameList.get(position).getState()) {
            case 1:
                viewHolder.infoBtn.setText("预约");
                break;
            default:
                viewHolder.infoBtn.setText("详情");
                // Example: state 0 with discount "8.5" first gets the detail label, then
                // String.format("%1$s折", "8.5") replaces it with "8.5折"; a null or empty discount
                // keeps the detail label.
                if (!TextUtils.isEmpty(gameList.get(position).getDiscount()))
                    viewHolder.infoBtn.setText(String.format("%1$s折", gameList.get(position).getDiscount()));
                break;
        }
        // The listener keeps the position from bind time and rereads gameList at that index on
        // click.
        viewHolder.infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the name, game id, group time and row position before navigating.
                Analytics.trackNewGameNoticeClick(context,
                        gameList.get(position).getGame_name(),
                        gameList.get(position).getGame_id(),
                        time, position);
                switch (gameList.get(position).getState()) {
                    case 1:
                        // The subscription page is keyed by app_id, while the detail screen below
                        // uses game_id.
                        context.startActivity(SubscribeWebActivity.createIntent(context, gameList.get(position).getApp_id()));
                        break;
                    default:
                        context.startActivity(GameDetailActivity.createIntent(context, gameList.get(position).getGame_id()));
                        break;
                }
            }
        });
        // Same tracking and navigation as infoBtn, so tapping anywhere on the card behaves like
        // tapping the label.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackNewGameNoticeClick(context,
                        gameList.get(position).getGame_name(),
                        gameList.get(position).getGame_id(),
                        time,
                        position);
                switch (gameList.get(position).getState()) {
                    case 1:
                        context.startActivity(SubscribeWebActivity.createIntent(context, gameList.get(position).getApp_id()));
                        break;
                    default:
                        context.startActivity(GameDetailActivity.createIntent(context, gameList.get(position).getGame_id()));
                        break;
                }
            }
        });
        // A new horizontal layout manager and PrivilegeTagAdapter are installed on each bind, so a
        // recycled row never keeps another game's tags.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.privilegeList.setLayoutManager(manager);
        viewHolder.privilegeList.setAdapter(new PrivilegeTagAdapter(gameList.get(position).getPrivileges()));
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.game_icon)
        ImageView gameIcon;
        @Bind(R.id.game_name)
        TextView gameName;
        @Bind(R.id.game_intro)
        TextView gameIntro;
        @Bind(R.id.info_btn)
        TextView infoBtn;
        @Bind(R.id.privilege_list)
        RecyclerView privilegeList;
        @Bind(R.id.card_view)
        LinearLayout cardView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
