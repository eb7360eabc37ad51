/*
 * Lists store goods in a RecyclerView, where each row shows a rounded cover image, the name, the
 * coin price and an optional hot or new tag. Tapping a row opens ExchangeGiftActivity for that
 * item's id. setGoods replaces the list and addGoods appends a batch to it, and both redraw the
 * whole list. The Context captured in onCreateViewHolder is shared with the inner, non-static
 * ItemHolder, which uses it for image loading and for starting the exchange screen.
 */
package com.tortenex.gamecenter.view.k_store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.KStoreBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.k_store.ExchangeGiftActivity;

import java.util.ArrayList;
import java.util.List;

public class KStoreAdapter extends RecyclerView.Adapter {
    private List<KStoreBean.GoodsListBean> goods = new ArrayList<>();
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent yet.
        View view = LayoutInflater.from(context).inflate(R.layout.item_k_store_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KStoreBean.GoodsListBean entity = goods.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.bindGoods(entity);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public void setGoods(List<KStoreBean.GoodsListBean> goods) {
        // The given list is kept by reference, so later addGoods calls append into the caller's
        // list.
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void addGoods(List<KStoreBean.GoodsListBean> goods) {
        this.goods.addAll(goods);
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.gift_img)
        ImageView mGiftImg;
        @Bind(R.id.gift_name)
        TextView mGiftName;
        @Bind(R.id.gift_value)
        TextView mGiftValue;
        @Bind(R.id.gift_status)
        TextView mGiftStatus;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindGoods(final KStoreBean.GoodsListBean entity) {
            // The cover loads only when the context is a BaseDownloadActivity that is still
            // active. Otherwise mGiftImg keeps its previous content.
            if (context instanceof BaseDownloadActivity) {
                if (((BaseDownloadActivity) context).active) {
                    Glide.with(context).load(entity.getCover_image()).asBitmap().transform(new BitmapTransformation[]{new RoundedCornerTransformation(context)}).placeholder(R.drawable.default_icon).into(mGiftImg);
                }
            }
            mGiftName.setText(entity.getName());
            // The price is rendered as HTML so the number appears in the given colour followed by
            // the K粉 suffix. For example, a need_coin of 500 shows a coloured 500 and then K粉.
            mGiftValue.setText(Html.fromHtml("<font color='#FF81AD'>" +
                    entity.getNeed_coin() + "</font>K粉"));
            // tag_type 1 shows the hot badge and 2 the new badge. Any other value hides the view
            // with GONE so it takes no space. Each branch sets the visibility because holders are
            // recycled.
            if (entity.getTag_type() == 1) {
                mGiftStatus.setVisibility(View.VISIBLE);
                mGiftStatus.setBackgroundResource(R.drawable.k_store_hot_tag);
            } else if (entity.getTag_type() == 2) {
                mGiftStatus.setVisibility(View.VISIBLE);
                mGiftStatus.setBackgroundResource(R.drawable.k_store_new_tag);
            } else {
                mGiftStatus.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, so a recycled row opens the item it now shows
            // rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(ExchangeGiftActivity.newIntent(context,
                            entity.getId()));
                }
            });
        }

    }

}
