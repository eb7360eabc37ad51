/*
 * Renders each game entry of a recycle result as a RecyclerView row in a MultiType list. A tap on
 * the row opens that game's detail screen and closes the current screen. onCreateViewHolder and
 * onBindViewHolder pass to createHolder and bindItem, which work with the concrete ItemHolder, so
 * those two are where subclasses can change the row. The Context given to the constructor must be
 * a BaseDownloadActivity, because bindItem and the click handler cast it.
 */
package com.tortenex.gamecenter.view.recycle.binder;

import android.app.Activity;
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
import com.tortenex.gamecenter.bean.RecycleResultBean;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import me.drakeet.multitype.ItemViewBinder;

public class GameArrBinder extends ItemViewBinder<RecycleResultBean.GameArrBean, RecyclerView.ViewHolder> {
    private Context context;

    public GameArrBinder(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected ItemHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_recycle_result_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, RecycleResultBean.GameArrBean item) {
        bindItem((ItemHolder) holder, item);
    }

    protected void bindItem(ItemHolder holder, final RecycleResultBean.GameArrBean bean) {
        // The icon is requested through Glide only while the activity's active flag is set.
        // Otherwise the ImageView keeps whatever image a recycled row last showed.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(bean.getIcon()).asBitmap().into(holder.ivIcon);
        }
        holder.tvName.setText(bean.getGame_name());
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Webgame values 0 and 1 both open the same detail intent for the game id. Any
                // other value opens nothing, but the current activity is still finished after the
                // switch.
                switch (bean.getWebgame()) {
                    case 0:
                        context.startActivity(GameDetailActivity.createIntent(context, bean.getGame_id()));
                        break;
                    case 1:
                        context.startActivity(GameDetailActivity.createIntent(context, bean.getGame_id()));
                        break;
                }
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind in the constructor through the matching
     * ViewBinder.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
