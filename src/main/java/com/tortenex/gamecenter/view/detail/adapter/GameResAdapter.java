/*
 * Fills rows of game media, each with an image and a video button that shows only when the entry
 * has a video URL. BaseQuickAdapter calls convert once per bound row, with that row's item. The
 * context must be a BaseDownloadActivity, because its active flag decides whether the real image
 * URL is loaded.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameDetailBean;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class GameResAdapter extends BaseQuickAdapter<GameDetailBean.GameResBean> {

    private Context context;
    /**
     * hasVideo and videoUrl are overwritten by every convert call, so they hold the values of the
     * last bound row only.
     */
    private boolean hasVideo;


    private String videoUrl;

    public GameResAdapter(Context context,int layoutResId, List<GameDetailBean.GameResBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GameDetailBean.GameResBean item) {
        // Trimming first means a URL made only of spaces counts as no video.
        videoUrl = item.getRes_video_url().trim();


        hasVideo = !TextUtils.isEmpty(videoUrl);


        // The row view's tag holds the Boolean flag, so code that holds only the row view can tell
        // whether it has a video.
        holder.getConvertView().setTag(hasVideo);
        if (!hasVideo) {
            holder.getView(R.id.gamevideoImagebtn).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.gamevideoImagebtn).setVisibility(View.VISIBLE);
        }

        if (((BaseDownloadActivity)context).active) {
            Glide.with(context)
                    .load(item.getRes_img_url())
                    .placeholder(R.drawable.placeholder)
                    .into((ImageView) holder.getView(R.id.gamevideoImageView));
        } else {
            Glide.with(context)
                    .load("")
                    .placeholder(R.drawable.placeholder)
                    .into((ImageView) holder.getView(R.id.gamevideoImageView));
        }
    }
}
