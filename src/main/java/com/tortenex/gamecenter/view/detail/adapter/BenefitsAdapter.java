/*
 * Lists benefit entries as rows of a name text and a content text. setItems hands the adapter its
 * list and redraws. RecyclerView then creates rows through createItemHolder and fills them through
 * bindItem. The context is taken from the parent in createItemHolder, so it stays null until the
 * first row is created.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.BenefitsBean;

import java.util.ArrayList;
import java.util.List;

public class BenefitsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BenefitsBean> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v1, int i) {
        bindItem((ItemHolder) v1, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createItemHolder(group, i);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ItemHolder(
                LayoutInflater.from(context).inflate(R.layout.item_benefits, parent, false));
    }

    /**
     * Reads the entry at this position twice. The position lies within 0..size-1 because
     * getItemCount reports the list size.
     */
    public void bindItem(ItemHolder vh, final int position) {
        vh.mBenefitsName.setText(items.get(position).getWelfare_name());
        vh.mBenefitsContent.setText(items.get(position).getWelfare_content());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes the caller makes to it
     * show up at the next redraw.
     */
    public void setItems(List<BenefitsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.benefits_name)
        TextView mBenefitsName;
        @Bind(R.id.benefits_content)
        TextView mBenefitsContent;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
