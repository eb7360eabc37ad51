/*
 * Lists categories as tappable text rows. Each row shows a category name, and tapping it starts
 * Classify2TagActivity with that category's id and name as extras. The context used to start the
 * activity is taken from the parent when a holder is created.
 */
package com.tortenex.gamecenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ClassifyBean;
import com.tortenex.gamecenter.view.detail.Classify2TagActivity;

import java.util.List;

public class TagClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction with no setter, so showing another list needs a new adapter.
     */
    private final List<ClassifyBean.ItemBean> classifyItems;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindTagViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createTagViewHolder(parent, viewType);
    }

    public TagClassifyAdapter(List<ClassifyBean.ItemBean> classifyItems) {
        this.classifyItems = classifyItems;
    }


    public ViewHolder createTagViewHolder(ViewGroup parent, int viewType) {
        // Holders are created before they are bound, so context is set by the time any click
        // listener runs.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_classify, parent, false));
    }

    public void bindTagViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tagClassify.setText(classifyItems.get(position).getCategory_name());
        // Each bind replaces the listener with one holding this bind's position, which rereads the
        // list at that index on click.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Classify2TagActivity.class);
                intent.putExtra("category_id", classifyItems.get(position).getCategory());
                intent.putExtra("category_name", classifyItems.get(position).getCategory_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // classifyItems must be non-null; an empty list shows no rows.
        return classifyItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tag_classify)
        TextView tagClassify;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
