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

    public HomeWelfareAdapter(List<HomeWelfareItem> data) {
        super(data);
        c(1, R.layout.label_home_welfare);
        c(2, R.layout.layout_home_welfare_game);
        c(3, R.layout.layout_home_welfare_coupon_item);
        c(4, R.layout.item_gift_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeWelfareItem item) {
        switch (holder.h()) {
            case 1:
                holder.a(R.id.featured_game_text_view, item.getLabel());
                holder.c(R.id.more_featured_game_text_view);
                holder.a(R.id.more_featured_game_text_view, R.id.more_featured_game_text_view, item.getTag());
                View moreLayout = holder.d(R.id.more_btn);
                if (item.isShowMore()) {
                    moreLayout.setVisibility(View.VISIBLE);
                } else {
                    moreLayout.setVisibility(View.INVISIBLE);
                }
                View space = holder.d(R.id.space);
                if (item.isShowSpace()) {
                    space.setVisibility(View.VISIBLE);
                } else {
                    space.setVisibility(View.GONE);
                }
                break;
            case 2:
                RecyclerView recyclerView = (RecyclerView) holder.d(R.id.rv_welfare_game);
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                }
                recyclerView.setAdapter(new HomeWelfareAccountAdapter(mContext, item.getAccountGames()));
                break;
            case 3:
                GameBean game = item.getGameBean();
                game.setGame_desc(game.getGame_intro());
                if (mContext instanceof BaseDownloadActivity && ((BaseDownloadActivity) mContext).active) {
                    Glide.c(mContext)
                            .a(game.getIcon())
                            .h()
                            .a(new BitmapTransformation[]{
                                    new RoundedCornerTransformation(mContext)})
                            .a(R.drawable.default_icon)
                            .a((ImageView) holder.d(R.id.iv_icon));
                }

                holder.a(R.id.tv_game_name, game.getGame_name());

                List<GameBean.TagsBean> tags = game.getTags();
                LinearLayout linearLayout = (LinearLayout) holder.d(R.id.ll_marks);
                linearLayout.removeAllViews();
                if (tags != null && tags.size() > linearLayout.getChildCount()) {
                    for (GameBean.TagsBean tag : tags) {
                        View layout = LayoutInflater.from(mContext).inflate(R.layout.mark_layout, null);
                        RoundTextView roundTextView = (RoundTextView) layout.findViewById(R.id.tv_mark);
                        roundTextView.setColor(tag.getColor());
                        roundTextView.setText(tag.getStr());
                        linearLayout.addView(layout);
                    }
                }

                holder.a(R.id.give_tip, game.getReservation());
                holder.b(R.id.label_view_left, false);
                if (!TextUtils.isEmpty(game.getDiscount())) {
                    holder.a(R.id.tv_discount, game.getDiscount() + "折");
                    holder.b(R.id.tv_discount, true);
                } else if (!TextUtils.isEmpty(game.getBt_ratio())) {
                    holder.a(R.id.tv_discount, game.getBt_ratio());
                    holder.b(R.id.tv_discount, true);
                } else {
                    holder.b(R.id.tv_discount, false);
                }

                holder.a(R.id.card_view, game);
                holder.c(R.id.card_view);
                break;
            case 4:
                final GiftListBean giftList = item.getGiftListBean();
                BaseDownloadActivity activity1 = (BaseDownloadActivity) mContext;
                if (activity1.active) {
                    Glide.c(mContext)
                            .a(giftList.getIcon())
                            .a(new BitmapTransformation[]{
                                    new RoundedCornerTransformation(mContext, 8)})
                            .a(R.drawable.default_icon)
                            .a((ImageView) holder.d(R.id.gift_icon_img));
                }
                holder.a(R.id.gift_add_tip, giftList.getLast_grab_detail());
                holder.a(R.id.gift_all, giftList.getGrab_num());
                holder.a(R.id.gift_game_name, giftList.getGame_name());
                holder.b(R.id.label_view_left, giftList.isIs_new_grab());
                holder.d(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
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
