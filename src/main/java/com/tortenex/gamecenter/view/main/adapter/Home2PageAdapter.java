/*
 * Multi-type adapter for the home page list. The constructor maps each numeric item type to a
 * layout, and convert switches on the holder's type to fill in one of these: a section label, a
 * nested horizontal list (new, welfare or first-charge games), a single game row, an H5 game tile,
 * an image banner, or a ranking list with download and recharge tabs. Game rows and the ranking
 * list get the parent, header and poster views stored by setLayoutViews as animation targets, so
 * that call should come before those types bind. One ranking adapter and its selected tab are kept
 * across binds.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.ItemDecoration.DividerItemDecoration;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.item.Home2PageItem;
import com.tortenex.gamecenter.custom_view.download.Home2DownloadLayout;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class Home2PageAdapter extends BaseMultiItemQuickAdapter<Home2PageItem> {

    /**
     * Animation targets handed to game rows and to the ranking adapter; they stay null until
     * setLayoutViews runs.
     */
    private ViewGroup parent;
    private View header;
    private ImageView poster;

    public void setLayoutViews(ViewGroup parent, View header, ImageView poster) {
        this.parent = parent;
        this.header = header;
        this.poster = poster;
    }

    public Home2PageAdapter(List<Home2PageItem> data) {
        super(data);
        // Types 11 to 13 share one row layout, and types 14 and 18 share one layout whose nested
        // list has the id rv_welfare_game.
        addItemType(1, R.layout.label_home2_page);
        addItemType(10, R.layout.layout_home_new_game);
        addItemType(11, R.layout.item_home2_page_game);
        addItemType(12, R.layout.item_home2_page_game);
        addItemType(13, R.layout.item_home2_page_game);
        addItemType(14, R.layout.layout_home_welfare_game);
        addItemType(15, R.layout.item_home2_page_h5game_home);
        addItemType(16, R.layout.layout_home_img);
        addItemType(17, R.layout.layout_home_ranking_list);
        addItemType(18, R.layout.layout_home_welfare_game);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Home2PageItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.featured_game_text_view, item.getLabel());
                // A tap on the more text goes to the adapter's child-click handling, with the
                // item's tag attached as an Integer under the view's own id as key.
                helper.addOnClickListener(R.id.more_featured_game_text_view);
                helper.setTag(R.id.more_featured_game_text_view, R.id.more_featured_game_text_view, Integer.valueOf(item.getTag()));
                // INVISIBLE rather than GONE keeps the button's space, so the label row lays out
                // the same either way.
                if (item.isShowMore()) {
                    helper.getView(R.id.more_btn).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.more_btn).setVisibility(View.INVISIBLE);
                }
                break;
            case 10:
                RecyclerView rvNewGame = (RecyclerView) helper.getView(R.id.rv_new_game);
                // A recycled holder keeps its RecyclerView's layout manager and decorations, so
                // both are set only the first time; adding the divider on every bind would stack
                // the spacing. A new child adapter is still built on each bind from this item's
                // list.
                if (rvNewGame.getLayoutManager() == null) {
                    rvNewGame.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    rvNewGame.addItemDecoration(new DividerItemDecoration(mContext, 0, 5, R.color.transparent, false, false));
                }
                rvNewGame.setAdapter(new NewGameAdapter(mContext, item.getNewGames()));
                break;
            case 11:
                Home2DownloadLayout featuredLayout = (Home2DownloadLayout) helper.getView(R.id.game_item);
                featuredLayout.setAnimTargets(parent, header, poster);
                GameBean featuredGame = item.getGameBean();
                featuredLayout.setShowDivider(item.isShowDivider());
                featuredLayout.setGameBean(featuredGame);
                featuredLayout.setPosition(helper.getLayoutPosition());
                break;
            case 12:
            case 13:
                Home2DownloadLayout layout3 = (Home2DownloadLayout) helper.getView(R.id.game_item);
                layout3.setAnimTargets(parent, header, poster);
                GameBean g3 = item.getGameBean();
                // Types 13 and 12 share this code and differ only in the section label passed to
                // Analytics along with the layout position.
                if (helper.getItemViewType() == 13)
                    Analytics.withPageInfo(g3, "首页", "变态游戏", helper.getLayoutPosition());
                else
                    Analytics.withPageInfo(g3, "首页", "折扣游戏", helper.getLayoutPosition());
                // This overwrites the description with the intro on the item's own bean, on every
                // bind, before the layout reads it.
                g3.setGame_desc(g3.getGame_intro());
                layout3.setShowDivider(item.isShowDivider());
                layout3.setGameBean(g3);
                layout3.setPosition(helper.getLayoutPosition());
                break;
            case 14:
                RecyclerView rvWelfare = (RecyclerView) helper.getView(R.id.rv_welfare_game);
                if (rvWelfare.getLayoutManager() == null) {
                    rvWelfare.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    rvWelfare.addItemDecoration(new DividerItemDecoration(mContext, 0, 5, R.color.transparent, false, false));
                }
                rvWelfare.setAdapter(new WelfareGameAdapter(mContext, item.getWelfareGames()));
                break;
            case 15:
                GameBean g1 = item.getGameBean();
                // As elsewhere, mContext must be a BaseDownloadActivity, and images load only
                // while it is active.
                if (((BaseDownloadActivity) mContext).active)
                    Glide.with(mContext).load(g1.getIcon()).asBitmap().transform(new BitmapTransformation[]{new RoundedCornerTransformation(mContext)}).into((ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name, g1.getGame_name());
                // The game bean is stored as the tag under the container's id, for the handler of
                // the child click.
                helper.setTag(R.id.h5game_content, R.id.h5game_content, g1);
                helper.addOnClickListener(R.id.h5game_content);
                break;
            case 16:
                if (((BaseDownloadActivity) mContext).active)
                    Glide.with(mContext).load(item.getImg()).asBitmap().transform(new BitmapTransformation[]{new RoundedCornerTransformation(mContext)}).placeholder(R.drawable.default_icon).into((ImageView) helper.getView(R.id.iv_img));
                helper.addOnClickListener(R.id.iv_img);
                helper.setTag(R.id.iv_img, R.id.iv_img, Integer.valueOf(item.getTag()));
                break;
            case 17:
                // The ranking adapter is created once, from the first bound item's download list,
                // and reused on later binds; reusedRanking records whether this bind found it
                // already there.
                boolean reusedRanking = rankingAdapter != null;
                if (rankingAdapter == null) {
                    rankingAdapter = new RankingListAdapter(mContext, item.getRankingDownloadGames());
                    rankingAdapter.setAnimTargets(parent, header, poster);
                }
                // The listener switches tabs. It records the choice in rankingRecharge, sets the
                // adapter's source label, swaps the highlighted and plain styles of the two tab
                // texts, and loads the matching game list from the item captured at this bind.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_ranking_download:
                                rankingRecharge = false;
                                rankingAdapter.setSource("下载榜");
                                helper.getView(R.id.tv_ranking_download).setBackgroundResource(R.drawable.rectangle_button_red_stroke);
                                ((TextView) helper.getView(R.id.tv_ranking_download)).setTextColor(Color.parseColor("#F24334"));
                                helper.getView(R.id.tv_ranking_recharge).setBackgroundResource(R.color.transparent);
                                ((TextView) helper.getView(R.id.tv_ranking_recharge)).setTextColor(Color.parseColor("#999999"));
                                rankingAdapter.updateGames(item.getRankingDownloadGames());
                                break;
                            case R.id.tv_ranking_recharge:
                                rankingRecharge = true;
                                rankingAdapter.setSource("付费榜");
                                helper.getView(R.id.tv_ranking_download).setBackgroundResource(R.color.transparent);
                                ((TextView) helper.getView(R.id.tv_ranking_download)).setTextColor(Color.parseColor("#999999"));
                                helper.getView(R.id.tv_ranking_recharge).setBackgroundResource(R.drawable.rectangle_button_red_stroke);
                                ((TextView) helper.getView(R.id.tv_ranking_recharge)).setTextColor(Color.parseColor("#F24334"));
                                rankingAdapter.updateGames(item.getRankingRechargeGames());
                                break;
                        }
                    }
                };
                helper.getView(R.id.tv_ranking_download).setOnClickListener(listener);
                helper.getView(R.id.tv_ranking_recharge).setOnClickListener(listener);
                // On a rebind, replaying a click on the saved tab restores its styling and its
                // list. For example, with rankingRecharge true the recharge tab is highlighted and
                // getRankingRechargeGames is loaded. On the first bind no click is replayed, so
                // the layout's default tab look stays and the adapter shows download games.
                if (reusedRanking) {
                    listener.onClick(helper.getView(rankingRecharge ? R.id.tv_ranking_recharge : R.id.tv_ranking_download));
                }
                helper.addOnClickListener(R.id.ranking_more_btn);
                RecyclerView rvRankingList = (RecyclerView) helper.getView(R.id.rv_ranking);
                if (rvRankingList.getLayoutManager() == null) {
                    rvRankingList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                }
                // The same adapter instance is attached again on each bind, so its source and
                // games carry over.
                rvRankingList.setAdapter(rankingAdapter);
                break;
            case 18:
                // Type 18 reuses the welfare layout and its rv_welfare_game id, but fills the list
                // with a FirstChargeGameAdapter.
                RecyclerView rvCharge_Game = (RecyclerView) helper.getView(R.id.rv_welfare_game);
                if (rvCharge_Game.getLayoutManager() == null) {
                    rvCharge_Game.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    rvCharge_Game.addItemDecoration(new DividerItemDecoration(mContext, 0, 5, R.color.transparent, false, false));
                }

                rvCharge_Game.setAdapter(new FirstChargeGameAdapter(mContext, item.getFirstChargeGames()));
                break;


        }
    }

    /**
     * Shared by every type-17 bind in this adapter.
     */
    private RankingListAdapter rankingAdapter;
    /**
     * True when the recharge tab was chosen last; false, the default, means the download tab.
     */
    private boolean rankingRecharge;
}
