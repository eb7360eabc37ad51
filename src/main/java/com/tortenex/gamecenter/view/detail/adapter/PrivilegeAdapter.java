/*
 * Shows a game's privileges as a row of icon-and-name items, with a marker on items flagged as
 * new. setPrivileges copies the given entries into the adapter's own list and rebinds.
 * onBindViewHolder maps each privilege's type to an icon, tags the item layout with its position
 * for the shared click listener, and spaces items apart with right padding. The context given to
 * the constructor is used both for image loading and for converting dp to pixels.
 */
package com.tortenex.gamecenter.view.detail.adapter;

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
import com.tortenex.gamecenter.util.DensityUtil;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Icons indexed by privilege type: type 0 maps to the first drawable and type 9 to the last,
     * and types outside 0 to 9 get no icon.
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

    private List<GamePrivilegeBean> privileges = new ArrayList<>();
    private Context context;
    private View.OnClickListener clickListener;

    public PrivilegeAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored and leaves the current entries in place. Otherwise the entries are
     * copied, so later changes to the caller's list do not reach the adapter.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_game_detail_privilege_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        GamePrivilegeBean privilege = privileges.get(position);
        // Skips the icon for unknown types, and also while the BaseDownloadActivity context is not
        // active; the context must be that activity type or the cast throws.
        if (privilege.getType() >= 0 && privilege.getType() < privilegeIcons.length) {
            if(((BaseDownloadActivity)context).active){
                Glide.with(context).load(Integer.valueOf(privilegeIcons[privilege.getType()])).into(itemHolder.ivPrivilegeIcon);
            }
        }
        // INVISIBLE keeps the marker's space in the layout, so an item's size does not change with
        // its new flag.
        if (privilege.isHas_new()) {
            itemHolder.ivNewSub.setVisibility(View.VISIBLE);
        } else {
            itemHolder.ivNewSub.setVisibility(View.INVISIBLE);
        }
        itemHolder.tvPrivilegeName.setText(privilege.getName());

        // The position tag lets clickListener tell which privilege was tapped.
        itemHolder.layoutPrivilege.setTag(position);
        itemHolder.layoutPrivilege.setOnClickListener(clickListener);

        // The last item gets no trailing spacing.
        if (position == privileges.size() - 1) {
            itemHolder.layoutPrivilege.setPadding(0, 0, 0, 0);
        } else {
            // Every other item gets 25dp of right padding converted to pixels. Padding is set in
            // both branches because holders are reused across positions.
            itemHolder.layoutPrivilege.setPadding(0, 0, DensityUtil.dip2px(context, 25.0F), 0);
        }
    }

    @Override
    public int getItemCount() {
        return privileges.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_privilege_name)
        TextView tvPrivilegeName;
        @Bind(R.id.iv_privilege_icon)
        ImageView ivPrivilegeIcon;
        @Bind(R.id.iv_new_sub)
        ImageView ivNewSub;
        @Bind(R.id.layout_privilege)
        LinearLayout layoutPrivilege;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
