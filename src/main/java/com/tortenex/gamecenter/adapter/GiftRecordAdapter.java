/*
 * Lists gift records in an ArrayAdapter, one item_gift_record row each, showing the game name, the
 * prefixed key and the prefixed description. Rows are recycled: a new row gets a ViewHolder stored
 * in its tag, and a reused row reads that holder back. Each bind stores the row position in the
 * copy view's tag, so one shared click listener can find the record, copy its key to the clipboard
 * and show a toast.
 */
package com.tortenex.gamecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GiftRecord;
import com.tortenex.gamecenter.util.ClipboardUtil;
import com.tortenex.gamecenter.util.ToastHelper;

import java.util.List;

public final class GiftRecordAdapter extends ArrayAdapter<GiftRecord> {

    private final LayoutInflater inflater;

    /**
     * One listener instance serves every row; it depends on the Integer position tag that getView
     * sets on the copy view.
     */
    private final View.OnClickListener copyListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            String key = getItem(position).getGrab_key();
            ClipboardUtil.copyToClipboard(key, view.getContext());
            ToastHelper.showToast(view.getContext(), "已复制到剪切板");
        }
    };

    public GiftRecordAdapter(Context context, List<GiftRecord> giftRecords) {
        super(context, R.layout.item_gift_record, giftRecords);
        inflater = LayoutInflater.from(getContext());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gift_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GiftRecord giftRecord = getItem(position);
        holder.mGameNameTextView.setText(giftRecord.getGrab_name());
        holder.mGameKeyTextView.setText("兑换码:" + giftRecord.getGrab_key());
        holder.mGameDescTextView.setText("内容:" + giftRecord.getGrab_desc());
        // Set again on every bind, because a recycled row's copy view would otherwise keep the old
        // position. For example, a row first shown at 0 and reused for 7 must copy record 7's key.
        holder.mCopyTextView.setTag(position);
        holder.mCopyTextView.setOnClickListener(copyListener);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.copy_text_view)
        TextView mCopyTextView;

        @Bind(R.id.game_name_text_view)
        TextView mGameNameTextView;

        @Bind(R.id.game_key_text_view)
        TextView mGameKeyTextView;

        @Bind(R.id.game_desc_text_view)
        TextView mGameDescTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
