/*
 * Feeds a RecyclerView with search-result game rows. setGames copies a list into the adapter's own
 * list and refreshes, onCreateViewHolder inflates a row and binds its views through ItemHolder,
 * and onBindViewHolder fills the row for one GameBean. Each row's card carries its position as a
 * tag and shares the single click listener given to the constructor, so that listener works out
 * which game was tapped from the tag.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {

    private List<GameBean> gameList = new ArrayList<>();

    private Context context;
    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes ItemHolder rows.
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public SearchResultAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setGames(List<GameBean> games) {
        // A null list is ignored and leaves the current rows on screen; an empty list clears them.
        if (games != null) {
            gameList.clear();
            gameList.addAll(games);
            notifyDataSetChanged();
        }
    }

    public ItemHolder createItemHolder(ViewGroup parent, int type) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_result_game_item, parent, false);
        return new ItemHolder(rootView);
    }

    /**
     * The context passed to the constructor is cast to BaseDownloadActivity, so it must be one.
     * The icon is requested only while its active flag is set; otherwise the recycled row keeps
     * whatever image it had before.
     */
    public void bindItemHolder(ItemHolder holder, int position) {
        GameBean game = gameList.get(position);

        if (((BaseDownloadActivity) context).active) {
            Glide
                    .with(context)
                    .load(game.getIcon())
                    .asBitmap()
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation(context, 4)})
                    .into(holder.ivIcon);
        }
        holder.tvGameName.setText(game.getGame_name());

        // Discount text wins over the ratio text; with neither, the label turns INVISIBLE, so it
        // still takes up its space in the row.
        if(!TextUtils.isEmpty(game.getDiscount())){
            holder.tvDiscount.setText(game.getDiscount() +"折");
            holder.tvDiscount.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(game.getBt_ratio())){
            holder.tvDiscount.setText(game.getBt_ratio());
            holder.tvDiscount.setVisibility(View.VISIBLE);
        }else {
            holder.tvDiscount.setVisibility(View.INVISIBLE);
        }

        holder.tvCategory.setText(game.getGame_intro());
        holder.cardView.setTag(position);
        holder.cardView.setOnClickListener(clickListener);
        List<GameBean.TagsBean> tags = game.getTags();
        // Old chips are removed first because holders are recycled. After that the child count is
        // zero, so the check below just asks for a non-empty tag list; for example, three tags add
        // three chips.
        holder.llMarks.removeAllViews();
        if (tags != null && tags.size()>holder.llMarks.getChildCount()) {
            for(GameBean.TagsBean tag:tags){
                // Each chip is inflated without a parent, then takes its color and text from the
                // tag before being appended.
                View mark = LayoutInflater.from(context).inflate(R.layout.mark_layout, null);
                RoundTextView tvMark = (RoundTextView) mark.findViewById(R.id.tv_mark);
                tvMark.setColor(tag.getColor());
                tvMark.setText(tag.getStr());
                holder.llMarks.addView(mark);
            }
        }
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.ll_marks)
        LinearLayout llMarks;
        @Bind(R.id.tv_category)
        TextView tvCategory;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.card_view)
        RelativeLayout cardView;

        ItemHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
