/*
 * Supplies rows for a list of discounted games, each showing icon, name, intro, discount and a
 * horizontal strip of privilege tags. The adapter keeps its own list, which callers replace with
 * setDiscounts or extend with appendDiscounts, and each change redraws the whole list. Every row
 * is an ItemHolder whose bindData fills the views and makes the card open the game's detail
 * screen.
 */
package com.tortenex.gamecenter.view.no_discount.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MoreDiscountBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreDiscountAdapter extends RecyclerView.Adapter {

    private List<MoreDiscountBean.DiscountListBean> discounts = new ArrayList<>();

    public void setDiscounts(List<MoreDiscountBean.DiscountListBean> discounts) {
        // A null list is ignored and keeps the current rows; a non-null one has its elements added
        // to the adapter's own list, so later changes to the caller's list do not reach the
        // adapter.
        if (discounts != null) {
            this.discounts.clear();
            this.discounts.addAll(discounts);
            notifyDataSetChanged();
        }
    }

    public void appendDiscounts(List<MoreDiscountBean.DiscountListBean> discounts) {
        // Unlike setDiscounts this has no null check, so callers must pass a list; an empty one
        // only triggers a redraw.
        this.discounts.addAll(discounts);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_discount_game, parent, false);
        return new ItemHolder(v);
    }

    /**
     * The cast holds because onCreateViewHolder creates only ItemHolder rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bindData(discounts.get(position));
    }

    @Override
    public int getItemCount() {
        return discounts.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.game_icon)
        ImageView mGameIcon;
        @Bind(R.id.game_name)
        TextView mGameName;
        @Bind(R.id.game_intro)
        TextView mGameIntro;
        @Bind(R.id.info_btn)
        TextView mInfoBtn;
        @Bind(R.id.privilege_list)
        RecyclerView mPrivilegeList;
        @Bind(R.id.card_view)
        LinearLayout mCardView;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final MoreDiscountBean.DiscountListBean bean) {
            // The host context must be a BaseDownloadActivity; the icon is loaded only while its
            // active flag is set, and otherwise the image view is left unchanged.
            if (((BaseDownloadActivity) (itemView.getContext())).active) {
                Glide.with(itemView.getContext()).load(bean.getIcon())
                        .asBitmap()
                        .transform(new RoundedCornerTransformation(itemView.getContext()))
                        .placeholder(R.drawable.default_icon)
                        .into(mGameIcon);
            }
            mGameName.setText(bean.getGame_name());
            mGameIntro.setText(bean.getGame_intro());
            // The discount value is shown with the character 折 appended, so a discount of 8.5 is
            // shown as 8.5折.
            mInfoBtn.setText(bean.getDiscount() + "折");

            // A fresh horizontal layout manager and tag adapter are set on every bind, so a
            // recycled row never shows the previous game's tags.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPrivilegeList.setLayoutManager(manager);
            mPrivilegeList.setAdapter(new PrivilegeTagAdapter(bean.getPrivileges()));
            // The listener captures this bean, so rebinding a recycled row replaces it and the tap
            // opens the game now shown.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent toDetail = GameDetailActivity.createIntent(v.getContext(),bean.getGame_id());
                    v.getContext().startActivity(toDetail);

                }
            });

        }
    }
}
