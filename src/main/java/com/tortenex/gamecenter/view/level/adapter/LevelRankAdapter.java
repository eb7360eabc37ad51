/*
 * Shows a level ranking in a RecyclerView: the first row is a podium with the first three entries
 * of the list, and each later row shows one entry from the fourth on. setItems copies a new list
 * into the adapter and redraws. getItemViewType marks position 0 as type 0, and onCreateViewHolder
 * and onBindViewHolder pick the holder from that. Both holders draw avatars with Glide only while
 * the hosting activity reports itself active, and both hand clicks to the single listener passed
 * in; only plain rows are tagged with their adapter position.
 */
package com.tortenex.gamecenter.view.level.adapter;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LevelRankBean;
import com.tortenex.gamecenter.util.IndexedLookup;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LevelRankAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, to start Glide loads and to read the activity's active flag.
     */
    private Context context;
    /**
     * Shared by the three podium buttons and by every plain row; only plain rows carry a position
     * tag to tell them apart.
     */
    private View.OnClickListener clickListener;
    private List<LevelRankBean.ListBean> items = new ArrayList<>();

    public LevelRankAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the entries are copied into this
     * adapter's own list, so later changes to the caller's list show only after another setItems
     * call.
     */
    public void setItems(List<LevelRankBean.ListBean> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? new HeadHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_level_rank_top_item, parent, false)) :
                new ItemHolder(LayoutInflater.from(context)
                        .inflate(R.layout.layout_level_rank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row p above 0 shows item p + 2. With ten items getItemCount gives 8, so row 1 shows item
        // 3 and row 7 shows item 9, the last one.
        if (position == 0) {
            ((HeadHolder) holder).bindTopThree(items.get(0), items.get(1), items.get(2));
        } else {
            ((ItemHolder) holder).bind(items.get(position + 2), position);
        }
    }

    // The first row holds the top three entries, every other row a single entry.
    @Override
    public int getItemCount() {
        // Fewer than three entries yields no rows at all, not even a partial podium, which keeps
        // items.get(2) in onBindViewHolder in range.
        return items.size() >= 3 ? items.size() - 2 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.riv_rank_2)
        RoundedImageView rivRank2;
        @Bind(R.id.tv_name_2)
        TextView tvName2;
        @Bind(R.id.tv_level_2)
        TextView tvLevel2;
        @Bind(R.id.tv_button_2)
        TextView tvButton2;
        @Bind(R.id.riv_rank_1)
        RoundedImageView rivRank1;
        @Bind(R.id.tv_name_1)
        TextView tvName1;
        @Bind(R.id.tv_level_1)
        TextView tvLevel1;
        @Bind(R.id.tv_button_1)
        TextView tvButton1;
        @Bind(R.id.riv_rank_3)
        RoundedImageView rivRank3;
        @Bind(R.id.tv_name_3)
        TextView tvName3;
        @Bind(R.id.tv_level_3)
        TextView tvLevel3;
        @Bind(R.id.tv_button_3)
        TextView tvButton3;

        HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each of the three slots repeats the same steps. The avatar loads without memory or disk
         * caching, so it is fetched again on every bind. Then come the nickname, the level name
         * from IndexedLookup and the shared listener on the slot's button. If the context is not
         * an active BaseDownloadActivity, the avatars are skipped and the image views keep what
         * they showed before.
         */
        private void bindTopThree(LevelRankBean.ListBean rank1, LevelRankBean.ListBean rank2, LevelRankBean.ListBean rank3) {
            if (context instanceof BaseDownloadActivity) {
                if (((BaseDownloadActivity) context).active) {
                    Glide.with(context)
                            .load(rank1.getAvatar())
                            .dontAnimate()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(rivRank1);
                }
            }

            tvName1.setText(rank1.getUsernick());
            tvLevel1.setText(IndexedLookup.getName(rank1.getLevel_id()));
            tvButton1.setOnClickListener(clickListener);

            if (context instanceof BaseDownloadActivity) {
                if (((BaseDownloadActivity) context).active) {
                    Glide.with(context)
                            .load(rank2.getAvatar())
                            .dontAnimate()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(rivRank2);
                }
            }

            tvName2.setText(rank2.getUsernick());
            tvLevel2.setText(IndexedLookup.getName(rank2.getLevel_id()));
            tvButton2.setOnClickListener(clickListener);

            if (context instanceof BaseDownloadActivity) {
                if (((BaseDownloadActivity) context).active) {
                    Glide.with(context)
                            .load(rank3.getAvatar())
                            .dontAnimate()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(rivRank3);
                }
            }

            tvName3.setText(rank3.getUsernick());
            tvLevel3.setText(IndexedLookup.getName(rank3.getLevel_id()));
            tvButton3.setOnClickListener(clickListener);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order)
        TextView tvOrder;
        @Bind(R.id.riv_icon)
        RoundedImageView rivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_level)
        TextView tvLevel;
        @Bind(R.id.iv_level)
        ImageView ivLevel;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(LevelRankBean.ListBean bean, int position) {
            if (((BaseDownloadActivity) context).active) {
                Glide.with(context)
                        .load(bean.getAvatar())
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(rivIcon);

                // The level icon loads from whatever IndexedLookup.getId returns for the entry's
                // level id, and unlike the avatar it leaves Glide's caches on.
                Glide.with(context)
                        .load(IndexedLookup.getId(bean.getLevel_id()))
                        .dontAnimate()
                        .into(ivLevel);
            }

            tvName.setText(bean.getUsernick());
            tvLevel.setText(IndexedLookup.getName(bean.getLevel_id()));

            // The shown rank is position + 3, padded with a leading zero below ten: position 1
            // gives 04, position 6 gives 09 and position 7 gives 10.
            if (position < 7) {
                tvOrder.setText("0" + (position + 3));
            } else {
                tvOrder.setText("" + (position + 3));
            }

            // The tag is the adapter position, not the item index, so a listener reading it must
            // add 2 to reach the entry in the list passed to setItems.
            layoutContent.setTag(position);
            layoutContent.setOnClickListener(clickListener);
        }
    }
}
