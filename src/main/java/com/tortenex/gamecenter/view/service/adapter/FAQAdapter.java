/*
 * Shows FAQ question titles in a vertical list, and opens a question's page in WebActivity when
 * its title is tapped. setItems copies the given questions into the adapter's own list and redraws
 * all rows, and each bind wires the title to that row's URL.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FAQBean;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Refilled by setItems and never reassigned, so the caller keeps ownership of its own list.
     */
    private final List<FAQBean> items = new ArrayList<>();

    public FAQAdapter(Context context) {
        this.context = context;
    }

    /**
     * The argument must not be null; passing an empty list leaves no rows.
     */
    public void setItems(List<FAQBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_faq_item, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TitleViewHolder holder = (TitleViewHolder) viewHolder;
        final FAQBean item = items.get(position);
        holder.textView.setText(item.getQ_title());
        // The listener is replaced on each bind, so a recycled row opens the URL of its current
        // question, with a fixed page title.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(WebActivity.createIntent(context, item.getQ_url(), "问题详情"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
