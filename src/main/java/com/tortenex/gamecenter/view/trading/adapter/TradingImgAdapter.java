/*
 * Shows a picker grid whose first cell is a fixed add-image tile and whose other cells show the
 * images in imageUrls, each with a delete icon. Cell n (n ≥ 1) maps to imageUrls index n - 1, so
 * the item count is the list size plus one. Taps on the add tile and on any delete icon go to one
 * listener. Each delete icon carries its list index as a tag.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class TradingImgAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is held by reference, so changes the caller makes to it show up at the next count
     * or bind.
     */
    private List<String> imageUrls;
    private View.OnClickListener clickListener;

    public TradingImgAdapter(Context context, List<String> imageUrls, View.OnClickListener clickListener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View addView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trading_img_item, null, false);
        return new ItemHolder(addView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder) holder;
        // the first cell is the "add image" button, the rest show the chosen images
        if (position == 0) {
            // Requires the context to be a BaseDownloadActivity; images load only while its active
            // flag is set.
            if(((BaseDownloadActivity)context).active) {
                Glide.with(context).load(Integer.valueOf(R.drawable.trading_add_img)).asBitmap().transform(new BitmapTransformation[]{new RoundedCornerTransformation(context, 4)}).into(viewHolder.ivImg);
            }
            viewHolder.ivImg.setOnClickListener(clickListener);
            viewHolder.ivImgDel.setVisibility(View.GONE);
        } else {
            if(((BaseDownloadActivity)context).active) {
                Glide.with(context).load(imageUrls.get(position - 1)).asBitmap().transform(new BitmapTransformation[]{new RoundedCornerTransformation(context, 4)}).into(viewHolder.ivImg);
            }
            // With three URLs, position 2 loads imageUrls.get(1) and tags its delete icon with 1,
            // which is the index the listener gets.
            viewHolder.ivImgDel.setTag(position - 1);
            viewHolder.ivImgDel.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return imageUrls.size() + 1;
    }

    /**
     * Giving the add tile its own view type keeps RecyclerView from reusing its holder, whose
     * delete icon is hidden, for an image cell.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.iv_img_del)
        ImageView ivImgDel;
        @Bind(R.id.layout_img)
        FrameLayout layoutImg;

        ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
