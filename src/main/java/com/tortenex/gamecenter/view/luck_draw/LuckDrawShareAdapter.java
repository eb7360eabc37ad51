/*
 * Fills the share list with one card per share task plus a trailing footer that renders the task
 * description as HTML. setTaskData swaps in a new task list and description and redraws every row.
 * getItemViewType and getItemCount treat each position past the task list as the footer. Tapping a
 * card opens that game's detail page, while the share button starts a share screen for a result
 * under request code 161, which the hosting activity handles.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ShareTaskBean;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class LuckDrawShareAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty, so the list shows only the footer until data arrives.
     */
    private List<ShareTaskBean.ArrBean> shareTasks = new ArrayList<>();

    private String taskDescription = "";

    /**
     * Any two distinct values work, since they are only compared with what getItemViewType
     * returns.
     */
    private int itemViewType = 0xF0;
    private int footerViewType = 0xF1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept because binding casts it to BaseDownloadActivity and clicks
        // cast it to Activity, so the list must be hosted by such an activity.
        context = parent.getContext();
        return (viewType == itemViewType)
            ? new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.luck_draw_share_item, parent, false))
            : new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.luck_draw_share_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            footerHolder.descriptionView.setText(Html.fromHtml(taskDescription));
        } else {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            ShareTaskBean.ArrBean shareTask = shareTasks.get(position);
            itemHolder.gameNameView.setText(shareTask.getGame_name());
            itemHolder.categoryView.setText(shareTask.getCategory());
            if (shareTask.getSize() != null) {
                itemHolder.sizeView.setText(shareTask.getSize());
            }
            // Icons are requested only while the host's active flag is set.
            if (((BaseDownloadActivity) context).active) {
                Glide.with(context).load(shareTask.getIcon()).centerCrop()
                    .placeholder(R.drawable.default_icon).into(itemHolder.iconView);
            }
            // The first card hides its top divider so no line is drawn above the list; INVISIBLE
            // keeps the divider's space so the card's layout does not shift.
            if (position == 0) {
                itemHolder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: with 3 tasks the count is 4, positions 0 to 2 are cards
        // and 3 is the footer; with no tasks only the footer shows.
        return shareTasks.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < shareTasks.size() ? itemViewType : footerViewType;
    }

    public void setTaskData(ShareTaskBean shareTaskBean) {
        taskDescription = shareTaskBean.getTaskDescription();
        // The bean's list replaces the current one outright, and notifyDataSetChanged then rebinds
        // every row, footer included.
        shareTasks = shareTaskBean.getArr();

        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View cardView;
        private View dividerView;
        private ImageView iconView;
        private TextView gameNameView;
        private TextView categoryView;
        private TextView sizeView;
        private Button shareButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            // The card and the share button use one listener, and onClick tells them apart by view
            // id.
            cardView.setOnClickListener(this);
            dividerView = itemView.findViewById(R.id.divider_header);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            gameNameView = (TextView) itemView.findViewById(R.id.tv_gamename);
            categoryView = (TextView) itemView.findViewById(R.id.tv_category);
            sizeView = (TextView) itemView.findViewById(R.id.tv_size);
            shareButton = (Button) itemView.findViewById(R.id.btn_share);
            shareButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // A holder reports NO_POSITION while its row is being removed or before a pending
            // layout runs, and indexing the list with it would fail.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            ShareTaskBean.ArrBean shareTaskBean = shareTasks.get(adapterPosition);

            switch (view.getId()) {
                // 161 must match the code LuckDrawShareActivity checks in onActivityResult to
                // report the share.
                case R.id.btn_share:
                    ((Activity)context).startActivityForResult(ShareActivity.createIntent(context,
                        shareTaskBean.getShareTitle(),
                        shareTaskBean.getShareContent(),
                        "",
                        shareTaskBean.getShareUrl()), 161);
                    break;
                case R.id.card_view:
                    context.startActivity(GameDetailActivity
                        .createIntent(context, shareTaskBean.getGame_id()));
                    break;
            }
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView descriptionView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_task_desc);
        }
    }
}
