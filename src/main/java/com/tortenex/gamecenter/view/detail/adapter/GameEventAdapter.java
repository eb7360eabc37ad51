/*
 * Shows a list of game events in a RecyclerView, one row per event with its date, time and
 * description. The last position gets view type 1 and uses a second layout, while every other
 * position gets type 0 and the first layout. onCreateViewHolder and onBindViewHolder hand off to
 * createHolder and bindItem, and the inflater is created from the first parent and then reused.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameDetailBean;

import java.util.List;

public class GameEventAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the item count and the last-row check both read this list's current
     * size.
     */
    private List<GameDetailBean.GameEvnetBean> events;
    private LayoutInflater inflater;

    public GameEventAdapter(List<GameDetailBean.GameEvnetBean> events) {
        this.events = events;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v1, int i) {
        // The cast holds because createHolder only ever returns MyViewHolder.
        bindItem((MyViewHolder)v1, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createHolder(group, i);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 events, position 2 returns 1 and positions 0 and 1 return 0.
        if (position == events.size()-1) {
            return 1;
        }else{
            return 0;
        }
    }

    public MyViewHolder createHolder(ViewGroup parent,int viewType){
        if(inflater==null){
            inflater=LayoutInflater.from(parent.getContext());
        }
        if(viewType==0){
            return new MyViewHolder(inflater.inflate(R.layout.gameeventitem,parent,false));
        }else{
            return  new MyViewHolder(inflater.inflate(R.layout.gameeventitem2,parent,false));
        }

    }

    public void bindItem(MyViewHolder holder,int position){
        // getItemCount equals events.size(), so positions bound by the RecyclerView stay within
        // range and the else branch fills the row.
        if(position>events.size()-1){
            holder.pointImage.setVisibility(View.GONE);
        }else {
            GameDetailBean.GameEvnetBean bean = events.get(position);
            holder.dateText.setText(bean.getEvent_date());
            holder.timeText.setText(bean.getEvent_time());
            holder.descText.setText(bean.getEvent_desc());
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView timeText;
        TextView descText;
        ImageView pointImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            dateText= (TextView) itemView.findViewById(R.id.datetextView);
            timeText= (TextView) itemView.findViewById(R.id.timetextView);
            descText= (TextView) itemView.findViewById(R.id.eventDesctextView);
            // Both layouts need these ids, since findViewById returns null for a missing id and
            // setText would then throw.
            pointImage= (ImageView) itemView.findViewById(R.id.pointImageView);
        }
    }
}
