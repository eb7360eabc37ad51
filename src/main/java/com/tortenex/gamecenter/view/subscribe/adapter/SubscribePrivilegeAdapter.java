/*
 * Shows up to four game privileges, each with an icon chosen by its type, a "new" marker and a
 * name. setPrivileges copies a list in and redraws. onBindViewHolder loads the icon through Glide
 * while the host activity is active. It tags the item with its position and attaches the shared
 * click listener passed to the constructor, so that listener can tell which item was tapped.
 */
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GamePrivilegeBean;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class SubscribePrivilegeAdapter extends RecyclerView.Adapter {

    private List<GamePrivilegeBean> privileges;
    private Context context;
    private View.OnClickListener clickListener;

    /**
     * Indexed by privilege type: type 0 uses the first drawable and type 3 the fourth. Valid types
     * are 0 through 9.
     */
    private static final int[] privilegeIcons = {
            R.drawable.game_detail_privilege_discount,
            R.drawable.game_detail_privilege_service,
            R.drawable.game_detail_privilege_first_coupon,
            R.drawable.game_detail_privilege_first_account,
            R.drawable.game_detail_privilege_gift,
            R.drawable.game_detail_privilege_recharge,
            R.drawable.game_detail_privilege_recycle,
            R.drawable.game_detail_privilege_coupon,
            R.drawable.game_detail_privilege_subscribe,
            R.drawable.game_detail_privilege_task
    };

    /**
     * One listener instance serves every item; it identifies the tapped item through the view's
     * tag.
     */
    public SubscribePrivilegeAdapter(Context context, View.OnClickListener clickListener) {
        this.privileges = new ArrayList<>();
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored. Otherwise the contents are copied, so the caller's list can change
     * without affecting what is shown.
     */
    public void setPrivileges(List<GamePrivilegeBean> privileges) {
        if (privileges != null) {
            this.privileges.clear();
            this.privileges.addAll(privileges);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_game_detail_privilege_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder holder1 = (ItemHolder) holder;
        GamePrivilegeBean bean = privileges.get(position);
        // The context must be a BaseDownloadActivity, or this cast throws on the first bind. A
        // type outside 0–9, such as 10 or -1, or an inactive activity skips the load and leaves
        // the previous icon in place.
        if (bean.getType() >= 0 && bean.getType() < privilegeIcons.length && ((BaseDownloadActivity) context).active) {
            Glide.with(context).load(privilegeIcons[bean.getType()]).into(holder1.ivPrivilegeIcon);
        }
        // INVISIBLE keeps the marker's space, so names line up whether or not a privilege is new.
        if (bean.isHas_new()) {
            holder1.ivNewSub.setVisibility(View.VISIBLE);
        } else {
            holder1.ivNewSub.setVisibility(View.INVISIBLE);
        }
        holder1.tvPrivilegeName.setText(bean.getName());
        // The position is stored as the tag for the shared listener to read via getTag.
        holder1.layoutPrivilege.setTag(position);
        holder1.layoutPrivilege.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // Caps the visible items at four: six privileges show the first four.
        return privileges.size() <= 4 ? privileges.size() : 4;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_privilege_icon)
        ImageView ivPrivilegeIcon;
        @Bind(R.id.iv_new_sub)
        ImageView ivNewSub;
        @Bind(R.id.tv_privilege_name)
        TextView tvPrivilegeName;
        @Bind(R.id.layout_privilege)
        LinearLayout layoutPrivilege;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
