/*
 * Shows a list of image URLs in a RecyclerView and loads each one with rounded corners through
 * Glide into its row's ImageView. setImages replaces the backing list and redraws it.
 * onCreateViewHolder stores the parent's Context. onBindViewHolder later uses that Context both to
 * check the host activity's active flag and as Glide's context, so binding relies on a holder
 * having been created first.
 */
package com.tortenex.gamecenter.view.k_store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class ImgListAdapter extends RecyclerView.Adapter {
    private List<String> imageUrls = new ArrayList<>();
    private Context context;

    /**
     * A null list is ignored, so the previous images stay shown. A non-null list is kept by
     * reference.
     */
    public void setImages(List<String> images) {
        if (images != null) {
            imageUrls = images;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_list, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String url = imageUrls.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        // The image load is skipped while the host activity is not active, and the row then keeps
        // whatever image its view already held.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(url).transform(new BitmapTransformation[]{new RoundedCornerTransformation(context, 8)}).placeholder(R.drawable.default_icon).into(itemHolder.mPreImg);
        }
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pre_img)
        ImageView mPreImg;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
