/*
 * Shows a game's service entries as list rows, each with a name and a time, drawn in a highlight
 * color when the entry is new and in grey otherwise. Callers fill the list through setServices or
 * addServices, and both refresh the list view; getView then reuses row views through a tag-stored
 * holder.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ServiceListByGameIdBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailAdapter extends BaseAdapter {
    private Context context;
    private List<ServiceListByGameIdBean.ServicesBean> services = new ArrayList<>();

    /**
     * The list held so far is emptied first, which also empties it for anyone else holding it. The
     * new list is then kept by reference, so later addServices calls append into the caller's own
     * list.
     */
    public void setServices(List<ServiceListByGameIdBean.ServicesBean> services) {
        this.services.clear();
        this.services = services;
        this.notifyDataSetChanged();
    }

    public void addServices(List<ServiceListByGameIdBean.ServicesBean> services) {
        this.services.addAll(services);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The context is taken from the parent each time, so the adapter needs none at
        // construction.
        context = parent.getContext();
        ServiceViewHolder MyViewHolder;
        if (convertView == null) {
            MyViewHolder = new ServiceViewHolder();
            // A new row is inflated and its holder attached only when there is no recycled view;
            // recycled rows reuse the holder stored in their tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_detail_list, null);
            MyViewHolder.nameView = (TextView) convertView.findViewById(R.id.service_name);
            MyViewHolder.timeView = (TextView) convertView.findViewById(R.id.service_time);
            convertView.setTag(MyViewHolder);
        } else {
            MyViewHolder = (ServiceViewHolder) convertView.getTag();
        }

        MyViewHolder.nameView.setText(services.get(position).getService_name());
        MyViewHolder.timeView.setText(String.valueOf(services.get(position).getTime()));

        // Both branches set the color, so a recycled row never keeps the color of the item it
        // showed before.
        if (services.get(position).is_new()) {
            MyViewHolder.nameView.setTextColor(0xfff24334);
            MyViewHolder.timeView.setTextColor(0xfff24334);
        } else {
            MyViewHolder.nameView.setTextColor(0xff999999);
            MyViewHolder.timeView.setTextColor(0xff999999);
        }

        // The bean is stored under a keyed tag, separate from the untagged holder slot used above.
        convertView.setTag(R.id.gift_icon_img, services.get(position));

        return convertView;
    }

    public class ServiceViewHolder {
        public TextView nameView;
        public TextView timeView;
    }
}
