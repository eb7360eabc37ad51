/*
 * Feeds a list of GameBean entries to a list view, with one DownloadItemView per row. getView
 * reuses a recycled row by reading the item view back from the tag on its card_view child, then
 * pushes that row's game and position into it.
 */
package com.tortenex.gamecenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.DownloadItemView;

import java.util.List;

public class GameCardAdapter extends BaseAdapter {

    private Context context;
    private List<GameBean> games;

    public GameCardAdapter(Context context, List<GameBean> games) {
        this.context = context;
        this.games = games;
    }

    /**
     * Only swaps the reference, so the list shows the new data once the host calls
     * notifyDataSetChanged or redraws.
     */
    public void setGames(List<GameBean> games) {
        this.games = games;
    }

    @Override
    public int getCount() {
        // games must be non-null; an empty list shows no rows.
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // the item view is kept as the tag of its card for reuse
        DownloadItemView itemView;
        if (convertView == null) {
            itemView = new DownloadItemView(context);
            // The tag is set only when a row is first built, so every recycled row already carries
            // it.
            itemView.findViewById(R.id.card_view).setTag(itemView);
            convertView = itemView;
        } else {
            itemView = (DownloadItemView) convertView.findViewById(R.id.card_view).getTag();
        }

        itemView.setGameBean(games.get(position));
        itemView.setPosition(position);

        return convertView;
    }
}
