/*
 * Shows recommended games in a RecyclerView, each row with an icon, name, intro, a discount or
 * ratio badge, up to three tip tags and a card that opens the game's detail screen. setGames
 * replaces the adapter's own list and addGames appends to it; both then make the view rebind every
 * row. onBindViewHolder reads the game at the row position and wires tag taps and card taps to
 * start activities through the context taken from the parent when a holder is created. Views reach
 * each holder through ButterKnife binding in its constructor.
 */
package com.tortenex.gamecenter.view.detail.adapter;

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
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder>{

    /**
     * The adapter's own list: setGames and addGames copy elements into it, so later changes to the
     * caller's list do not show here.
     */
    private List<GameBean> games = new ArrayList<>();
    private android.view.View.OnClickListener clickListener;
    private Context context;

    public RecommendAdapter(Context context, android.view.View.OnClickListener clickListener){
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's context, which
        // onBindViewHolder later casts to BaseDownloadActivity and uses to start activities.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_game_detail_recommend_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final GameBean game = games.get(position);

        // The icon load starts only while the hosting activity's active flag is set; otherwise no
        // load is started for this row.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context)
                    .load(game.getIcon())
                    .into(holder.ivIcon);
        }

        holder.tvGameName.setText(game.getGame_name());

        holder.tvDesc.setText(game.getGame_intro());

        // Badge order: a non-empty discount wins and is shown with the 折 suffix (discount 8.5
        // gives "8.5折"); otherwise a non-empty ratio is shown as is; otherwise the badge is hidden
        // but keeps its space. Each branch sets visibility because recycled holders still carry
        // the previous row's state.
        if (!TextUtils.isEmpty(game.getDiscount())) {
            holder.tvDiscount.setText(game.getDiscount() + "折");
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(game.getBt_ratio())) {
            holder.tvDiscount.setText(game.getBt_ratio());
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscount.setVisibility(View.INVISIBLE);
        }

        if (game.getTips()!=null){
            holder.tflTips.setAdapter(new TagAdapter<GameTipBean>(game.getTips()) {

                @Override
                public int getCount() {
                    // Caps the tags at three: five tips show three tags, two tips show two.
                    return game.getTips().size() <= 3 ? (game.getTips().size()) : 3;
                }

                @Override
                public View getView(FlowLayout parent, int position, GameTipBean s) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_game_tips_item_bule,
                            holder.tflTips, false);
                    tv.setText(s.getName());
                    return tv;
                }
            });
        } else {
            // With no tips, an empty adapter still replaces the previous row's tags on this
            // recycled view.
            holder.tflTips.setAdapter(new TagAdapter<GameTipBean>(new ArrayList<GameTipBean>()) {

                @Override
                public View getView(FlowLayout parent, int position, GameTipBean s) {
                    return null;
                }
            });
        }

        holder.tflTips.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag position indexes the same tips list the adapter was built from, so
                // tapping tag N opens the Nth tip's game list with its id, its type as text and
                // its name.
                GameTipBean tip = game.getTips().get(position);
                context.startActivity(TipGamesActivity.newIntent(context,tip.getTip_id(),""+tip.getType(),tip.getName()));
                return true;
            }
        });

        holder.cardView.setTag(position);
        holder.cardView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GameDetailActivity.createIntent(context,game.getGame_id()));
            }
        });
    }

    /**
     * A null list is ignored and keeps the current rows; otherwise the list is cleared and
     * refilled, and then all rows redraw.
     */
    public void setGames(List<GameBean> games){
        if (games!=null){
            this.games.clear();
            this.games.addAll(games);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the end and keeps duplicates; a null list is ignored.
     */
    public void addGames(List<GameBean> games){
        if (games!=null){
            this.games.addAll(games);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id names a slot, not a game.
        return position;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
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
        @Bind(R.id.layout_btn)
        RelativeLayout layoutBtn;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.card_view)
        RelativeLayout cardView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
