/*
 * Binds the home welfare list, a single RecyclerView with four kinds of rows: a section header, a
 * horizontal strip of account games, a game coupon card and a gift entry.
 * BaseMultiItemQuickAdapter picks the layout from each HomeWelfareItem's item type, and convert
 * fills that layout from the matching getter on the item. Header and coupon clicks are only
 * registered as child clicks, so whatever item-child listener is set on the adapter handles them.
 * The gift row starts GiftDetailActivity by itself.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GiftListBean;
import com.tortenex.gamecenter.bean.item.HomeWelfareItem;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;

import java.util.List;

public class HomeWelfareAdapter extends BaseMultiItemQuickAdapter<HomeWelfareItem> {

    /**
     * Each item's type value, 1 to 4, selects the layout registered for it here, and convert
     * switches on the same values.
     */
    public HomeWelfareAdapter(List<HomeWelfareItem> data) {
        super(data);
        addItemType(1, R.layout.label_home_welfare);
        addItemType(2, R.layout.layout_home_welfare_game);
        addItemType(3, R.layout.layout_home_welfare_coupon_item);
        addItemType(4, R.layout.item_gift_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeWelfareItem item) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.featured_game_text_view, item.getLabel());
                // The more link is reported as a child click. The item's tag is stored on that
                // view under its own id as key, so the listener can read it back with getTag of
                // the same id.
                holder.addOnClickListener(R.id.more_featured_game_text_view);
                holder.setTag(R.id.more_featured_game_text_view, R.id.more_featured_game_text_view, item.getTag());
                View moreLayout = holder.getView(R.id.more_btn);
                if (item.isShowMore()) {
                    moreLayout.setVisibility(View.VISIBLE);
                } else {
                    moreLayout.setVisibility(View.INVISIBLE);
                }
                View space = holder.getView(R.id.space);
                if (item.isShowSpace()) {
                    space.setVisibility(View.VISIBLE);
                } else {
                    space.setVisibility(View.GONE);
                }
                break;
            case 2:
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_welfare_game);
                // Recycled rows keep their layout manager, so one is set only the first time, but
                // a fresh HomeWelfareAccountAdapter is still created on every bind.
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                }
                recyclerView.setAdapter(new HomeWelfareAccountAdapter(mContext, item.getAccountGames()));
                break;
            case 3:
                GameBean game = item.getGameBean();
                // Writes the intro into the description field of the bean itself, so the change
                // stays on the shared GameBean after this row is bound.
                game.setGame_desc(game.getGame_intro());
                // The icon loads only when the context is a BaseDownloadActivity whose active flag
                // is true; otherwise the icon view keeps its previous image.
                if (mContext instanceof BaseDownloadActivity && ((BaseDownloadActivity) mContext).active) {
                    Glide.with(mContext)
                            .load(game.getIcon())
                            .asBitmap()
                            .transform(new BitmapTransformation[]{
                                    new RoundedCornerTransformation(mContext)})
                            .placeholder(R.drawable.default_icon)
                            .into((ImageView) holder.getView(R.id.iv_icon));
                }

                holder.setText(R.id.tv_game_name, game.getGame_name());

                List<GameBean.TagsBean> tags = game.getTags();
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_marks);
                // Rows are recycled, so the previous game's tag chips are removed first.
                linearLayout.removeAllViews();
                // Right after removeAllViews the child count is zero, so this only requires a
                // non-null, non-empty tag list. Each tag becomes one inflated chip, colored and
                // labeled from its TagsBean.
                if (tags != null && tags.size() > linearLayout.getChildCount()) {
                    for (GameBean.TagsBean tag : tags) {
                        View layout = LayoutInflater.from(mContext).inflate(R.layout.mark_layout, null);
                        RoundTextView roundTextView = (RoundTextView) layout.findViewById(R.id.tv_mark);
                        roundTextView.setColor(tag.getColor());
                        roundTextView.setText(tag.getStr());
                        linearLayout.addView(layout);
                    }
                }

                holder.setText(R.id.give_tip, game.getReservation());
                holder.setVisible(R.id.label_view_left, false);
                // Discount wins over bt_ratio: a discount of "8.5" shows "8.5折". With no discount,
                // a non-empty bt_ratio is shown as is; otherwise the badge is hidden.
                if (!TextUtils.isEmpty(game.getDiscount())) {
                    holder.setText(R.id.tv_discount, game.getDiscount() + "折");
                    holder.setVisible(R.id.tv_discount, true);
                } else if (!TextUtils.isEmpty(game.getBt_ratio())) {
                    holder.setText(R.id.tv_discount, game.getBt_ratio());
                    holder.setVisible(R.id.tv_discount, true);
                } else {
                    holder.setVisible(R.id.tv_discount, false);
                }

                // The GameBean goes on the card as its tag so the child-click listener can recover
                // which game was tapped.
                holder.setTag(R.id.card_view, game);
                holder.addOnClickListener(R.id.card_view);
                break;
            case 4:
                final GiftListBean giftList = item.getGiftListBean();
                // The cast is unconditional, so this row kind needs a BaseDownloadActivity
                // context, and the gift icon loads only while its active flag is true.
                BaseDownloadActivity activity1 = (BaseDownloadActivity) mContext;
                if (activity1.active) {
                    Glide.with(mContext)
                            .load(giftList.getIcon())
                            .transform(new BitmapTransformation[]{
                                    new RoundedCornerTransformation(mContext, 8)})
                            .placeholder(R.drawable.default_icon)
                            .into((ImageView) holder.getView(R.id.gift_icon_img));
                }
                holder.setText(R.id.gift_add_tip, giftList.getLast_grab_detail());
                holder.setText(R.id.gift_all, giftList.getGrab_num());
                holder.setText(R.id.gift_game_name, giftList.getGame_name());
                holder.setVisible(R.id.label_view_left, giftList.isIs_new_grab());
                // giftList is final so the listener sees this row's gift. The click is logged
                // first and then opens GiftDetailActivity with the gift's game id under the
                // "game_id" extra.
                holder.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackWelfareGiftClick(mContext, giftList.getGame_name(), giftList.getGame_id());
                        Intent intent = new Intent(mContext, GiftDetailActivity.class);
                        intent.putExtra("game_id", giftList.getGame_id());
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }
}
