/*
 * Builds the home screen list as five fixed rows, in this order: a header, a new-game row, a
 * ranking row, a discount row and a no-discount row, each with its own ViewHolder type. updateData
 * stores one HomeBean and refreshes every row; onBindViewHolder then passes each holder the slices
 * of that bean it needs. Each holder wires its own click listeners to start other activities,
 * often after logging an Analytics event. Image loads go through Glide only while the hosting
 * BaseDownloadActivity reports active, so the list must live inside such an activity. HeaderHolder
 * is an inner class because it reads the adapter's homeBean and bannerClickListener.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.HomeBean;
import com.tortenex.gamecenter.custom_view.MarqueeView;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.discount.MoreDiscountActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.events.EventsActivity;
import com.tortenex.gamecenter.view.login.LoginStateProvider;
import com.tortenex.gamecenter.view.main.listener.BannerClickListener;
import com.tortenex.gamecenter.view.new_game.NewGameActivity;
import com.tortenex.gamecenter.view.new_game.OpenServiceActivity;
import com.tortenex.gamecenter.view.no_discount.MoreNoDiscountActivity;
import com.tortenex.gamecenter.view.rank.RankActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.subscribe.SubscribeListActivity;
import com.tortenex.gamecenter.view.subscribe.SubscribeWebActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Row count and row types come from the fixed viewTypes array, not from the size of any list in
 * the data; each row holds a whole section of the page.
 */
public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * View type ids; each equals the position of its row in viewTypes, so the switch in
     * onCreateViewHolder and the array lookup in getItemViewType use the same numbers.
     */
    final int viewTypeHeader = 0;
    final int viewTypeNewGame = 1;
    final int viewTypeRank = 2;
    final int viewTypeDiscount = 3;
    final int viewTypeNoDiscount = 4;
    /**
     * Receives banner taps from HeaderHolder; it is read at tap time, so it can be set before or
     * after the data arrives.
     */
    public BannerClickListener bannerClickListener;
    private Context context;
    /**
     * Single source for every row; it is only replaced as a whole by updateData, and
     * onBindViewHolder reads it without a null check, so it must be set before the list binds.
     */
    private HomeBean homeBean;
    /**
     * Order of this array is the on-screen order of the sections; reordering it moves the
     * sections, and getItemCount follows its length.
     */
    private int[] viewTypes = new int[]{viewTypeHeader, viewTypeNewGame, viewTypeRank, viewTypeDiscount, viewTypeNoDiscount};
    private final LoginStateProvider loginStateProvider;

    /**
     * Only stores the provider; none of the code below reads it.
     */
    public HomeAdapter(LoginStateProvider loginStateProvider) {
        this.loginStateProvider = loginStateProvider;
    }

    /**
     * notifyDataSetChanged rebinds all five rows; holders that keep a nested adapter reuse it and
     * only swap its list.
     */
    public void updateData(HomeBean data) {
        this.homeBean = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored again for every holder created, so it always refers to the most recent parent's
        // context.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case viewTypeHeader:
                // Inflated with a null root, so the XML root's layout_* attributes are not
                // applied, and RecyclerView gives the view default layout params from its layout
                // manager.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_list_main, null);
                holder = new HeaderHolder(view);
                break;
            case viewTypeNewGame:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_game_main, null);
                holder = new NewGameHolder(view);
                break;
            case viewTypeRank:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rank_main, null);
                holder = new RankHolder(view);
                break;
            case viewTypeDiscount:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_discount_main, null);
                holder = new DiscountHolder(view);
                break;
            case viewTypeNoDiscount:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_discount_main, null);
                holder = new NoDiscountHolder(view);
                break;
        }
        // Stays null for a view type outside the five constants; getItemViewType can only produce
        // those five values.
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Position indexes straight into viewTypes, e.g. position 2 gives viewTypeRank; only
        // positions 0 to 4 exist because getItemCount returns the array length.
        return viewTypes[position];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by position, so each holder receives only its own
        // fields of homeBean.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bindHeader(homeBean.getLbt(), homeBean.getNotice());
        }
        else if (holder instanceof NewGameHolder) {
            ((NewGameHolder) holder).bindNewGame(homeBean.getNew_games());
        }
        else if (holder instanceof RankHolder) {
            ((RankHolder) holder).bindRank(homeBean.getAds(), homeBean.getRanking_download_games(), homeBean
                    .getRanking_recharge_games());
        }
        else if (holder instanceof DiscountHolder) {
            ((DiscountHolder) holder).bindDiscount(homeBean.getDiscount_game_ads(), homeBean.getDiscount_games());
        }
        else if (holder instanceof NoDiscountHolder) {
            ((NoDiscountHolder) holder).bindNoDiscountGames(homeBean.getNo_discount_games());
        }
    }

    @Override
    public int getItemCount() {
        // Always 5, whatever the content of homeBean.
        return viewTypes.length;
    }

    /**
     * Same effect as assigning the public field directly.
     */
    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    /**
     * Discount section: one optional large promoted game on top and exactly four fixed game slots,
     * labelled a to d, below it.
     */
    static class DiscountHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.head_game)
        ImageView mHeadGame;
        @Bind(R.id.head_game_discount)
        TextView mHeadGameDiscount;
        @Bind(R.id.head_game_layout)
        View mHeadGameLayout;
        @Bind(R.id.more_btn)
        RelativeLayout mMoreBtn;
        @Bind(R.id.game_a_icon)
        ImageView mGameAIcon;
        @Bind(R.id.game_a_discount)
        TextView mGameADiscount;
        @Bind(R.id.game_a_name)
        TextView mGameAName;
        @Bind(R.id.game_b_icon)
        ImageView mGameBIcon;
        @Bind(R.id.game_b_discount)
        TextView mGameBDiscount;
        @Bind(R.id.game_b_name)
        TextView mGameBName;
        @Bind(R.id.game_c_icon)
        ImageView mGameCIcon;
        @Bind(R.id.game_c_discount)
        TextView mGameCDiscount;
        @Bind(R.id.game_c_name)
        TextView mGameCName;
        @Bind(R.id.game_d_icon)
        ImageView mGameDIcon;
        @Bind(R.id.game_d_discount)
        TextView mGameDDiscount;
        @Bind(R.id.game_d_name)
        TextView mGameDName;
        @Bind(R.id.game_a_info)
        LinearLayout mGameAInfo;
        @Bind(R.id.game_b_info)
        LinearLayout mGameBInfo;
        @Bind(R.id.game_c_info)
        LinearLayout mGameCInfo;
        @Bind(R.id.game_d_info)
        LinearLayout mGameDInfo;

        public DiscountHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The more button is wired first, so it works even when the slot list is too short and the
         * method returns early.
         */
        public void bindDiscount(HomeBean.DiscountGameAdsBean ads, List<HomeBean.DiscountGamesBean> list) {

            mMoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(MoreDiscountActivity.newIntent(v.getContext()));
                }
            });
            // A missing ad or an empty game id hides the whole promoted block, so nothing below is
            // drawn or made clickable for it.
            if (ads == null || TextUtils.isEmpty(ads.getGame_id())) {
                mHeadGameLayout.setVisibility(View.GONE);
            }
            else {
                mHeadGameLayout.setVisibility(View.VISIBLE);
                // The cast requires the hosting context to be a BaseDownloadActivity; when its
                // active flag is false the image is not loaded and the view keeps what it showed
                // before.
                if (((BaseDownloadActivity) itemView.getContext()).active) {
                    Glide
                            .with(itemView.getContext())
                            .load(ads.getAds_img())
                            .asBitmap()
                            .transform(new RoundedCornerTransformation(itemView.getContext(), 4))
                            .placeholder(R.drawable.default_icon).into(mHeadGame);
                }
                // A game id that starts with "http" is treated as a URL: the discount label is
                // hidden and a tap opens that address in WebActivity instead of a game page.
                if (ads
                        .getGame_id()
                        .startsWith("http")) {
                    mHeadGameDiscount.setVisibility(View.GONE);
                    mHeadGame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v
                                    .getContext()
                                    .startActivity(WebActivity.createIntent(v.getContext(), ads.getGame_id()));
                        }
                    });
                }
                else {
                    // Discount value is shown as given, with a fixed suffix appended, and only for
                    // real game ids.
                    mHeadGameDiscount.setText(ads.getDiscount() + "折");
                    mHeadGameDiscount.setVisibility(View.VISIBLE);
                    mHeadGame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.getContext().startActivity(GameDetailActivity.createIntent(v.getContext(), ads
                                    .getGame_id()));
                        }
                    });

                }
            }

            // All four slots are filled by fixed index, so fewer than four games leaves the slots
            // and their click listeners as an earlier bind set them, e.g. a list of 3 changes
            // nothing below; entries past index 3 are never shown.
            if (list.size() < 4) {
                return;
            }
            // Slot a shows list entry 0, b entry 1, c entry 2 and d entry 3; each gets discount
            // text, name and, when the activity is active, its icon.
            mGameADiscount.setText(list
                    .get(0)
                    .getDiscount() + "折");
            mGameAName.setText(list
                    .get(0)
                    .getGame_name());
            if (((BaseDownloadActivity) itemView.getContext()).active) {
                Glide
                        .with(itemView.getContext())
                        .load(list
                                .get(0)
                                .getIcon())
                        .asBitmap()
                        .transform(new RoundedCornerTransformation(itemView.getContext(), 4))
                        .placeholder(R.drawable.default_icon)
                        .into(mGameAIcon);
            }
            mGameBDiscount.setText(list
                    .get(1)
                    .getDiscount() + "折");
            mGameBName.setText(list
                    .get(1)
                    .getGame_name());
            if (((BaseDownloadActivity) itemView.getContext()).active) {
                Glide
                        .with(itemView.getContext())
                        .load(list
                                .get(1)
                                .getIcon())
                        .asBitmap()
                        .transform(new RoundedCornerTransformation(itemView.getContext(), 4))
                        .placeholder(R.drawable.default_icon)
                        .into(mGameBIcon);
            }
            mGameCDiscount.setText(list
                    .get(2)
                    .getDiscount() + "折");
            mGameCName.setText(list
                    .get(2)
                    .getGame_name());
            if (((BaseDownloadActivity) itemView.getContext()).active) {
                Glide
                        .with(itemView.getContext())
                        .load(list
                                .get(2)
                                .getIcon())
                        .asBitmap()
                        .transform(new RoundedCornerTransformation(itemView.getContext(), 4))
                        .placeholder(R.drawable.default_icon)
                        .into(mGameCIcon);
            }
            mGameDDiscount.setText(list
                    .get(3)
                    .getDiscount() + "折");
            mGameDName.setText(list
                    .get(3)
                    .getGame_name());
            if (((BaseDownloadActivity) itemView.getContext()).active) {
                Glide
                        .with(itemView.getContext())
                        .load(list
                                .get(3)
                                .getIcon())
                        .asBitmap()
                        .transform(new RoundedCornerTransformation(itemView.getContext(), 4))
                        .placeholder(R.drawable.default_icon)
                        .into(mGameDIcon);
            }

            // Each slot's tap reads its game id from the list when the tap happens and opens
            // GameDetailActivity for it.
            mGameAInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v
                            .getContext()
                            .startActivity(GameDetailActivity.createIntent(v.getContext(), list
                                    .get(0)
                                    .getGame_id()));
                }
            });
            mGameBInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v
                            .getContext()
                            .startActivity(GameDetailActivity.createIntent(v.getContext(), list
                                    .get(1)
                                    .getGame_id()));
                }
            });
            mGameCInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v
                            .getContext()
                            .startActivity(GameDetailActivity.createIntent(v.getContext(), list
                                    .get(2)
                                    .getGame_id()));
                }
            });
            mGameDInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v
                            .getContext()
                            .startActivity(GameDetailActivity.createIntent(v.getContext(), list
                                    .get(3)
                                    .getGame_id()));
                }
            });
        }
    }

    /**
     * Ranking section with two tabs over one nested list; the tab decides whether download or
     * recharge rankings are shown.
     */
    static class RankHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ranking_download)
        TextView mTvRankingDownload;
        @Bind(R.id.tv_ranking_recharge)
        TextView mTvRankingRecharge;
        @Bind(R.id.ads_img)
        ImageView mAdsImg;
        @Bind(R.id.rv_ranking)
        RecyclerView mRvRanking;
        @Bind(R.id.ranking_more_btn)
        TextView mRankingMoreBtn;
        private int selectedTab = 0;//当前被选中的tab 默认为0 0:下载 1:充值
        private RankAdapter adapter;

        public RankHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * All three arguments are final because the tab listener, the ad listener and the more
         * button read them long after this call returns.
         */
        public void bindRank(final HomeBean.AdsBean ads, final List<HomeBean.RankingGamesBean> downloadGames, final
        List<HomeBean.RankingGamesBean> rechargeGames) {

            // Visibility depends on the ad URL, while the image below loads whenever the ad object
            // exists, so an ad with an image but no URL is loaded yet stays hidden.
            if (ads == null || TextUtils.isEmpty(ads.getAds_url())) {
                mAdsImg.setVisibility(View.GONE);
            }
            else {
                mAdsImg.setVisibility(View.VISIBLE);
            }
            // Only loads when the activity is active; the cast needs the context to be a
            // BaseDownloadActivity.
            if (ads != null && ((BaseDownloadActivity) itemView.getContext()).active) {
                Glide
                        .with(itemView.getContext())
                        .load(ads.getAds_img())
                        .asBitmap()
                        .transform(new RoundedCornerTransformation(itemView.getContext(), 4))
                        .placeholder(R.drawable.default_icon).into(mAdsImg);
            }
            // Opens the ad URL in WebActivity; the view is hidden whenever ads is null or its URL
            // is empty, so a visible ad always has a URL to open.
            mAdsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(WebActivity.createIntent(v.getContext(), ads.getAds_url()));
                }
            });

            // RankAdapter is built once per holder and kept, so later binds only replace its list;
            // every bind loads the download list, whatever tab was last picked.
            if (adapter == null) {
                adapter = new RankAdapter(itemView.getContext(), downloadGames);
            }
            else {
                adapter.updateGames(downloadGames);
            }

            // One listener serves both tabs and tells them apart by view id; each case sets
            // selectedTab, the label, swaps the pressed and normal backgrounds and text colours of
            // the two tabs, and loads the matching list.
            View.OnClickListener tabClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any view id other than the two tabs falls through and changes nothing.
                    switch (v.getId()) {
                        case R.id.tv_ranking_download:
                            selectedTab = 0;
                            adapter.setRankLabel("下载榜");
                            mTvRankingDownload.setBackgroundResource(R.drawable.bg_rank_left_pressed);
                            mTvRankingDownload.setTextColor(Color.parseColor("#6ACDFF"));
                            mTvRankingRecharge.setBackgroundResource(R.drawable.bg_rank_right_normal);
                            mTvRankingRecharge.setTextColor(Color.parseColor("#FFFFFF"));
                            adapter.updateGames(downloadGames);
                            break;
                        case R.id.tv_ranking_recharge:
                            selectedTab = 1;
                            adapter.setRankLabel("付费榜");
                            mTvRankingDownload.setBackgroundResource(R.drawable.bg_rank_left_normal);
                            mTvRankingDownload.setTextColor(Color.parseColor("#FFFFFF"));
                            mTvRankingRecharge.setBackgroundResource(R.drawable.bg_rank_right_pressed);
                            mTvRankingRecharge.setTextColor(Color.parseColor("#6ACDFF"));
                            adapter.updateGames(rechargeGames);
                            break;
                    }
                }
            };
            // A fresh listener is attached on each bind so it captures this bind's lists.
            mTvRankingDownload.setOnClickListener(tabClickListener);
            mTvRankingRecharge.setOnClickListener(tabClickListener);

            // Passes the current selectedTab to RankActivity, e.g. after tapping the recharge tab
            // the more button opens it with 1.
            mRankingMoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(RankActivity.createIntent(v.getContext(), selectedTab));
                }
            });

            // Layout manager is set only once per RecyclerView; setting a new one on every bind
            // would reset its layout.
            if (mRvRanking.getLayoutManager() == null) {
                mRvRanking.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL,
                        false));
            }
            // Attached on every bind; because the same adapter instance is reused, this just
            // reattaches the one created above.
            mRvRanking.setAdapter(adapter);
        }
    }

    /**
     * No-discount section: a more button plus a nested vertical list of games.
     */
    static class NoDiscountHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.more_btn)
        RelativeLayout mMoreBtn;
        @Bind(R.id.no_discount_games)
        RecyclerView mNoDiscountGames;
        private NoDiscountAdapter adapter;

        public NoDiscountHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A new listener is attached to the more button on each bind; it needs no data from the
         * list.
         */
        public void bindNoDiscountGames(List<HomeBean.NoDiscountGamesBean> list) {

            mMoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(MoreNoDiscountActivity.createIntent(v.getContext()));
                }
            });
            // Adapter is created and attached only on the first bind; later binds hand the new
            // list to the same adapter.
            if (adapter == null) {
                adapter = new NoDiscountAdapter(itemView.getContext(), list);
                mNoDiscountGames.setAdapter(adapter);
            }
            else {
                adapter.updateGames(list);
            }
            // Vertical LinearLayoutManager is set once, the first time the RecyclerView has none.
            if (mNoDiscountGames.getLayoutManager() == null) {
                mNoDiscountGames.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager
                        .VERTICAL, false));
            }
        }
    }

    /**
     * New-game section with exactly two cards: fields with the "Left" suffix belong to the first
     * card, the others to the second.
     */
    static class NewGameHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.more_btn)
        RelativeLayout mMoreBtn;
        @Bind(R.id.iv_img)
        ImageView mIvImg;
        @Bind(R.id.tv_game_name)
        TextView mTvGameName;
        @Bind(R.id.tv_starter)
        TextView mTvStarter;
        @Bind(R.id.tv_online_time)
        TextView mTvOnlineTime;
        @Bind(R.id.game_intro)
        TextView mGameIntro;
        @Bind(R.id.give_tip)
        TextView mGiveTip;
        @Bind(R.id.tv_button)
        TextView mTvButton;
        @Bind(R.id.layout_content_left)
        LinearLayout mLayoutContentLeft;
        @Bind(R.id.iv_img_left)
        ImageView mIvImgLeft;
        @Bind(R.id.tv_game_name_left)
        TextView mTvGameNameLeft;
        @Bind(R.id.tv_starter_left)
        TextView mTvStarterLeft;
        @Bind(R.id.tv_online_time_left)
        TextView mTvOnlineTimeLeft;
        @Bind(R.id.game_intro_left)
        TextView mGameIntroLeft;
        @Bind(R.id.give_tip_left)
        TextView mGiveTipLeft;
        @Bind(R.id.tv_button_left)
        TextView mTvButtonLeft;
        @Bind(R.id.layout_content_right)
        LinearLayout mLayoutContentRight;


        public NewGameHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * List is final because the click listeners read entries 0 and 1 when they are tapped.
         */
        public void bindNewGame(final List<HomeBean.NewGamesBean> list) {
            // Tracked and wired before the size check, so the more button works even with too few
            // games.
            mMoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackHomeButtonClick(v.getContext(), "新游列表");
                    v.getContext().startActivity(NewGameActivity.createIntent(v.getContext()));
                }
            });

            // Both cards are filled by fixed index, so fewer than two games leaves the cards as an
            // earlier bind set them; only entries 0 and 1 are ever shown.
            if (list.size() < 2) {
                return;
            }
            // Entry 0 fills the left card; its image loads only while the BaseDownloadActivity
            // host is active.
            if (((BaseDownloadActivity) itemView.getContext()).active) {
                Glide
                        .with(itemView.getContext())
                        .load(list
                                .get(0)
                                .getImg())
                        .asBitmap()
                        .transform(new RoundedCornerTransformation(itemView.getContext(), 4))
                        .placeholder(R.drawable.default_icon).into(mIvImgLeft);
            }
            mTvGameNameLeft.setText(list
                    .get(0)
                    .getGame_name());
            mTvOnlineTimeLeft.setText("上架时间：" + list
                    .get(0)
                    .getOnline_time());
            // Starter flag "1" shows the starter label; any other value hides it. getStarter and
            // getState must be non-null because equals is called on them.
            if (list.get(0)
                    .getStarter()
                    .equals("1")) {
                mTvStarterLeft.setVisibility(View.VISIBLE);
            }
            else {
                mTvStarterLeft.setVisibility(View.GONE);
            }
            // State picks the card layout: "2" gives the filled button and the voucher tip, "3" or
            // "4" give the outlined button with the voucher tip, and every other value gives the
            // outlined button with the game intro. INVISIBLE keeps the hidden text's space so the
            // card height does not change.
            if (list.get(0)
                    .getState()
                    .equals("2")) {
                mTvButtonLeft.setText("预约");
                mTvButtonLeft.setTextColor(Color.parseColor("#FFFFFF"));
                mTvButtonLeft.setBackgroundResource(R.drawable.bg_home_new_game_solid);
                mGameIntroLeft.setVisibility(View.INVISIBLE);
                mGiveTipLeft.setText(list
                        .get(0)
                        .getReservation() + "元代金券");
                mGiveTipLeft.setVisibility(View.VISIBLE);
            }
            else if (list
                    .get(0)
                    .getState()
                    .equals("3") || list
                    .get(0)
                    .getState()
                    .equals("4")) {
                // Same outline styling as the default branch; it differs only in showing the
                // voucher tip instead of the intro.
                mTvButtonLeft.setText("详情");
                mTvButtonLeft.setTextColor(Color.parseColor("#FF7E99"));
                mTvButtonLeft.setBackgroundResource(R.drawable.bg_home_new_game);
                mGameIntroLeft.setVisibility(View.INVISIBLE);
                mGiveTipLeft.setText(list
                        .get(0)
                        .getReservation() + "元代金券");
                mGiveTipLeft.setVisibility(View.VISIBLE);
            }
            else {
                // Default branch, covering any state value not matched above.
                mTvButtonLeft.setText("详情");
                mTvButtonLeft.setTextColor(Color.parseColor("#FF7E99"));
                mTvButtonLeft.setBackgroundResource(R.drawable.bg_home_new_game);
                mGameIntroLeft.setText(list
                        .get(0)
                        .getGame_intro());
                mGameIntroLeft.setVisibility(View.VISIBLE);
                mGiveTipLeft.setVisibility(View.INVISIBLE);
            }
            // State is read again at tap time: "2" opens SubscribeWebActivity with the app id,
            // anything else opens GameDetailActivity with the game id, each after logging the tap.
            mTvButtonLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(0)
                            .getState()
                            .equals("2")) {
                        Analytics.trackHomeNewGameClick(v.getContext(), list.get(0)
                                .getGame_name(), list.get(0)
                                .getGame_id(), "预约活动", 0);
                        v.getContext().startActivity(SubscribeWebActivity.createIntent(v.getContext(), list
                                .get(0)
                                .getApp_id()));
                    }
                    else {
                        Analytics.trackHomeNewGameClick(v.getContext(), list.get(0)
                                .getGame_name(), list.get(0)
                                .getGame_id(), "查看详情", 1);
                        v.getContext().startActivity(GameDetailActivity.createIntent(v.getContext(), list
                                .get(0)
                                .getGame_id()));
                    }

                }
            });

            // Tapping anywhere else on the card always opens the game detail page, whatever the
            // state.
            mLayoutContentLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackHomeNewGameClick(v.getContext(), list.get(0)
                            .getGame_name(), list.get(0)
                            .getGame_id(), "布局点击", 0);
                    v.getContext().startActivity(GameDetailActivity.createIntent(v.getContext(), list
                            .get(0)
                            .getGame_id()));
                }
            });

            // Entry 1 fills the right card with the same steps as the left one, using the views
            // without the suffix.
            if (((BaseDownloadActivity) itemView.getContext()).active) {
                Glide
                        .with(itemView.getContext())
                        .load(list
                                .get(1)
                                .getImg())
                        .asBitmap()
                        .transform(new RoundedCornerTransformation(itemView.getContext(), 4))
                        .placeholder(R.drawable.default_icon).into(mIvImg);
            }
            mTvGameName.setText(list
                    .get(1)
                    .getGame_name());
            mTvOnlineTime.setText("上架时间：" + list
                    .get(1)
                    .getOnline_time());
            // Starter flag "1" shows the starter label on the right card; other values hide it.
            if (list.get(1)
                    .getStarter()
                    .equals("1")) {
                mTvStarter.setVisibility(View.VISIBLE);
            }
            else {
                mTvStarter.setVisibility(View.GONE);
            }
            // Same three-way state branching as the left card: "2", "3" or "4", then everything
            // else.
            if (list.get(1)
                    .getState()
                    .equals("2")) {
                mTvButton.setText("预约");
                mTvButton.setTextColor(Color.parseColor("#FFFFFF"));
                mTvButton.setBackgroundResource(R.drawable.bg_home_new_game_solid);
                mGameIntro.setVisibility(View.INVISIBLE);
                mGiveTip.setText(list
                        .get(1)
                        .getReservation() + "元代金券");
                mGiveTip.setVisibility(View.VISIBLE);
            }
            else if (list
                    .get(1)
                    .getState()
                    .equals("3") || list
                    .get(1)
                    .getState()
                    .equals("4")) {
                mTvButton.setText("详情");
                mTvButton.setTextColor(Color.parseColor("#FF7E99"));
                mTvButton.setBackgroundResource(R.drawable.bg_home_new_game);
                mGameIntro.setVisibility(View.INVISIBLE);
                mGiveTip.setText(list
                        .get(1)
                        .getReservation() + "元代金券");
                mGiveTip.setVisibility(View.VISIBLE);
            }
            else {
                mTvButton.setText("详情");
                mTvButton.setTextColor(Color.parseColor("#FF7E99"));
                mTvButton.setBackgroundResource(R.drawable.bg_home_new_game);
                mGameIntro.setText(list
                        .get(1)
                        .getGame_intro());
                mGameIntro.setVisibility(View.VISIBLE);
                mGiveTip.setVisibility(View.INVISIBLE);
            }
            // Right card button: state "2" leads to the subscribe page by app id, any other state
            // to the detail page by game id.
            mTvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(1)
                            .getState()
                            .equals("2")) {
                        Analytics.trackHomeNewGameClick(v.getContext(), list.get(1)
                                .getGame_name(), list.get(1)
                                .getGame_id(), "预约活动", 1);
                        v.getContext().startActivity(SubscribeWebActivity.createIntent(v.getContext(), list
                                .get(1)
                                .getApp_id()));
                    }
                    else {
                        Analytics.trackHomeNewGameClick(v.getContext(), list.get(1)
                                .getGame_name(), list.get(1)
                                .getGame_id(), "查看详情", 1);
                        v.getContext().startActivity(GameDetailActivity.createIntent(v.getContext(), list
                                .get(1)
                                .getGame_id()));
                    }

                }
            });

            // Right card body tap always opens the detail page for entry 1.
            mLayoutContentRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackHomeNewGameClick(v.getContext(), list.get(1)
                            .getGame_name(), list.get(1)
                            .getGame_id(), "布局点击", 1);
                    v.getContext().startActivity(GameDetailActivity.createIntent(v.getContext(), list
                            .get(1)
                            .getGame_id()));
                }
            });
        }
    }

    /**
     * Not static, because bindHeader reads the adapter's homeBean for the dot counts and banner
     * taps go to the adapter's bannerClickListener.
     */
    class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.convenient_banner)
        ConvenientBanner mConvenientBanner;
        @Bind(R.id.mv_notice)
        MarqueeView mMvNotice;
        @Bind(R.id.rl_notice)
        RelativeLayout mRlNotice;
        @Bind(R.id.recharge_btn)
        LinearLayout mRechargeBtn;
        @Bind(R.id.server_info_btn)
        LinearLayout mServerInfoBtn;
        @Bind(R.id.new_game_btn)
        LinearLayout mNewGameBtn;
        @Bind(R.id.order_game_btn)
        LinearLayout mOrderGameBtn;
        @Bind(R.id.game_active_btn)
        LinearLayout mGameActiveBtn;
        @Bind(R.id.subscribe_point)
        TextView mSubscribePoint;
        @Bind(R.id.new_game_point)
        TextView mNewGamePoint;
        /**
         * Created once in the constructor and passed to every setPages call, so banner pages are
         * always built as BannerItemHolder.
         */
        private final CBViewHolderCreator<BannerItemHolder> bannerHolderCreator;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Two drawables for the page dots, used by the banner for unselected and selected
            // pages.
            mConvenientBanner.setPageIndicator(new int[]{R.drawable.home_dot, R.drawable
                    .home_dot_pre});
            mConvenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // BannerItemHolder is an inner class of HeaderHolder, so the creator must be built
            // inside an instance.
            bannerHolderCreator = new CBViewHolderCreator<BannerItemHolder>() {
                @Override
                public BannerItemHolder createHolder() {
                    return new BannerItemHolder();
                }
            };
            // Auto-turning starts once per holder here, with 5000 passed as the turning interval,
            // before any pages are set.
            mConvenientBanner.startTurning(5000);
        }

        /**
         * Binds the banner pages, the notice marquee and the two count dots; the shortcut buttons
         * all share this holder's onClick.
         */
        public void bindHeader(final List<HomeBean.LbtBean> banners, final List<HomeBean.NoticeBean> list) {

            // All five shortcut buttons route to onClick below, which tells them apart by id.
            mRechargeBtn.setOnClickListener(this);
            mServerInfoBtn.setOnClickListener(this);
            mOrderGameBtn.setOnClickListener(this);
            mNewGameBtn.setOnClickListener(this);
            mGameActiveBtn.setOnClickListener(this);

            // Banner pages are replaced on each bind with this bind's list.
            mConvenientBanner.setPages(bannerHolderCreator, banners);
            // Banner index i is looked up in this bind's list and the bean handed to
            // bannerClickListener, so the listener must be set before a banner is tapped.
            mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    HomeBean.LbtBean lbtBean = banners.get(i);
                    bannerClickListener.onBannerClick(lbtBean);
                }
            });


            // A null or empty notice list hides the whole notice bar and leaves its listeners as
            // they were.
            if (list != null && list.size() > 0) {
                mRlNotice.setVisibility(View.VISIBLE);
                // Marquee shows only the notice descriptions, in list order, so marquee positions
                // line up with indexes into list.
                List<String> notices = new ArrayList<>();
                for (HomeBean.NoticeBean notice : list) {
                    notices.add(notice.getNotice_desc());
                }
                mMvNotice.startWithList(notices);
                // Tapping the bar opens whichever notice the marquee currently shows; notices
                // without a URL are ignored.
                mRlNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition gives the marquee's current item, which indexes list because
                        // the texts were added in the same order.
                        HomeBean.NoticeBean noticeBean = list.get(mMvNotice.getPosition());
                        if (noticeBean != null && !TextUtils.isEmpty(noticeBean.getNotice_url())) {
                            Analytics.trackHomeNoticeClick(itemView.getContext(), noticeBean.getNotice_desc(), noticeBean
                                    .getNotice_url());
                            itemView.getContext().startActivity(WebActivity.createIntent(itemView
                                    .getContext(), noticeBean.getNotice_url(), "公告"));
                        }
                        //点击该条文章进入webview
                    }
                });
                // Tapping a marquee item uses the position it reports, with the same URL check,
                // tracking and web page as a bar tap.
                mMvNotice.setOnItemClickListener(new MarqueeView.MarqueeItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        // Position is the index into the texts built above, so it matches this
                        // list.
                        HomeBean.NoticeBean noticeBean = list.get(position);
                        if (noticeBean != null && !TextUtils.isEmpty(noticeBean.getNotice_url())) {
                            Analytics.trackHomeNoticeClick(itemView.getContext(), noticeBean.getNotice_desc(), noticeBean
                                    .getNotice_url());
                            itemView
                                    .getContext()
                                    .startActivity(WebActivity.createIntent(itemView
                                            .getContext(), noticeBean.getNotice_url(), "公告"));
                        }
                    }
                });
            }
            else {
                mRlNotice.setVisibility(View.GONE);
            }

            // Subscribe dot is shown only for a positive count, e.g. 3 shows it and 0 hides it;
            // the order button hides it again in onClick.
            if (homeBean.getOrder_game_num() > 0) {
                mSubscribePoint.setVisibility(View.VISIBLE);
            }
            else {
                mSubscribePoint.setVisibility(View.GONE);
            }
            // New-game dot follows the same rule with the new-game count.
            if (homeBean.getXy_game_num() > 0) {
                mNewGamePoint.setVisibility(View.VISIBLE);
            }
            else {
                mNewGamePoint.setVisibility(View.GONE);
            }
        }

        /**
         * Each case logs a button event, then starts its screen; ids other than the five shortcut
         * buttons do nothing.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.recharge_btn:
                    Analytics.trackHomeButtonClick(v.getContext(), "折扣充值");
                    v.getContext().startActivity(new Intent(v.getContext(), Recharge2Activity.class));
                    break;
                case R.id.server_info_btn:
                    Analytics.trackHomeButtonClick(v.getContext(), "开服表");
                    v.getContext().startActivity(OpenServiceActivity.createIntent(v.getContext()));
                    break;
                case R.id.new_game_btn:
                    Analytics.trackHomeButtonClick(v.getContext(), "新游列表");
                    v.getContext().startActivity(NewGameActivity.createIntent(v.getContext()));
                    // Dot is hidden locally right away; the next bindHeader sets it again from
                    // homeBean's count.
                    mNewGamePoint.setVisibility(View.GONE);
                    break;
                case R.id.order_game_btn:
                    Analytics.trackHomeButtonClick(v.getContext(), "预约列表");
                    v.getContext().startActivity(SubscribeListActivity.newIntent(v.getContext()));
                    // Same local hide for the subscribe dot, recomputed on the next bind.
                    mSubscribePoint.setVisibility(View.GONE);
                    break;
                case R.id.game_active_btn:
                    Analytics.trackHomeButtonClick(v.getContext(), "平台活动");
                    v.getContext().startActivity(EventsActivity.newIntent(v.getContext()));
                    break;
            }
        }

        /**
         * One banner page: createView runs once per page view and caches its two child views, and
         * UpdateUI fills them for each position.
         */
        class BannerItemHolder implements Holder<HomeBean.LbtBean> {
            private ImageView bannerImage;
            private TextView titleText;

            @Override
            public View createView(Context context) {
                // Page view is inflated with no parent; the banner's pager attaches it.
                View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
                bannerImage = (ImageView) view.findViewById(R.id.banner_img);
                titleText = (TextView) view.findViewById(R.id.title_text_view);
                return view;
            }

            @Override
            public void UpdateUI(Context context, int position, HomeBean.LbtBean data) {
                // Both image and title are set only while the host activity is active, so an
                // inactive host leaves the page showing earlier content; the cast needs the
                // context to be a BaseDownloadActivity.
                if (((BaseDownloadActivity) context).active) {
                    Glide.with(context).load(data.getImg()).into(bannerImage);
                    titleText.setText(data.getTitle());
                }
            }
        }
    }
}
