/*
 * Lists games without a discount in a RecyclerView. Each row shows an icon, name, intro and a
 * horizontal strip of privilege tags, and its card opens the game's detail screen. The adapter
 * owns its list: setList copies the given items in place of the old ones and addList appends, and
 * each then redraws every row. onBindViewHolder passes the game at a position to
 * ItemHolder.bindGame, which takes its Context from the row view rather than from the adapter.
 */
package com.tortenex.gamecenter.view.discount.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.tortenex.gamecenter.bean.MoreNoDiscountBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreNoDiscountAdapter extends RecyclerView.Adapter {
    /**
     * Created once in the constructor and only changed in place, so it is never null and caller
     * lists are copied, not kept.
     */
    private List<MoreNoDiscountBean.NoDiscountListBean> noDiscountList;

    public MoreNoDiscountAdapter() {
        noDiscountList = new ArrayList<>();
    }

    public void setList(List<MoreNoDiscountBean.NoDiscountListBean> list) {
        // A null list is ignored, leaving the current rows shown and skipping the refresh.
        if (list != null) {
            noDiscountList.clear();
            noDiscountList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addList(List<MoreNoDiscountBean.NoDiscountListBean> list){
        noDiscountList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_no_discount_game, parent, false);
        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.bindGame(noDiscountList.get(position));
    }

    @Override
    public int getItemCount() {
        return noDiscountList.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.game_icon)
        ImageView mGameIcon;
        @Bind(R.id.game_name)
        TextView mGameName;
        @Bind(R.id.game_intro)
        TextView mGameIntro;
        @Bind(R.id.info_btn)
        TextView mInfoBtn;
        @Bind(R.id.privilege_list)
        RecyclerView mPrivilegeList;
        @Bind(R.id.card_view)
        LinearLayout mCardView;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindGame(final MoreNoDiscountBean.NoDiscountListBean game) {
            Context context = itemView.getContext();
            // The row's Context is cast directly to BaseDownloadActivity, so this holder must live
            // in such an activity; the icon is loaded only while its active flag is set.
            if (((BaseDownloadActivity) itemView.getContext()).active) {
                Glide.with(itemView.getContext()).load(game.getIcon()).asBitmap()
                        .transform(new RoundedCornerTransformation(itemView.getContext()))
                        .placeholder(R.drawable.default_icon).into(mGameIcon);
            }
            mGameName.setText(game.getGame_name());
            mGameIntro.setText(game.getGame_intro());

            // A fresh horizontal layout manager and a new PrivilegeTagAdapter are made on every
            // bind, so a recycled row shows only the current game's privileges.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPrivilegeList.setLayoutManager(manager);
            mPrivilegeList.setAdapter(new PrivilegeTagAdapter(game.getPrivileges()));
            // Uses the clicked view's Context to start the detail screen for the game captured at
            // bind time.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(GameDetailActivity
                            .createIntent(v.getContext(), game.getGame_id()));
                }
            });
        }
    }
}
