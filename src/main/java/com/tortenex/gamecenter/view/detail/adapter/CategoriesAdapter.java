/*
 * Shows category labels with one selected entry, marked by a visible underline and a highlight
 * text color. One click listener from the caller serves every label. Each label carries its
 * position as a tag, so that listener can tell which label was clicked. selectPosition moves the
 * mark by rebinding only the old row and the new row.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CategoryListBean;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter {
    /**
     * Used only by selectPosition to remember which row must be redrawn as unselected.
     */
    private int previousPosition = 0;
    private int selectedPosition = 0;
    private View.OnClickListener clickListener;

    public CategoriesAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private List<CategoryListBean.CategoryBean> categories = new ArrayList<>();

    /**
     * A null list is ignored and the current categories stay; otherwise the elements are copied
     * in. The selected index is kept as it was.
     */
    public void setCategories(List<CategoryListBean.CategoryBean> categories) {
        if (categories != null) {
            this.categories.clear();
            this.categories.addAll(categories);
            notifyDataSetChanged();
        }
    }

    /**
     * Example: with row 2 selected, selectPosition(5) sets previous to 2 and selected to 5. It
     * then rebinds rows 2 and 5, so row 2 loses its underline and row 5 gains it. Selecting the
     * current row rebinds that row twice.
     */
    public void selectPosition(int position) {
        previousPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_category_list_item, parent, false);
        return new ItemHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryListBean.CategoryBean categoryBean = categories.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvContent.setText(categoryBean.getCategory_name());
        itemHolder.tvContent.setOnClickListener(clickListener);
        itemHolder.tvContent.setTag(position);

        if (position == selectedPosition) {
            itemHolder.redLine.setVisibility(View.VISIBLE);
            itemHolder.tvContent.setTextColor(Color.parseColor("#F24334"));
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so the layout does not shift
            // when the selection moves.
            itemHolder.redLine.setVisibility(View.INVISIBLE);
            itemHolder.tvContent.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.red_line)
        View redLine;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
