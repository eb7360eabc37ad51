/*
 * Shows a list of clothes entries in a RecyclerView, each row an image, a name and a highlight
 * background for the chosen entry. setClothes replaces the backing list and redraws all rows, and
 * onBindViewHolder fills a recycled row from the entry at its position. Image taps go to the
 * listener passed in at construction, which can read the row position from the image's tag.
 */
package com.tortenex.gamecenter.view.user.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ChangeClothesBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class ChangeClothesAdapter extends RecyclerView.Adapter<ChangeClothesAdapter.ItemHolder> {


    /**
     * The adapter's own copy of the entries; it is never null, so getItemCount and binding work
     * before setClothes is first called.
     */
    private List<ChangeClothesBean.ClothesBean> clothes = new ArrayList<>();
    private Context context;
    private View.OnClickListener clickListener;

    public ChangeClothesAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored and keeps the current rows, while an empty list clears them.
     */
    public void setClothes(List<ChangeClothesBean.ClothesBean> clothes) {
        if (clothes != null) {
            this.clothes.clear();
            this.clothes.addAll(clothes);
            notifyDataSetChanged();
        }
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_clothes_item, parent, false);

        ItemHolder sh = new ItemHolder(v);

        return sh;
    }

    @Override
    public void onBindViewHolder(final ItemHolder itemHolder, int position) {
        ChangeClothesBean.ClothesBean bean = clothes.get(position);
        // The context is cast to BaseDownloadActivity, so the adapter must be built with such an
        // activity; the image loads only while its active flag is set and the URL is non-empty.
        if (!TextUtils.isEmpty(bean.getImg()) && ((BaseDownloadActivity) context).active) {
            Glide.with(context).load(bean.getImg()).asBitmap().transform(new RoundedCornerTransformation(context)).into(itemHolder.ivClothes);
        }
        itemHolder.tvName.setText(bean.getName());

        // The position tag lets the single shared click listener tell which row was tapped.
        itemHolder.ivClothes.setTag(position);
        itemHolder.ivClothes.setOnClickListener(clickListener);

        if (bean.isChosen()) {
            itemHolder.layoutContent.setBackgroundResource(R.drawable.rectangle_button_pink_stroke_bg);
        } else {
            // Rows are recycled, so an unchosen row needs its background reset to transparent, or
            // it would keep an earlier row's highlight.
            itemHolder.layoutContent.setBackgroundColor(Color.parseColor("#00000000"));
        }

    }

    @Override
    public int getItemCount() {
        return clothes.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_clothes)
        ImageView ivClothes;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
