/*
 * Backs a RecyclerView of gift search results. Callers pass lists through setGifts, which replaces
 * the backing list, or addGifts, which appends, and both redraw every row. Rows are inflated from
 * the gift list layout into ItemHolder, whose fields ButterKnife fills. bindHolder copies one
 * GiftListBean into those views and makes the row open the gift detail screen for that game. The
 * Context captured while creating holders is the one used both for image loading and for starting
 * the detail activity.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.labelview.LabelView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GiftListBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GiftSearchAdapter extends RecyclerView.Adapter {
  /**
   * Starts empty, so getItemCount is zero until setGifts or addGifts supplies data.
   */
  private List<GiftListBean> gifts;
  private Context context;

  public GiftSearchAdapter() {
    gifts = new ArrayList<>();
  }

  @Override public int getItemCount() {
    return gifts.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((ItemHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  public void setGifts(List<GiftListBean> gifts) {
    // The old list is emptied, then the passed list becomes the backing list itself, so later
    // addGifts calls append into the caller's list object.
    this.gifts.clear();
    this.gifts = gifts;
    notifyDataSetChanged();
  }

  public void addGifts(List<GiftListBean> gifts) {
    this.gifts.addAll(gifts);
    notifyDataSetChanged();
  }

  public ItemHolder createHolder(ViewGroup parent, int viewType) {
    // Remembered for bindHolder, which casts it to BaseDownloadActivity to read its active flag,
    // so the parent's context must be such an activity.
    context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.item_gift_list, null, false);
    ItemHolder holder = new ItemHolder(view);
    return holder;
  }

  public void bindHolder(ItemHolder holder, int position) {
    // 数据绑定
    final GiftListBean gift = gifts.get(position);
    // Glide is asked for the icon only while the hosting activity reports itself active. Corners
    // are rounded with radius 8, and the default icon shows until the image arrives.
    if (((BaseDownloadActivity) context).active) {
      Glide.with(context)
          .load(gift.getIcon())
          .transform(new RoundedCornerTransformation(context, 8))
          .placeholder(R.drawable.default_icon)
          .into(holder.giftIconImg);
    }
    holder.giftAddTip.setText(gift.getLast_grab_detail());
    holder.giftAll.setText(String.valueOf(gift.getGrab_num()));
    holder.giftGameName.setText(String.valueOf(gift.getGame_name()));
    // The left label shows only for gifts flagged as newly grabbable and is removed from layout
    // otherwise.
    holder.labelViewLeft.setVisibility(gift.isIs_new_grab() ? View.VISIBLE : View.GONE);

    // The listener captures this row's gift, so each bind gives a recycled view a fresh listener
    // that opens the current item's game by game_id.
    holder.layoutContent.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("game_id", gift.getGame_id());
        context.startActivity(intent);
      }
    });
  }

  /**
   * Field types must match the views in the row layout, because the binder casts each found view
   * to these types.
   */
  static class ItemHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.layout_content) RelativeLayout layoutContent;
    @Bind(R.id.gift_icon_img) ImageView giftIconImg;
    @Bind(R.id.label_view_left) LabelView labelViewLeft;
    @Bind(R.id.icon_wrapper) FrameLayout iconWrapper;
    @Bind(R.id.gift_game_name) TextView giftGameName;
    @Bind(R.id.gift_all_tip) TextView giftAllTip;
    @Bind(R.id.gift_all) TextView giftAll;
    @Bind(R.id.gift_all_layout) LinearLayout giftAllLayout;
    @Bind(R.id.gift_add_tip) TextView giftAddTip;

    ItemHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
