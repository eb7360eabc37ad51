/*
 * Lists trading entries as cards, each with an icon, game name, amount text and tappable views.
 * setItems copies the data in, and the RecyclerView callbacks delegate to createHolder and
 * bindHolder. The viewType given to the constructor picks the button label and whether the record
 * view shows; RecyclerView's own view type does not. Taps on the button, the record view and the
 * card all go to one caller-supplied listener, which can read the row position from the view's
 * tag.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.TradingBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class TradingAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Picks the button style in bindHolder; values 1, 2, 4 and 5 are handled there.
     */
    private int viewType = 1;
    private View.OnClickListener clickListener;
    private List<TradingBean.ListBean> items = new ArrayList<>();

    public TradingAdapter(int viewType, Context context, View.OnClickListener clickListener) {
        this.viewType = viewType;
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the list is replaced and the
     * whole list is redrawn.
     */
    public void setItems(List<TradingBean.ListBean> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * RecyclerView passes 0 here because getItemViewType is not overridden, and createHolder
     * ignores the value anyway.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params,
        // while RecyclerView does the attaching itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trading_item, parent, false);
        return new ItemHolder(itemView);
    }

    public void bindHolder(ItemHolder holder, int position) {
        TradingBean.ListBean bean = items.get(position);

        // The context must be a BaseDownloadActivity or this cast fails. The rounded icon with its
        // default placeholder loads only while that activity's active flag is set.
        if(((BaseDownloadActivity)context).active){
            Glide.with(context).load(bean.getIcon()).asBitmap().transform(new BitmapTransformation[]{new RoundedCornerTransformation(context)}).placeholder(R.drawable.default_icon).into(holder.ivIcon);
        }
        // The real money value fills the single %1$s slot of the amount format.
        holder.tvAmount.setText(String.format("充值金额：%1$s元", bean.getReal_money()));
        holder.tvGameName.setText(bean.getGame_name());
        // The same position tag on all three clickable views lets the shared listener find the row
        // from whichever view was tapped.
        holder.tvButton.setTag(position);
        holder.tvButton.setOnClickListener(clickListener);
        holder.tvRecord.setTag(position);
        holder.tvRecord.setOnClickListener(clickListener);
        holder.cardView.setTag(position);
        holder.cardView.setOnClickListener(clickListener);

        // Types 1, 2 and 4 differ only in the button label and hide the record view. Type 5 uses
        // its own label and shows the record view. Any other value leaves the button and record
        // view as they were.
        switch (viewType) {
            case 1:
                holder.tvButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                holder.tvButton.setText("账号售卖");
                holder.tvButton.setTextColor(Color.WHITE);
                holder.tvRecord.setVisibility(View.GONE);
                break;
            case 2:
                holder.tvButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                holder.tvButton.setText("进度查询");
                holder.tvButton.setTextColor(Color.WHITE);
                holder.tvRecord.setVisibility(View.GONE);
                break;
            case 4:
                holder.tvButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                holder.tvButton.setText("交易记录");
                holder.tvButton.setTextColor(Color.WHITE);
                holder.tvRecord.setVisibility(View.GONE);
                break;
            case 5:
                holder.tvButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                holder.tvButton.setText("详情");
                holder.tvButton.setTextColor(Color.WHITE);
                holder.tvRecord.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The annotated fields stay null until the constructor's ButterKnife.bind call has the
     * matching ViewBinder fill them.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.card_view)
        RelativeLayout cardView;
        @Bind(R.id.tv_record)
        TextView tvRecord;

        ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
