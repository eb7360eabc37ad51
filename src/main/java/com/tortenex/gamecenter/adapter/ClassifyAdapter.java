/*
 * Shows a list of categories; each row has the category name, an icon above it, and a three-column
 * grid of that category's tags in a nested RecyclerView. Data arrives through setClassifyBeans,
 * which swaps the list and refreshes every row. onBindViewHolder picks the icon by row position
 * from a fixed array and builds a fresh nested adapter from the category's items.
 */
package com.tortenex.gamecenter.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类适配器
 */
public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder, which runs before any holder is bound. onBindViewHolder uses it
     * to build each nested grid layout manager.
     */
    private Context context;
    private List<ClassifyBean> classifyBeans = new ArrayList<>();

    // 分类图标，超出图标数量的条目不做绑定
    private final int[] icons = {R.drawable.music_icon, R.drawable.puzzle_icon, R.drawable.strategy_icon, R.drawable.sports_icon, R.drawable.card_icon, R.drawable.soo_icon, R.drawable.rpg_icon, R.drawable.shoot_icon, R.drawable.action_icon};

    /**
     * 设置条目内容
     */
    public void setClassifyBeans(List<ClassifyBean> classifyBeans) {
        // Keeps the caller's list by reference, and notifyDataSetChanged redraws every row from
        // it.
        this.classifyBeans = classifyBeans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        // 缓存父控件的Context对象
        context = parent.getContext();

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.classify_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_classify_name)
        TextView classifyName;

        @Bind(R.id.tag_classify_list)
        RecyclerView tagClassifyList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 只绑定前 icons.length 个条目
        if (position > icons.length - 1) {
            return;
        }

        holder.classifyName.setText(classifyBeans.get(position).getCategory());
        // The icon is placed in the top slot, so it sits above the category name.
        holder.classifyName.setCompoundDrawablesWithIntrinsicBounds
                (0, icons[position], 0, 0);

        // Every bind creates a new three-column layout manager and a new TagClassifyAdapter for
        // that category's items.
        holder.tagClassifyList.setLayoutManager(new GridLayoutManager(context, 3));
        holder.tagClassifyList.setAdapter
                (new TagClassifyAdapter(classifyBeans.get(position).getItem()));

    }

    @Override
    public int getItemCount() {
        // Counts the whole list, so rows past the icon array still take a place in the list.
        return classifyBeans.size();
    }
}
