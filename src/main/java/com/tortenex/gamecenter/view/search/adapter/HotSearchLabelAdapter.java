/*
 * Shows hot-search labels as text cells built from the search_grid_item layout. Each cell displays
 * a game name, stores its position as a tag and sends taps to the shared click listener, which can
 * use that tag to find the item. No code here assigns the fields.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.SearchNoneBean;

import java.util.List;

public class HotSearchLabelAdapter extends RecyclerView.Adapter<HotSearchLabelAdapter.MyViewHolder> {

    private View.OnClickListener clickListener;
    private List<SearchNoneBean> items;
    private Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_grid_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SearchNoneBean bean = items.get(position);
        holder.nameText.setText(bean.getGame_name());
        // The position tag lets the single shared listener tell which label was tapped.
        holder.nameText.setTag(position);
        holder.nameText.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cells are created until items is set.
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per created view and then reused on every later
            // bind.
            nameText = (TextView) itemView.findViewById(R.id.tv_gamename);
        }
    }
}
