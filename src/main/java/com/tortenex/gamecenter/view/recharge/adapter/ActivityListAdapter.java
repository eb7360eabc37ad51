/*
 * Fills a RecyclerView with one row per PayInfoBean.ActivityListBean. Each row shows the activity
 * name with its bonus percentage, a bonus amount, and an icon chosen by activity type. setItems
 * replaces the list and refreshes everything. onCreateViewHolder inflates a row whose ItemHolder
 * binds its two TextViews, and onBindViewHolder fills them from the entry at that position.
 */
package com.tortenex.gamecenter.view.recharge.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.PayInfoBean;
import com.tortenex.gamecenter.util.DecimalUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PayInfoBean.ActivityListBean> items = new ArrayList<>();
    /**
     * Both icons are loaded once in the constructor and shared by every row.
     */
    private Drawable giftIcon, rightsIcon;

    public ActivityListAdapter(Context context) {
        this.context = context;
        giftIcon = context.getResources().getDrawable(R.drawable.recharge_gift_icon);
        rightsIcon = context.getResources().getDrawable(R.drawable.recharge_rights_icon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_activity_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder) holder;
        PayInfoBean.ActivityListBean item = items.get(position);

        // The discount string is parsed, multiplied by 100 and truncated. For example, "0.155"
        // becomes 15.5 and then 15, shown as 送15%. A non-numeric string throws
        // NumberFormatException.
        int discount = (int) (Float.valueOf(item.getActivity_discount()) * 100);
        viewHolder.mActivityName.setText(Html.fromHtml(item.getActivity_name() + "<font color='#F24334'>送" + discount + "%</font>"));


        // The selected money and the discount are multiplied as strings through DecimalUtil. The
        // product is parsed as a float and passed to floorToTenth before being shown in red.
        viewHolder.mGiftNum.setText(Html.fromHtml("K点<font color='#F24334'>+" + DecimalUtil.floorToTenth(Float.valueOf(DecimalUtil.multiplyStrings(item.getSelectMoney(), item.getActivity_discount()))) + "</font>"));

        // Type 0 shows the rights icon and type 1 the gift icon, left of the name. Any other value
        // sets nothing, so the holder keeps whatever drawable it already had.
        switch (item.getActivity_type()) {
            case 0:
                viewHolder.mActivityName.setCompoundDrawablesWithIntrinsicBounds(rightsIcon, null, null, null);
                break;
            case 1:
                viewHolder.mActivityName.setCompoundDrawablesWithIntrinsicBounds(giftIcon, null, null, null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy. Passing null makes getItemCount throw.
     */
    public void setItems(List<PayInfoBean.ActivityListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.activity_name)
        TextView mActivityName;
        @Bind(R.id.gift_num)
        TextView mGiftNum;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
