/*
 * Renders the grab entries of a gift detail as list rows, each with an optional VIP tag, a name,
 * requirement text, content and a circular progress bar that also serves as the action button.
 * Binding picks the bar's colors, label and enabled state from the entry's status. It fills the
 * bar to the remaining share of the total over a two-second animation and stores the entry in the
 * bar's tag, so a click hands it to the OnGrabClickListener given at construction. setData swaps
 * the whole list and appendData adds to it.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.flyco.labelview.LabelView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GiftDetailListBean;
import com.tortenex.gamecenter.util.IndexedLookup;

import java.util.ArrayList;
import java.util.List;

public class GiftDetailAdapter extends RecyclerView.Adapter<GiftDetailAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used for color lookups while binding; a
     * holder is created before it is bound, so this is set by then.
     */
    private Context context;
    private List<GiftDetailListBean.GrabListBean> grabList = new ArrayList<>();

    private final OnGrabClickListener listener;

    public GiftDetailAdapter(OnGrabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the current list, then adopts the caller's list itself rather than a copy, so later
     * appendData calls add into that caller-owned list.
     */
    public void setData(List<GiftDetailListBean.GrabListBean> grabList) {
        this.grabList.clear();
        this.grabList = grabList;
        notifyDataSetChanged();
    }

    public void appendData(List<GiftDetailListBean.GrabListBean> grabList) {
        this.grabList.addAll(grabList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gift_detail_grab_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GiftDetailListBean.GrabListBean bean = grabList.get(position);

        if (bean.getGrab_vip() == 1)//是VIP礼包
            holder.mGiftTag.setVisibility(View.VISIBLE);
        else
            holder.mGiftTag.setVisibility(View.GONE);

        // The remaining and total counts arrive as strings. Progress is the remaining percentage
        // by integer division: 30 of 120 gives 25, and a zero total gives 0 rather than dividing
        // by zero.
        int remain = Integer.valueOf(bean.getGrab_remain());
        int total = Integer.valueOf(bean.getGrab_total());
        int progress = total == 0 ? 0 : remain * 100 / total;

        holder.mGrabName.setText(bean.getGrab_name());
        String grabNeed = "";
        // Builds the requirement note from level and coin cost. A positive level and cost give the
        // name IndexedLookup returns for the level plus the cost, a zero level gives the cost
        // alone, and a zero cost gives the level name alone; when neither is positive the note
        // stays empty.
        if (bean.getNeed_level() > 0 && bean.getNeed_coin() > 0) {
            grabNeed = "(" + IndexedLookup.getName(bean.getNeed_level()) + "消耗" + bean.getNeed_coin() + "K粉可领)";
        } else if (bean.getNeed_level() == 0 && bean.getNeed_coin() > 0) {
            grabNeed = "(消耗" + bean.getNeed_coin() + "K粉可领)";
        } else if (bean.getNeed_level() > 0 && bean.getNeed_coin() == 0) {
            grabNeed = "(" + IndexedLookup.getName(bean.getNeed_level()) + "可领)";
        } else if (bean.getNeed_level() > 0 && bean.getNeed_coin() > 0) {
            grabNeed = "";
        }
        holder.mGrabNeed.setText(grabNeed);

        // A max of 100 lets the percentage above map straight onto the bar.
        holder.mGiftProgress.setMax(100);
        holder.mGiftContent.setText("内容：" + bean.getGrab_info());

        // Statuses 1 and 2 use the receive colors and stay clickable, status 3 paints everything
        // in the background color and disables the bar, and status 4 uses the amoy colors. Any
        // other status sets none of these, so the row keeps what the recycled holder last showed.
        switch (bean.getStatus()) {
            case 1://查看
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressTextFormatPattern("查看");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setEnabled(true);
                break;
            case 2://领取
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressTextFormatPattern("领取");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setEnabled(true);
                break;
            case 3://领完
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressTextFormatPattern("领完");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setEnabled(false);
                break;
            case 4://淘号
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_amoy_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.mGiftProgress.setProgressTextFormatPattern("淘号");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.mGiftProgress.setEnabled(true);
                break;
        }
        // The click reads the entry back from the tag instead of capturing it, so the listener
        // gets the entry last bound to this holder.
        holder.mGiftProgress.setTag(bean);
        holder.mGiftProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftDetailListBean.GrabListBean bean = (GiftDetailListBean.GrabListBean) v.getTag();
                onGrabClicked(bean);
            }
        });

        // Each bind starts a new animation from 0 to the computed percentage over 2000 ms.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, progress);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(holder.mGiftProgress));
        progressAnimator.setDuration(2000);
        progressAnimator.start();

    }

    private void onGrabClicked(GiftDetailListBean.GrabListBean bean) {
        listener.onGrabClick(bean);
    }

    @Override
    public int getItemCount() {
        return grabList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.gift_tag)
        LabelView mGiftTag;
        @Bind(R.id.grab_name)
        TextView mGrabName;
        @Bind(R.id.grab_need)
        TextView mGrabNeed;
        @Bind(R.id.gift_content)
        TextView mGiftContent;
        @Bind(R.id.gift_progress)
        CircleProgressBar mGiftProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Pushes each animated integer into the bar, which produces the fill-up effect started in
     * onBindViewHolder.
     */
    private static class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final CircleProgressBar progressView;

        public ProgressUpdateListener(CircleProgressBar progressView) {
            this.progressView = progressView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // update progress
            int progress = (Integer) animation.getAnimatedValue();
            progressView.setProgress(progress);
        }
    }

    /**
     * Receives the entry whose progress bar was tapped; a disabled bar (status 3) delivers no
     * click.
     */
    public interface OnGrabClickListener {
        void onGrabClick(GiftDetailListBean.GrabListBean bean);
    }
}
