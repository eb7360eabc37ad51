/*
 * Lists level rights in a RecyclerView, one row per right with its name, its content and a status
 * message chosen by type. setItems sorts the incoming list by the rights' natural order before
 * copying it. Every row sends clicks to the one listener given at construction, tagged with the
 * row's position.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LevelRightsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LevelRightsAdapter extends RecyclerView.Adapter {

    private View.OnClickListener clickListener;
    private List<LevelRightsBean.RightsBean> items = new ArrayList<>();

    public LevelRightsAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItems(List<LevelRightsBean.RightsBean> items) {
        if (items != null) {
            // Collections.sort reorders the caller's list in place, so the caller holds the same
            // order as the adapter and a position from the tag indexes both lists.
            Collections.sort(items);
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_level_rights_item, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder vh = (ItemHolder) holder;
        LevelRightsBean.RightsBean b = items.get(position);
        vh.tvRightsName.setText(b.getName());
        vh.tvRightsContent.setText(b.getContent());
        // The position tag lets the shared listener find which right was tapped in the sorted
        // list.
        vh.layoutContent.setOnClickListener(clickListener);
        vh.layoutContent.setTag(position);

        // Type 1 shows the right's own toast text, and type 2 shows one of two fixed labels
        // depending on isEffective(). Any other type does not set the message text.
        switch (b.getType()) {
            case 1:
                vh.tvRightsMsg.setText(b.getToast());
                break;
            case 2:
                if (b.isEffective())
                    vh.tvRightsMsg.setText("已发放");
                else
                    vh.tvRightsMsg.setText("未发放");
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_rights_name)
        TextView tvRightsName;
        @Bind(R.id.tv_rights_content)
        TextView tvRightsContent;
        @Bind(R.id.tv_rights_msg)
        TextView tvRightsMsg;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
