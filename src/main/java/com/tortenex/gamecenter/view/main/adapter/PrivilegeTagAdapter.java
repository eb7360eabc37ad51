/*
 * Renders at most three privilege tags of a game as icons in a RecyclerView. In onBindViewHolder,
 * each tag's numeric type picks a background drawable, and getItemCount caps how many of the
 * list's entries are ever bound.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GamePrivilegeBean;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeTagAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<GamePrivilegeBean>  privileges= new ArrayList<>();
    /**
     * The given list is kept as is, not copied, so changes the caller makes to it are seen the
     * next time rows are counted or bound.
     */
    public PrivilegeTagAdapter(List<GamePrivilegeBean> privileges) {
        this.privileges = privileges;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privilege_tag, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Types 0 to 9 each map to one tag drawable. Any other type sets nothing, so the icon
        // keeps the background it already had.
        switch (privileges.get(position).getType()) {
            case 0:
                itemHolder.mPrivilegeIcon.setBackgroundResource(R.drawable.tag_discount);
                break;
            case 1:
                itemHolder.mPrivilegeIcon.setBackgroundResource(R.drawable.tag_custom);
                break;
            case 2:
                itemHolder.mPrivilegeIcon.setBackgroundResource(R.drawable.tag_first_coupon);
                break;
            case 3:
                itemHolder.mPrivilegeIcon.setBackgroundResource(R.drawable.tag_first_recharge);
                break;
            case 4:
                itemHolder.mPrivilegeIcon.setBackgroundResource(R.drawable.tag_game_gift);
                break;
            case 5:
                itemHolder.mPrivilegeIcon.setBackgroundResource(R.drawable.tag_rebate);
                break;
            case 6:
                itemHolder.mPrivilegeIcon.setBackgroundResource(R.drawable.tag_recycler);
                break;
            case 7:
                itemHolder.mPrivilegeIcon.setBackgroundResource(R.drawable.tag_coupon);
                break;
            case 8:
                itemHolder.mPrivilegeIcon.setBackgroundResource(R.drawable.tag_order);
                break;
            case 9:
                itemHolder.mPrivilegeIcon.setBackgroundResource(R.drawable.tag_task);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Only the first three entries are shown: with five privileges the count is 3 and
        // positions 0 to 2 are bound, while with two privileges the count is 2.
        return privileges.size() > 3?3:privileges.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.privilege_icon) ImageView mPrivilegeIcon;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
