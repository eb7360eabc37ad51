/*
 * Renders withdrawal records as list rows. The adapter keeps its own copy of the records, which
 * setItems replaces as a whole. Each holder binds its text views once, and onBindViewHolder fills
 * in the time and amount. It then calls updateState, which sets a status label whose text and
 * color follow the numeric state and shows a reason line only for rejected requests. The three
 * colors are parsed once and shared by all holders.
 */
package com.tortenex.gamecenter.view.withdrawal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.WithdrawalRecordBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordAdapter extends RecyclerView.Adapter {
    private static final int colorGray = Color.parseColor("#999999");
    private static final int colorRed = Color.parseColor("#F24334");
    private static final int colorGreen = Color.parseColor("#009206");

    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 before the first setItems. The list object is only
     * cleared and refilled, never replaced.
     */
    private List<WithdrawalRecordBean.WithdrawalsBean> items = new ArrayList<>();

    public WithdrawalRecordAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<WithdrawalRecordBean.WithdrawalsBean> withdrawals) {
        // Copies the caller's records instead of keeping their list, so later changes to that list
        // do not reach the adapter until setItems runs again.
        items.clear();
        items.addAll(withdrawals);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout_ attributes on the row's root are not applied as
        // RecyclerView layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_withdrawal_record, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WithdrawalRecordBean.WithdrawalsBean item = items.get(position);
        // This cast holds because onCreateViewHolder only creates ItemHolder instances.
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvWithdrawTime.setText(item.getTime());
        itemHolder.updateState(item.getState(), item.getMsg());
        // Prefixes the amount with the yuan sign, so a money value of 50 shows as ￥50.
        itemHolder.tvMoney.setText("￥" + item.getMoney());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_withdraw_time)
        TextView tvWithdrawTime;
        @Bind(R.id.tv_withdraw_state)
        TextView tvWithdrawState;
        @Bind(R.id.tv_aliaccount)
        TextView tvAliaccount;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_msg)
        TextView tvMsg;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Maps the state to a label and color. 0 means pending and shows gray, 1 means approved
         * and shows red, 2 means rejected and shows red, and 3 means completed and shows green.
         * Only state 2 shows msg, after a rejection-reason prefix. Other values match no case, so
         * a recycled row keeps the previous row's label, color and message visibility.
         */
        void updateState(int state, String msg) {
            switch (state) {
                case 0:
                    tvWithdrawState.setText("待处理");
                    tvWithdrawState.setTextColor(colorGray);
                    // Hidden in every state except 2, so a reused row that showed a rejection
                    // reason does not keep it.
                    tvMsg.setVisibility(View.GONE);
                    break;
                case 1:
                    tvWithdrawState.setText("审核通过");
                    tvWithdrawState.setTextColor(colorRed);
                    tvMsg.setVisibility(View.GONE);
                    break;
                case 2:
                    tvWithdrawState.setText("审核不通过");
                    tvWithdrawState.setTextColor(colorRed);
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText("不通过原因：" + msg);
                    break;
                case 3:
                    tvWithdrawState.setText("已完成");
                    tvWithdrawState.setTextColor(colorGreen);
                    tvMsg.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
