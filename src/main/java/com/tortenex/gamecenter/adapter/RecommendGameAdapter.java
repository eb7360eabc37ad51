/*
 * Shows recommended games grouped by a time label. Each outer row shows its group's time and hosts
 * a nested vertical RecyclerView whose RecommendGameInfoAdapter lists that group's games. The
 * shared context field is taken from the parent when a holder is created, then read by the holder
 * constructor. setGameInfos replaces the whole list and refreshes.
 */
package com.tortenex.gamecenter.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.ItemDecoration.DividerItemDecoration;
import com.tortenex.gamecenter.bean.RecommendGameBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setGameInfos is called.
     */
    private List<RecommendGameBean.GameInfoBean> gameInfos = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // getItemViewType keeps the default single type, so every holder is a TimeViewHolder and
        // this cast holds.
        bindTimeViewHolder((TimeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createTimeViewHolder(parent, viewType);
    }

    public TimeViewHolder createTimeViewHolder(ViewGroup parent, int viewType) {
        // Must run before the holder is constructed, because the TimeViewHolder constructor reads
        // context for its decoration.
        context = parent.getContext();
        return new TimeViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_view_time, parent, false));
    }

    public void bindTimeViewHolder(TimeViewHolder viewHolder, int position) {
        viewHolder.time.setText(gameInfos.get(position).getTime());
        // Each bind installs a fresh layout manager and a new inner adapter built from this
        // position's games and time, so a recycled holder shows only the new group.
        viewHolder.gameInfoList.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.gameInfoList.setAdapter(
                new RecommendGameInfoAdapter(
                        gameInfos.get(position).getGameList(),
                        gameInfos.get(position).getTime()));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return gameInfos.size();
    }

    public void setGameInfos(List<RecommendGameBean.GameInfoBean> gameInfos) {
        this.gameInfos = gameInfos;
        notifyDataSetChanged();
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.game_info_list)
        RecyclerView gameInfoList;

        public TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Added once per holder here rather than in bind, so recycling does not stack
            // decorations.
            gameInfoList.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, 10, R.color.transparent, false, false));
        }
    }

}
