/*
 * Lists invited friends in a RecyclerView below a static header row. setFriends replaces the
 * adapter's own copy of the list and rebinds everything. getItemViewType gives position 0 the type
 * 0x90, so onCreateViewHolder inflates the header there and friend rows (0x91) everywhere else.
 * onBindViewHolder fills only the friend rows, reading list index position minus one.
 */
package com.tortenex.gamecenter.view.invite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.InvitedFriendsBean;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class InvitedFriendsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<InvitedFriendsBean.FriendsBean> friends = new ArrayList<>();

    public InvitedFriendsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies into the internal list, so later changes to the argument are not shown; a null
     * argument makes addAll throw.
     */
    public void setFriends(List<InvitedFriendsBean.FriendsBean> friends) {
        this.friends.clear();
        this.friends.addAll(friends);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (viewType == 0x90) ? new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.header_invited_friends, null, false))
                : new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_invited_friends, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder has no bound views, so position 0 needs no binding.
        if (position > 0) {
            ItemHolder itemHolder = (ItemHolder) holder;
            InvitedFriendsBean.FriendsBean friendsBean = friends.get(position - 1);
            // context must be a BaseDownloadActivity; the avatar loads only while its active flag
            // is set, with the app logo as placeholder.
            if (((BaseDownloadActivity) context).active)
                Glide.with(context).load(friendsBean.getAvatar()).placeholder(R.mipmap.logo).into(itemHolder.userIconImageView);
            itemHolder.tvNickname.setText(friendsBean.getNickname());
            itemHolder.tvGold.setText(friendsBean.getGold());
            itemHolder.tvQiguoid.setText("ID:" + friendsBean.getQiguoid());
        }
    }

    @Override
    public int getItemCount() {
        // Plus one for the header row, so an empty list still shows the header.
        return friends.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0x90 : 0x91;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_icon_image_view)
        RoundedImageView userIconImageView;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_qiguoid)
        TextView tvQiguoid;
        @Bind(R.id.tv_gold)
        TextView tvGold;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
