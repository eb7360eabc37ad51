/*
 * Shows recommended games as cells with an icon and a name, taken from a list supplied at
 * construction. Binding sets the name, loads a rounded icon only while the hosting activity is
 * active, and attaches a new listener that opens the game's detail screen. Unlike the other search
 * adapters, this one keeps no click listener of its own and uses no position tags.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class SearchRecommendAdapter extends RecyclerView.Adapter<SearchRecommendAdapter.MyViewHolder> {

    private Context context;
    private List<GameBean> games;

    /**
     * The list is stored as given, not copied; getItemCount and binding read it directly. The
     * context must be a BaseDownloadActivity for the cast in onBindViewHolder.
     */
    public SearchRecommendAdapter(Context context, List<GameBean> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_recommend, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GameBean game = games.get(position);
        holder.tvName.setText(game.getGame_name());

        // Glide is called only while the activity is active; otherwise the icon view is not
        // touched.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context)
                    .load(game.getIcon())
                    .asBitmap()
                    .transform(new RoundedCornerTransformation(context))
                    .into(holder.ivIcon);
        }

        // Each bind attaches a new listener that captures that row's game, so a tap opens the game
        // bound at that moment.
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both webgame values start GameDetailActivity with the same game id.
                if (game.getWebgame() == 0) {
                    context.startActivity(GameDetailActivity
                            .createIntent(context, game.getGame_id()));
                } else {
                    context.startActivity(GameDetailActivity
                            .createIntent(context, game.getGame_id()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
