/*
 * Shows a list of image URLs in a RecyclerView, one image per row inflated from item_album.
 * onBindViewHolder loads the URL at the row's position through Glide, but only while the hosting
 * download activity is marked active. Taps on a row go through the holder's click handler to one
 * listener kept in a static field, together with the row's current adapter position.
 */
package com.tortenex.gamecenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    /**
     * Static, so one listener is shared by every AlbumAdapter and the latest setClickListener call
     * on any instance wins. ViewHolder.onClick calls it, so it must be set before any row is
     * tapped.
     */
    private static AlbumItemClickListener clickListener;
    private final LayoutInflater         inflater;
    private final List<String>           imageUrls;

    public AlbumAdapter(Context context, List<String> imageUrls) {
        inflater = LayoutInflater.from(context);
        this.imageUrls = imageUrls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item view's context must be a BaseDownloadActivity or this cast throws. When its
        // active flag is false no load starts, so a recycled row keeps whatever image it showed
        // before.
        if (((BaseDownloadActivity) holder.mImageView.getContext()).active) {
            Glide.with(holder.mImageView.getContext())
                    .load(imageUrls.get(position))
                    .asBitmap()
                    .placeholder(R.drawable.default_icon)
                    .into(holder.mImageView);
        }
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public void setClickListener(AlbumItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface AlbumItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.image_view)
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            clickListener.onItemClick(getAdapterPosition());
        }
    }
}
