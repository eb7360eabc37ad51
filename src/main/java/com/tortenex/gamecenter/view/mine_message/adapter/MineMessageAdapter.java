/*
 * Shows MinemsgSubBean messages in a list, each row with a title, a time and an icon chosen by
 * read state. Rows use the view-holder pattern: each inflated item_mine_message view carries a
 * ViewHolder as its tag, so recycled rows skip the findViewById lookups.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MinemsgSubBean;

import java.util.List;

public class MineMessageAdapter extends BaseAdapter {
    private Context context;
    private List<MinemsgSubBean> messages;
    private LayoutInflater inflater;

    public MineMessageAdapter(Context context, List<MinemsgSubBean> message) {
        this.context = context;
        this.messages = message;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to a message only while the list
        // order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // On reuse this fresh holder is replaced by the tagged one; only newly inflated rows keep
        // it.
        ViewHolder holder = new ViewHolder();
        if (view == null) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params and leaves attaching it to the list.
            view = inflater.inflate(R.layout.item_mine_message, viewGroup, false);
            holder.icon = (ImageView) view.findViewById(R.id.mine_msg_imview);
            holder.title = (TextView) view.findViewById(R.id.mine_msg_title);
            holder.time = (TextView) view.findViewById(R.id.mine_msg_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MinemsgSubBean bean = messages.get(i);
        holder.title.setText(bean.getMsg_title());
        holder.time.setText(bean.getMsg_time());
        // Both branches set the icon, so a recycled row never keeps the previous message's read
        // marker.
        if (bean.is_read()) {
            holder.icon.setImageResource(R.drawable.msg_checked);
        } else {
            holder.icon.setImageResource(R.drawable.msg_unchecked);
        }
        return view;
    }

    class ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView time;
    }
}
