/*
 * Shows a list of rebate roles in a RecyclerView, with one row per RebateRoleBean giving its
 * service name, role id and role name. The role list and one shared click listener come in through
 * the constructor. Each bound row tags its contentLayout with the adapter position and attaches
 * that listener, so the listener can read the tag to tell which role was tapped.
 */
package com.tortenex.gamecenter.view.rebate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RebateRoleBean;

import java.util.List;

public class RebateRoleAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder follow whatever the
     * caller's list holds.
     */
    private List<RebateRoleBean> roles;
    private View.OnClickListener clickListener;

    public RebateRoleAdapter(List<RebateRoleBean> roles, View.OnClickListener clickListener) {
        this.roles = roles;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding the row to the parent; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rebate_dialog_item,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        RebateRoleBean rebateRoleBean = roles.get(position);
        itemHolder.tvServiceName.setText(rebateRoleBean.getService_name());
        itemHolder.tvRoleId.setText(rebateRoleBean.getRole_id());
        itemHolder.tvRoleName.setText(rebateRoleBean.getRole_name());
        // The tag is set again on every bind because a recycled holder still carries the position
        // of the row it showed before. For example, a holder first bound at position 2 and reused
        // at position 7 must report 7.
        itemHolder.contentLayout.setTag(position);
        itemHolder.contentLayout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_service_name)
        TextView tvServiceName;
        @Bind(R.id.tv_role_id)
        TextView tvRoleId;
        @Bind(R.id.tv_role_name)
        TextView tvRoleName;
        @Bind(R.id.content_layout)
        RelativeLayout contentLayout;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
