/*
 * Shows an issue's conversation as ask rows and answer rows, each drawn with its own layout. It
 * registers item type 1 for asks and type 2 for answers. An ask row shows a prefixed time, the
 * content and up to three images through showImages. An answer row shows only the time and
 * content. The context must be a BaseDownloadActivity, because image loading reads its active
 * flag.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.IssueDetailItem;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class IssueDetailAdapter extends BaseMultiItemQuickAdapter<IssueDetailItem> {
    private Context context;

    public IssueDetailAdapter(Context context, List<IssueDetailItem> data) {
        super(data);
        this.context = context;
        // Each IssueDetailItem's type must be 1 or 2 for it to match one of these layouts.
        addItemType(1, R.layout.issue_detail_ask);
        addItemType(2, R.layout.issue_detail_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, IssueDetailItem item) {
        // The holder's view type is the one the item reported. A type other than 1 or 2 gets no
        // text set.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_ask_time, "我  " + item.getIssueDetailBean().getTime());
                helper.setText(R.id.tv_ask_content, item.getIssueDetailBean().getContent());
                showImages(helper, item.getIssueDetailBean().getImgs());
                break;
            case 2:
                helper.setText(R.id.tv_answer_time, item.getIssueDetailBean().getTime());
                helper.setText(R.id.tv_answer_content, item.getIssueDetailBean().getContent());
                break;
        }
    }

    /**
     * A null or empty list hides the whole image block. Otherwise it shows the block and fills as
     * many slots as there are images, from one to three.
     */
    private void showImages(BaseViewHolder helper, List<String> imgs) {
        if (imgs == null || imgs.size() == 0) {
            helper.setVisible(R.id.layout_imgs, false);

        } else {
            helper.setVisible(R.id.layout_imgs, true);
            switch (imgs.size()) {
                case 1:
                    // The context is cast on each call, so a context that is not a
                    // BaseDownloadActivity throws here. While the activity is inactive, Glide
                    // loads are skipped, but slot visibility is still set.
                    if (((BaseDownloadActivity) context).active)
                        Glide.with(context).load(imgs.get(0)).asBitmap().into((ImageView) helper.getView(R.id.iv_img1));
                    // The unused slots are hidden explicitly because recycled holders may still
                    // have them visible from an earlier row with more images.
                    helper.setVisible(R.id.iv_img2, false);
                    helper.setVisible(R.id.iv_img3, false);
                    break;
                case 2:
                    if (((BaseDownloadActivity) context).active) {
                        Glide.with(context).load(imgs.get(0)).asBitmap().into((ImageView) helper.getView(R.id.iv_img1));
                        Glide.with(context).load(imgs.get(1)).asBitmap().into((ImageView) helper.getView(R.id.iv_img2));
                    }
                    helper.setVisible(R.id.iv_img2, true);
                    helper.setVisible(R.id.iv_img3, false);
                    break;
                case 3:
                    if (((BaseDownloadActivity) context).active) {
                        Glide.with(context).load(imgs.get(0)).asBitmap().into((ImageView) helper.getView(R.id.iv_img1));
                        Glide.with(context).load(imgs.get(1)).asBitmap().into((ImageView) helper.getView(R.id.iv_img2));
                        Glide.with(context).load(imgs.get(2)).asBitmap().into((ImageView) helper.getView(R.id.iv_img3));
                    }
                    // With three images, every slot is shown. For example, imgs of size 3 loads
                    // indices 0, 1 and 2 into img1 to img3.
                    helper.setVisible(R.id.iv_img2, true);
                    helper.setVisible(R.id.iv_img3, true);
                    break;
            }
        }
    }
}
