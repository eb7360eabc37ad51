/*
 * Builds one list whose first row holds a horizontal strip of FAQ categories and whose remaining
 * rows are question titles. setListData loads both lists from one FAQListBean. The header holder
 * creates the nested FAQAHeadAdapter and stores it in a shared field, and binding that holder
 * pushes the categories into it. Item rows open the question URL in WebActivity. Position 0 is
 * always reserved, even when there are no categories.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FAQBean;
import com.tortenex.gamecenter.bean.FAQListBean;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class FAQListAdapter extends RecyclerView.Adapter {
    private Context context;
    private final List<FAQBean> items = new ArrayList<>();
    private final List<FAQListBean.LeiBean> categories = new ArrayList<>();
    /**
     * Set only when a header holder is constructed, and read when the header is bound.
     * RecyclerView creates a holder before binding it, so the field is ready by then.
     */
    private FAQAHeadAdapter headAdapter;

    public FAQListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both getList and getLei must return non-null lists, since addAll fails on null.
     */
    public void setListData(FAQListBean data) {
        this.items.clear();
        this.items.addAll(data.getList());
        this.categories.clear();
        this.categories.addAll(data.getLei());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder v;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_faq_head, parent, false);
            v = new HeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_faq_item, parent, false);
            v = new ItemViewHolder(view);
        }
        return v;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            // The categories are copied again into the nested adapter on each bind of the header.
            headAdapter.setItems(categories);
        } else if (position > 0) {
            // Position 0 is reserved for the category header, so items are shifted by one
            ItemViewHolder vh = (ItemViewHolder) holder;
            final FAQBean item = items.get(position - 1);
            vh.textView.setText(item.getQ_title());
            vh.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(WebActivity.createIntent(context, item.getQ_url(), "问题详情"));
                }
            });
        } else {
            // Position 0 reaches this branch only when there are no categories. It then shows as a
            // blank item row with no click action, because getItemCount still counts the header
            // slot.
            ItemViewHolder vh = (ItemViewHolder) holder;
            vh.textView.setText("");
            vh.textView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header slot. For example, 3 questions give 4 rows, and rows 1 to 3
        // map to questions 0 to 2.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header type is used only at position 0 and only when categories exist. With 2
        // categories, position 0 gives 0; with none, it gives 1.
        return position == 0 && categories.size() > 0 ? 0 : 1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_head);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // If RecyclerView creates another header holder, the field points to the newest nested
            // adapter, and later binds fill that one.
            headAdapter = new FAQAHeadAdapter(context);
            recyclerView.setAdapter(headAdapter);
        }
    }
}
