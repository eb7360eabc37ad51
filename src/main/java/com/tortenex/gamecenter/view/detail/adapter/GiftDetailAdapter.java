/*
 * Shows a game's gift packs as a list, one row per grab entry, with a circular progress ring whose
 * colors, label and enabled state depend on the entry's status. Data enters through setGrabs or
 * appendGrabs, and each call rebinds every row. onCreateViewHolder records the parent's context,
 * which onBindViewHolder later uses for color lookups. Tapping a ring hands the entry stored in
 * its tag to the GiftClickListener given to the constructor. Each bind also starts a two-second
 * animation that raises the ring from 0 to the remaining percentage.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
     * Receives the entry whose ring was tapped; it must be non-null because notifyGiftClick calls
     * it directly.
     */
    private final GiftClickListener clickListener;

    public interface GiftClickListener {
        void onGiftClick(GiftDetailListBean.GrabListBean grab);
    }

    private List<GiftDetailListBean.GrabListBean> grabList = new ArrayList<>();
    private Context context;

    public GiftDetailAdapter(GiftClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Empties the current list and then keeps the given list itself, so later appendGrabs calls
     * add to that same list object.
     */
    public void setGrabs(List<GiftDetailListBean.GrabListBean> grabList) {
        this.grabList.clear();
        this.grabList = grabList;
        notifyDataSetChanged();
    }

    /**
     * Adds the new entries after the current ones and rebinds every row rather than just the
     * inserted range.
     */
    public void appendGrabs(List<GiftDetailListBean.GrabListBean> grabList) {
        this.grabList.addAll(grabList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which reads color resources through it, so binding relies on
        // a holder having been created first.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gift_detail_grab_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GiftDetailListBean.GrabListBean bean = grabList.get(position);
        if(bean.getGrab_vip()==1){
            holder.mGiftTag.setVisibility(View.VISIBLE);
        }else {
            holder.mGiftTag.setVisibility(View.GONE);
        }
        // Both counts arrive as strings; Integer.valueOf throws NumberFormatException if either is
        // not a decimal integer.
        int remain = Integer.valueOf(bean.getGrab_remain());
        int total = Integer.valueOf(bean.getGrab_total());
        // Integer percentage of stock left, e.g. remain 30 of total 120 gives 30 * 100 / 120 = 25;
        // a total of 0 yields 0 instead of dividing by zero.
        int percent;
        if (total == 0) {
            percent = 0;
        } else {
            percent = remain * 100 / total;
        }
        holder.mGrabName.setText(bean.getGrab_name());
        // Builds the requirement hint from level and coin. Both positive gives the level name plus
        // the coin cost, coin only gives the cost, and level only gives the level name. Any other
        // combination leaves the hint empty.
        String needInfo = "";
        if (bean.getNeed_level() > 0 && bean.getNeed_coin() > 0) {
            needInfo = "(" + IndexedLookup.getName(bean.getNeed_level()) + "消耗" + bean.getNeed_coin() + "K粉可领)";
        } else if (bean.getNeed_level() == 0 && bean.getNeed_coin() > 0) {
            needInfo = "(消耗" + bean.getNeed_coin() + "K粉可领)";
        } else if (bean.getNeed_level() > 0 && bean.getNeed_coin() == 0) {
            needInfo = "(" + IndexedLookup.getName(bean.getNeed_level()) + "可领)";
        } else if (bean.getNeed_level() > 0 && bean.getNeed_coin() > 0) {
            needInfo = "";
        }

        holder.mGrabNeed.setText(needInfo);
        // The ring's scale is 0 to 100, so the percentage computed above can be set directly as
        // progress.
        holder.mGiftProgress.setMax(100);
        holder.mGiftContent.setText("内容：" + bean.getGrab_info());

        // Status 1 and 2 use the receive colors with labels 查看 and 领取. Status 3 uses the
        // background color throughout and disables the ring. Status 4 uses the amoy colors. Any
        // other value leaves the ring as the holder last showed it.
        switch (bean.getStatus()) {
            case 1:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressTextFormatPattern("查看");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setEnabled(true);
                break;
            case 2:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setProgressTextFormatPattern("领取");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
                holder.mGiftProgress.setEnabled(true);
                break;
            case 3:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setProgressTextFormatPattern("领完");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
                holder.mGiftProgress.setEnabled(false);
                break;
            case 4:
                holder.mGiftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_amoy_bg));
                holder.mGiftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.mGiftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.mGiftProgress.setProgressTextFormatPattern("淘号");
                holder.mGiftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_amoy));
                holder.mGiftProgress.setEnabled(true);
                break;
        }
        // The entry travels in the view's tag, so the click handler reads whichever entry was last
        // bound to this ring rather than capturing a position.
        holder.mGiftProgress.setTag(bean);
        holder.mGiftProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftDetailListBean.GrabListBean grab = (GiftDetailListBean.GrabListBean) v.getTag();
                notifyGiftClick(grab);
            }
        });

        // Animates the progress ring from 0 up to the remaining percentage.
        ValueAnimator animator = ValueAnimator.ofInt(0, percent);
        // Each animation step pushes the animated value into this holder's ring as its progress.
        animator.addUpdateListener(new ProgressUpdateListener(holder.mGiftProgress));
        animator.setDuration(2000);
        animator.start();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return grabList.size();
    }

    private void notifyGiftClick(GiftDetailListBean.GrabListBean grab) {
        clickListener.onGiftClick(grab);
    }

    /**
     * Holds the row's widgets; ButterKnife.bind fills the annotated fields from the row view
     * through the matching ViewBinder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.gift_img)
        ImageView mGiftImg;
        @Bind(R.id.grab_name)
        TextView mGrabName;
        @Bind(R.id.grab_need)
        TextView mGrabNeed;
        @Bind(R.id.gift_content)
        TextView mGiftContent;
        @Bind(R.id.gift_progress)
        CircleProgressBar mGiftProgress;
        @Bind(R.id.gift_tag)
        LabelView mGiftTag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Copies each animated integer into the ring it was created for; onBindViewHolder creates one
     * instance per bind.
     */
    private static class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final CircleProgressBar progressBar;

        public ProgressUpdateListener(CircleProgressBar progressBar) {
            this.progressBar = progressBar;

        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int currentValue = (Integer) animation.getAnimatedValue();
            progressBar.setProgress(currentValue);
        }
    }
}
