/*
 * Feeds a RecyclerView with discount-right rows. setItems copies a list into the adapter,
 * onCreateViewHolder inflates one row per holder, and onBindViewHolder fills the icon, name, usage
 * count, expiry text and status button from the bean at that position. Only rows with status 0 get
 * the caller's click listener, with the row position stored as the button's tag.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LevelRightsDiscountBean;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class LevelRightsDiscountAdapter extends RecyclerView.Adapter {

    private Context context;
    private View.OnClickListener clickListener;

    /**
     * Owned by the adapter: setItems copies into it, so later changes to the caller's list show
     * only after setItems runs again.
     */
    private List<LevelRightsDiscountBean.VipOneListBean> items = new ArrayList<>();

    public LevelRightsDiscountAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored and keeps the current rows, while an empty list clears them.
     */
    public void setItems(List<LevelRightsDiscountBean.VipOneListBean> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_level_rights_discount_item, null, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        LevelRightsDiscountBean.VipOneListBean bean = items.get(position);

        // context must be a BaseDownloadActivity or this cast throws. The icon is requested only
        // while its active flag is set; otherwise the image view keeps whatever it showed before.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(bean.getImage_url()).into(itemHolder.ivIcon);
        }
        itemHolder.tvName.setText(bean.getName());
        // Shows used over allowed: 2 used of 5 gives "(2/5)".
        itemHolder.tvCount.setText(String.format("(%1$s/%2$s)", bean.getHave_use_num(), bean.getCan_use_num()));
        itemHolder.tvTime.setText(bean.getDead_time_text());
        // A status other than 0, 1 or 2 matches no case, so the button keeps the text, colours and
        // listener from its last bind.
        switch (bean.getStatus()) {
            case 0:
                itemHolder.tvButton.setText("启用");
                itemHolder.tvButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                // the click listener reads the position back from the tag
                itemHolder.tvButton.setTag(position);
                itemHolder.tvButton.setOnClickListener(clickListener);
                break;
            case 1:
                itemHolder.tvButton.setText("启用中");
                itemHolder.tvButton.setTextColor(Color.parseColor("#FF7D97"));
                itemHolder.tvButton.setBackgroundColor(Color.parseColor("#00000000"));
                // Holders are reused, so a row bound earlier with status 0 would stay clickable
                // unless the listener is cleared here.
                itemHolder.tvButton.setOnClickListener(null);
                break;
            case 2:
                itemHolder.tvButton.setText("不可用");
                itemHolder.tvButton.setTextColor(Color.parseColor("#999999"));
                itemHolder.tvButton.setBackgroundColor(Color.parseColor("#00000000"));
                itemHolder.tvButton.setOnClickListener(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
