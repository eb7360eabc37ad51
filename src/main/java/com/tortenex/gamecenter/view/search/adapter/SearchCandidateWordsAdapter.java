/*
 * Shows search suggestion tips as rows of names, with at most ten rows visible. setItems replaces
 * the adapter's own list in place and redraws everything. Each row's container stores the row
 * position as a tag and sends taps to the shared listener, which maps the position back to a tip.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameTipBean;

import java.util.ArrayList;
import java.util.List;

public class SearchCandidateWordsAdapter extends RecyclerView.Adapter {

    private List<GameTipBean> items = new ArrayList<>();
    private Context context;
    private View.OnClickListener clickListener;

    public SearchCandidateWordsAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored and the old rows stay visible; an empty list clears them.
     */
    public void setItems(List<GameTipBean> items) {
        if (items == null) {
            return;
        }

        // The given elements are copied into the adapter's own list, so later changes to the
        // caller's list have no effect until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_search_candidate_words_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemHolder.
        ItemHolder itemHolder = (SearchCandidateWordsAdapter.ItemHolder) holder;
        GameTipBean tipBean = items.get(position);
        itemHolder.tvTipName.setText(tipBean.getName());
        itemHolder.layoutContent.setTag(position);
        itemHolder.layoutContent.setOnClickListener(clickListener);
    }

    /**
     * Example: with 15 tips this returns 10, so only positions 0 to 9 are bound; with 4 tips it
     * returns 4.
     */
    @Override
    public int getItemCount() {
        // at most 10 candidates are shown
        return items.size() <= 10 ? items.size() : 10;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tip_name)
        TextView tvTipName;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        ItemHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the generated ItemHolder binder.
            ButterKnife.bind(this, itemView);
        }
    }
}
