/*
 * Feeds a RecyclerView list of new games in which the first three games share one header row and
 * each later game gets its own row. setGames swaps in the list and refreshes the view.
 * getItemCount and getItemViewType make position 0 the header, and onCreateViewHolder inflates the
 * matching layout while storing the parent's Context in a field that both holders read. Each
 * holder fills in names, icons, new-game labels and discount text. Its click listeners log the
 * game's index in the full list and then open that game's detail screen.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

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
import com.flyco.labelview.LabelView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewGameListBean;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShelfAdapter extends RecyclerView.Adapter {

    /**
     * Taken from the parent in onCreateViewHolder and read later by both holders for image
     * loading, analytics and starting activities. It is null until the first holder is created.
     */
    private Context context;
    /**
     * Starts empty, so no rows show before setGames is called; getItemCount yields 0 for any list
     * with fewer than three games.
     */
    private List<NewGameListBean> games = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on each creation, so holders bound afterwards read whichever context was
        // stored last.
        context = parent.getContext();
        RecyclerView.ViewHolder holder;
        // viewType 0 comes only from position 0 through getItemViewType and selects the header
        // layout; every other position gets the single-game layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_shelf_header,
                    parent, false);
            holder = new HeadHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_shelf_item,
                    parent, false);
            holder = new ItemHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType giving position 0 the HeadHolder. games.get(2) is in
        // range because getItemCount reports rows only when at least three games exist. Row p
        // shows games.get(p + 2), so row 1 shows the fourth game.
        if (position == 0)
            ((HeadHolder) (holder)).bind(games.get(0), games.get(1), games.get(2));
        else
            ((ItemHolder) (holder)).bind(games.get(position + 2), position);
    }

    // The first three games share the header row, the rest get one row each
    @Override
    public int getItemCount() {
        // With 10 games there are 10 - 2 = 8 rows: row 0 holds games 0 to 2 and rows 1 to 7 hold
        // games 3 to 9. With 2 games there are no rows at all, not even a header.
        return games.size() >= 3 ? games.size() - 2 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Keeps the caller's list object rather than a copy. It must not be null because getItemCount
     * calls size(), and later changes to the list need another notify call before they are
     * redrawn.
     */
    public void setGames(List<NewGameListBean> games) {
        this.games = games;
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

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
        @Bind(R.id.label_view_left)
        LabelView labelViewLeft;
        @Bind(R.id.card_view)
        LinearLayout cardView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebinds a recycled row for a new game. Every view is set afresh here except the icon,
         * which is loaded only under the guard below.
         */
        void bind(final NewGameListBean bean, final int position) {
            // Icons load only while the context is a BaseDownloadActivity whose active flag is
            // set; otherwise gameIcon keeps its current drawable.
            if (context instanceof BaseDownloadActivity &&
                    ((BaseDownloadActivity) context).active)
                Glide.with(context).load(bean.getIcon())
                        .asBitmap().transform(new RoundedCornerTransformation(context))
                        .placeholder(R.drawable.default_icon).into(gameIcon);
            gameName.setText(bean.getGame_name());
            gameIntro.setText(bean.getGame_intro());
            // A new horizontal LinearLayoutManager and a new PrivilegeTagAdapter are made on every
            // bind, so the tag strip shows this bean's privileges.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            privilegeList.setLayoutManager(manager);
            privilegeList.setAdapter(new PrivilegeTagAdapter(bean.getPrivileges()));
            // Uses GONE rather than INVISIBLE, so rows for games that are not new give up the
            // label's space.
            labelViewLeft.setVisibility(bean.isIs_new_game() ? View.VISIBLE : View.GONE);

            // Replaces any listener from an earlier bind, capturing bean and position as they are
            // for this bind.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index in the full list: the header holds the first three games
                    Analytics.trackNewGameShelfClick(context, bean.getGame_name(), bean.getGame_id(), position
                            + 2);
                    context.startActivity(GameDetailActivity.createIntent(context, bean
                            .getGame_id()));
                }
            });

            // TextUtils.isEmpty treats null and "" alike. A discount of "8.5" shows "8.5折"; with
            // no discount the caption falls back to the fixed detail text.
            if (!TextUtils.isEmpty(bean.getDiscount()))
                infoBtn.setText(String.format("%1$s折", bean.getDiscount()));
            else
                infoBtn.setText("详情");
        }
    }

    /**
     * Header row showing the first three games; slot n uses the fields ending in n.
     */
    class HeadHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon_1)
        ImageView ivIcon1;
        @Bind(R.id.iv_icon_2)
        ImageView ivIcon2;
        @Bind(R.id.iv_icon_3)
        ImageView ivIcon3;
        @Bind(R.id.tv_name_1)
        TextView tvName1;
        @Bind(R.id.tv_name_2)
        TextView tvName2;
        @Bind(R.id.tv_name_3)
        TextView tvName3;
        @Bind(R.id.label_view_left_1)
        LabelView labelViewLeft1;
        @Bind(R.id.label_view_left_2)
        LabelView labelViewLeft2;
        @Bind(R.id.label_view_left_3)
        LabelView labelViewLeft3;
        @Bind(R.id.btn_detail_1)
        TextView btnDetail1;
        @Bind(R.id.btn_detail_2)
        TextView btnDetail2;
        @Bind(R.id.btn_detail_3)
        TextView btnDetail3;
        @Bind(R.id.layout_1)
        LinearLayout layout1;
        @Bind(R.id.layout_2)
        LinearLayout layout2;
        @Bind(R.id.layout_3)
        LinearLayout layout3;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * bean, bean1 and bean2 are games 0, 1 and 2 and fill slots 1, 2 and 3. Each slot repeats
         * the same steps with its own views and its own analytics index.
         */
        private void bind(final NewGameListBean bean,
                          final NewGameListBean bean1,
                          final NewGameListBean bean2) {
            if (context instanceof BaseDownloadActivity &&
                    ((BaseDownloadActivity) context).active)
                Glide.with(context).load(bean.getIcon())
                        .asBitmap().transform(new RoundedCornerTransformation(context))
                        .placeholder(R.drawable.default_icon).into(ivIcon1);
            tvName1.setText(bean.getGame_name());
            labelViewLeft1.setVisibility(bean.isIs_new_game() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(bean.getDiscount())) {
                btnDetail1.setText(String.format("%1$s折", bean.getDiscount()));
                btnDetail1.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the caption's space in the layout when there is no discount,
                // whereas the item rows show a fixed caption instead.
                btnDetail1.setVisibility(View.INVISIBLE);
            }
            layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Header clicks report the game's own list index, here 0, which matches the
                    // position + 2 scheme used by the item rows.
                    Analytics.trackNewGameShelfClick(context, bean.getGame_name(), bean.getGame_id(), 0);
                    context.startActivity(GameDetailActivity.createIntent(context, bean
                            .getGame_id()));
                }
            });

            if (context instanceof BaseDownloadActivity &&
                    ((BaseDownloadActivity) context).active)
                Glide.with(context).load(bean1.getIcon())
                        .asBitmap().transform(new RoundedCornerTransformation(context))
                        .placeholder(R.drawable.default_icon).into(ivIcon2);
            tvName2.setText(bean1.getGame_name());
            labelViewLeft2.setVisibility(bean1.isIs_new_game() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(bean1.getDiscount())) {
                btnDetail2.setText(String.format("%1$s折", bean1.getDiscount()));
                btnDetail2.setVisibility(View.VISIBLE);
            } else {
                btnDetail2.setVisibility(View.INVISIBLE);
            }
            layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.trackNewGameShelfClick(context, bean1.getGame_name(), bean1.getGame_id(), 1);
                    context.startActivity(GameDetailActivity.createIntent(context, bean1
                            .getGame_id()));
                }
            });

            // Third slot, reported as index 2 on click.
            if (context instanceof BaseDownloadActivity &&
                    ((BaseDownloadActivity) context).active)
                Glide.with(context).load(bean2.getIcon())
                        .asBitmap().transform(new RoundedCornerTransformation(context))
                        .placeholder(R.drawable.default_icon).into(ivIcon3);
            tvName3.setText(bean2.getGame_name());
            labelViewLeft3.setVisibility(bean2.isIs_new_game() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(bean2.getDiscount())) {
                btnDetail3.setText(String.format("%1$s折", bean2.getDiscount()));
                btnDetail3.setVisibility(View.VISIBLE);
            } else {
                btnDetail3.setVisibility(View.INVISIBLE);
            }
            layout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.trackNewGameShelfClick(context, bean2.getGame_name(), bean2.getGame_id(), 2);
                    context.startActivity(GameDetailActivity.createIntent(context, bean2
                            .getGame_id()));
                }
            });
        }
    }
}
