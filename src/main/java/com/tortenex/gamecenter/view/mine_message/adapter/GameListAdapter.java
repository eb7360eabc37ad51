/*
 * Feeds a list of GameBean entries into a list view, one DownloadItemView per row. getView reuses
 * a recycled row by storing its DownloadItemView as the tag of its card_view child. It then
 * records analytics page info for the bean and hands the bean and row position to the item view.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.DownloadItemView;
import com.tortenex.gamecenter.util.Analytics;

import java.util.List;

public class GameListAdapter extends BaseAdapter {
    private Context context;
    private List<GameBean> gameBeans;

    public GameListAdapter(Context context, List<GameBean> gameBeans) {
        this.context = context;
        this.gameBeans = gameBeans;
    }

    /**
     * Only swaps the backing list and does not call notifyDataSetChanged, so the caller has to
     * notify the adapter for the list to redraw.
     */
    public void setGameBeans(List<GameBean> gameBeans) {
        this.gameBeans = gameBeans;
    }

    @Override
    public int getCount() {
        return gameBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DownloadItemView itemView;
        if (view == null) {
            itemView = new DownloadItemView(context);
            // The tag lets a recycled row find its DownloadItemView again through card_view in the
            // else branch; without it the cast there would get null.
            itemView.findViewById(R.id.card_view).setTag(itemView);
            view = itemView;
        } else {
            itemView = (DownloadItemView) view.findViewById(R.id.card_view).getTag();
        }

        // Analytics info is set with the current position on every bind, so a reused row reports
        // its new index, not the one it was created for.
        GameBean bean = gameBeans.get(i);
        // 游戏页统计参数设置
        Analytics.withPageInfo(bean, "我的游戏", "", i);
        itemView.setGameBean(bean);
        itemView.setPosition(i);
        return view;
    }
}
