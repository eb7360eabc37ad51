/*
 * Shows FAQ categories as a row of clickable text labels. Tapping a label starts
 * FAQTypeListActivity with that category's key and name. The whole list is replaced through
 * setItems, which copies the given entries into the adapter's own list and redraws every row.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FAQListBean;
import com.tortenex.gamecenter.view.service.FAQTypeListActivity;

import java.util.ArrayList;
import java.util.List;

public class FAQAHeadAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the adapter and only refilled, never reassigned, so later changes to the caller's
     * list do not reach the rows shown.
     */
    private final List<FAQListBean.LeiBean> items = new ArrayList<>();

    public FAQAHeadAdapter(Context context) {
        this.context = context;
    }

    /**
     * The argument must not be null, since addAll on a null list throws; an empty list clears the
     * row.
     */
    public void setItems(List<FAQListBean.LeiBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_faq_head_item, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HeadViewHolder holder = (HeadViewHolder) viewHolder;
        final FAQListBean.LeiBean item = items.get(position);
        holder.textView.setText(item.getName());
        // The listener is set on every bind so that a recycled holder opens the category it now
        // shows, not one it showed earlier.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(FAQTypeListActivity.createIntent(context, item.getKey(), item.getName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_key);
        }
    }
}
