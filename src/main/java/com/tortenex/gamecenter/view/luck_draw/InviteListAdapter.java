/*
 * Backs the invite list with one text row per invited user, built from the bean's cellphone and
 * ctime through a format string resource. setInviteList replaces the list and redraws every row.
 * Rows are inflated in onCreateViewHolder, which also records the context that onBindViewHolder
 * uses to read that resource.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.InviteList4LucyBean;

import java.util.ArrayList;
import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Empty by default, so the list shows no rows until setInviteList is called.
     */
    private List<InviteList4LucyBean> inviteList = new ArrayList<>();

    public InviteListAdapter()
    {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new InviteViewHolder(LayoutInflater.from(context).inflate(R.layout.invite_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteViewHolder viewHolder = (InviteViewHolder) holder;
        InviteList4LucyBean bean = inviteList.get(position);
        viewHolder.contentText.setText(String.format(context.getString(R.string.text_invite_list_item), bean.getCellphone(), bean.getCtime()));
        // Only the first row shows the header divider. INVISIBLE keeps the divider's space on the
        // other rows. Both branches are needed because a recycled holder may still be showing the
        // divider from an earlier bind at position 0.
        if (position == 0) {
            viewHolder.dividerHeader.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dividerHeader.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return inviteList.size();
    }

    class InviteViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private View dividerHeader;

        public InviteViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            dividerHeader = itemView.findViewById(R.id.divider_header);
        }
    }

    public void setInviteList(List<InviteList4LucyBean> inviteList) {
        this.inviteList = inviteList;
        notifyDataSetChanged();
    }
}
