/*
 * Feeds a RecyclerView list of saved logins, where each row shows one stored identifier next to a
 * delete button. Callers hand in the list and the login type; changing either one redraws every
 * row. Callers also register item and delete listeners, which receive the tapped LoginInfo and its
 * position. onCreateViewHolder inflates a row and remembers its context, and onBindViewHolder
 * fills in the text and attaches both click handlers each time a row is bound.
 */
package com.tortenex.gamecenter.view.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LoginInfo;

import java.util.ArrayList;
import java.util.List;

public class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setLoginInfos is called. The setter keeps the
     * caller's list reference, not a copy.
     */
    private List<LoginInfo> loginInfos=new ArrayList<>();
    private int loginType;
    private OnItemClickListener2 itemClickListener;
    private OnDeleteClickListener deleteClickListener;


    public void setLoginType(int loginType) {
        this.loginType = loginType;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setLoginInfos(List<LoginInfo> loginInfos) {
        this.loginInfos = loginInfos;
        notifyDataSetChanged();
    }

    public DropDownAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drpp_down_view,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // login type 1 lists phone numbers, any other type lists account names
        if (loginType==1){
            holder.userAccount.setText(loginInfos.get(position).getPhone());
        }else{
            holder.userAccount.setText(loginInfos.get(position).getAccount());
        }
        // Both listeners must be set before any row is tapped, because these handlers call them
        // without a null check. The position captured here is the one the row had when it was
        // bound.
        holder.deleteUser.setOnClickListener((View.OnClickListener) view -> deleteClickListener.onDeleteClick(loginInfos.get(position),position));
        holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(loginInfos.get(position),position));
    }

    @Override
    public int getItemCount() {
        return loginInfos.size();
    }

    public  interface OnItemClickListener2{
        void onItemClick(LoginInfo loginInfo, int position);
    }
    public  interface OnDeleteClickListener{
        void onDeleteClick(LoginInfo loginInfo, int position);
    }

    /**
     * The two fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinder, which is why they are package-visible and not private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_account)
        TextView userAccount;
        @Bind(R.id.delete_user)
        ImageButton deleteUser;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
