/*
 * Renders a sign-in calendar as a grid of cells in a RecyclerView. setData copies the day beans
 * and pads them with three placeholder entries. onBindViewHolder then turns each bean's status
 * into a set of visible icons, coin text and click targets, and draws grid lines through margins
 * and corner backgrounds. Taps on the red packet and replenish icons go to the single listener
 * given at construction, which can read the tapped position from the view's tag.
 */
package com.tortenex.gamecenter.view.events.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.SignInfoBean;
import com.tortenex.gamecenter.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SignAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SignInfoBean.SignArrBean> items = new ArrayList<>();
    /**
     * Shared by every cell's ivSignRedPacket and ivSignReplenish; it tells cells apart only by the
     * position stored in each view's tag.
     */
    private View.OnClickListener clickListener;

    public SignAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setData(List<SignInfoBean.SignArrBean> items) {
        this.items.clear();
        this.items.addAll(items);

        //添加空数据填充
        SignInfoBean.SignArrBean signArrBean =
                new SignInfoBean.SignArrBean();
        // Status -1 matches no case in onBindViewHolder, so these entries fall to the default
        // branch and render as blank cells that fill out the grid.
        signArrBean.setStatus(-1);
        this.items.add(signArrBean);
        this.items.add(signArrBean);
        this.items.add(signArrBean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.layout_sign_table_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        SignInfoBean.SignArrBean bean = items.get(position);
        // tvDay is made visible again on every bind because only the default branch hides it, and
        // holders are recycled between real and blank cells.
        itemHolder.tvDay.setVisibility(View.VISIBLE);
        itemHolder.tvDay.setText(bean.getDay());
        itemHolder.tvCoin.setText("+" + bean.getCoin());
        // Every branch sets the visibility of tvCoin and the three icons explicitly, so a recycled
        // holder does not keep another status's layout. Statuses 0, 4, 6 and 7 show only the red
        // packet and make it clickable. Status 2 shows only the replenish icon and makes it
        // clickable. Statuses 1 and 5 show the coin text and done icon, and status 3 hides all
        // four.
        switch (bean.getStatus()) {
            default://占位数据
                itemHolder.tvDay.setVisibility(View.GONE);
                itemHolder.tvCoin.setVisibility(View.GONE);
                itemHolder.ivSignDone.setVisibility(View.GONE);
                itemHolder.ivSignReplenish.setVisibility(View.GONE);
                itemHolder.ivSignRedPacket.setVisibility(View.GONE);
                break;
            case 0://普通天可领取奖励
                // Both image resources are set in each branch, even when the views are hidden,
                // because statuses 4 to 7 switch these views to the award drawables and a recycled
                // holder may still carry them.
                itemHolder.ivSignDone.setImageResource(R.drawable.sign_done);
                itemHolder.ivSignRedPacket.setImageResource(R.drawable.sign_red_packet);
                itemHolder.tvCoin.setVisibility(View.GONE);
                itemHolder.ivSignDone.setVisibility(View.GONE);
                itemHolder.ivSignReplenish.setVisibility(View.GONE);
                itemHolder.ivSignRedPacket.setVisibility(View.VISIBLE);
                itemHolder.ivSignRedPacket.setOnClickListener(clickListener);
                break;
            case 1://普通天已领取
                itemHolder.ivSignDone.setImageResource(R.drawable.sign_done);
                itemHolder.ivSignRedPacket.setImageResource(R.drawable.sign_red_packet);
                itemHolder.tvCoin.setVisibility(View.VISIBLE);
                itemHolder.ivSignDone.setVisibility(View.VISIBLE);
                itemHolder.ivSignReplenish.setVisibility(View.GONE);
                itemHolder.ivSignRedPacket.setVisibility(View.GONE);
                break;
            case 2://普通天可补签
                itemHolder.ivSignDone.setImageResource(R.drawable.sign_done);
                itemHolder.ivSignRedPacket.setImageResource(R.drawable.sign_red_packet);
                itemHolder.tvCoin.setVisibility(View.GONE);
                itemHolder.ivSignDone.setVisibility(View.GONE);
                itemHolder.ivSignReplenish.setVisibility(View.VISIBLE);
                itemHolder.ivSignRedPacket.setVisibility(View.GONE);
                itemHolder.ivSignReplenish.setOnClickListener(clickListener);
                break;
            case 3://普通天不可领取
                itemHolder.ivSignDone.setImageResource(R.drawable.sign_done);
                itemHolder.ivSignRedPacket.setImageResource(R.drawable.sign_red_packet);
                itemHolder.tvCoin.setVisibility(View.GONE);
                itemHolder.ivSignDone.setVisibility(View.GONE);
                itemHolder.ivSignReplenish.setVisibility(View.GONE);
                itemHolder.ivSignRedPacket.setVisibility(View.GONE);
                break;
            case 4://特殊天可领取
                // Statuses from 4 upward use the award variants of the done and red packet
                // drawables; apart from that, case 4 lays out the cell like case 0.
                itemHolder.ivSignDone.setImageResource(R.drawable.sign_award_done);
                itemHolder.ivSignRedPacket.setImageResource(R.drawable.sign_award_red_packet);
                itemHolder.tvCoin.setVisibility(View.GONE);
                itemHolder.ivSignDone.setVisibility(View.GONE);
                itemHolder.ivSignReplenish.setVisibility(View.GONE);
                itemHolder.ivSignRedPacket.setVisibility(View.VISIBLE);
                itemHolder.ivSignRedPacket.setOnClickListener(clickListener);
                break;
            case 5://特殊天已领取
                itemHolder.ivSignDone.setImageResource(R.drawable.sign_award_done);
                itemHolder.ivSignRedPacket.setImageResource(R.drawable.sign_award_red_packet);
                itemHolder.tvCoin.setVisibility(View.VISIBLE);
                itemHolder.ivSignDone.setVisibility(View.VISIBLE);
                itemHolder.ivSignReplenish.setVisibility(View.GONE);
                itemHolder.ivSignRedPacket.setVisibility(View.GONE);
                break;
            case 6:
                itemHolder.ivSignDone.setImageResource(R.drawable.sign_award_done);
                itemHolder.ivSignRedPacket.setImageResource(R.drawable.sign_award_red_packet);
                itemHolder.tvCoin.setVisibility(View.GONE);
                itemHolder.ivSignDone.setVisibility(View.GONE);
                itemHolder.ivSignReplenish.setVisibility(View.GONE);
                itemHolder.ivSignRedPacket.setVisibility(View.VISIBLE);
                itemHolder.ivSignRedPacket.setOnClickListener(clickListener);
                break;
            case 7:
                itemHolder.ivSignDone.setImageResource(R.drawable.sign_award_done);
                itemHolder.ivSignRedPacket.setImageResource(R.drawable.sign_award_red_packet);
                itemHolder.tvCoin.setVisibility(View.GONE);
                itemHolder.ivSignDone.setVisibility(View.GONE);
                itemHolder.ivSignReplenish.setVisibility(View.GONE);
                itemHolder.ivSignRedPacket.setVisibility(View.VISIBLE);
                itemHolder.ivSignRedPacket.setOnClickListener(clickListener);
                break;
        }
        // The position goes into both clickable icons' tags so the shared clickListener can find
        // which item was tapped; a tap on the red packet at position 6 reads tag 6.
        itemHolder.ivSignRedPacket.setTag(position);
        itemHolder.ivSignReplenish.setTag(position);
        // Margins act as grid lines: every cell gets a 1dp top gap, and all but the fifth cell of
        // a row get a 1dp right gap. For position 9, (9 + 1) % 5 is 0, so it gets no right margin;
        // for position 7 the result is 3, so it does. The params object is changed in place, and
        // only when the parent uses FrameLayout.LayoutParams.
        if (itemHolder.layoutContent.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemHolder.layoutContent.getLayoutParams();
            if ((position + 1) % 5 == 0)//一行最后一个margin设置
            {
                params.setMargins(0, DensityUtil.dp2px(context, 1.0F), 0, 0);
            } else {
                params.setMargins(0, DensityUtil.dp2px(context, 1.0F), DensityUtil.dp2px(context, 1.0F), 0);
            }

        }

        // The plain background is reapplied first so that a recycled holder which was a corner
        // cell loses its corner drawable.
        itemHolder.layoutContent.setBackgroundResource(R.drawable.sign_table_item_bg);
        // Positions 30 and 34 are the first and fifth cells of the seventh row of five. They are
        // therefore the bottom corners only when the list holds 35 items, for example 32 days plus
        // the three placeholders.
        if (position == 30) {
            itemHolder.layoutContent.setBackgroundResource(R.drawable.sign_table_bottom_left_bg);
        }
        if (position == 34) {
            itemHolder.layoutContent.setBackgroundResource(R.drawable.sign_table_bottom_right_bg);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_day)
        TextView tvDay;
        @Bind(R.id.tv_coin)
        TextView tvCoin;
        @Bind(R.id.iv_sign_done)
        ImageView ivSignDone;
        @Bind(R.id.iv_sign_replenish)
        ImageView ivSignReplenish;
        @Bind(R.id.iv_sign_red_packet)
        ImageView ivSignRedPacket;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
